/*
 * Dagger Factory for TrafficSettingPresenter. Every get() call builds a new presenter with the
 * no-argument constructor and passes it through the members injector captured at construction, so
 * each caller receives its own injected instance.
 */
package com.melrovo.traffic.warning.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TrafficSettingPresenter_Factory implements Factory<TrafficSettingPresenter> {
  private final MembersInjector<TrafficSettingPresenter> trafficSettingPresenterMembersInjector;

  public TrafficSettingPresenter_Factory(
      MembersInjector<TrafficSettingPresenter> trafficSettingPresenterMembersInjector) {
    this.trafficSettingPresenterMembersInjector = trafficSettingPresenterMembersInjector;
  }

  @Override
  public TrafficSettingPresenter get() {
    return MembersInjectors.injectMembers(
        trafficSettingPresenterMembersInjector, new TrafficSettingPresenter());
  }

  /**
   * Static entry point: wraps the given injector in a new factory, which then uses it for all its
   * get() calls.
   */
  public static Factory<TrafficSettingPresenter> create(
      MembersInjector<TrafficSettingPresenter> trafficSettingPresenterMembersInjector) {
    return new TrafficSettingPresenter_Factory(trafficSettingPresenterMembersInjector);
  }
}
