/*
 * Dagger Factory for TrafficWarningPresenter. Every get() call builds a fresh presenter with the
 * no-argument constructor and runs the captured members injector on it. The presenter's static
 * manager list is still shared by all instances it returns.
 */
package com.melrovo.traffic.warning.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TrafficWarningPresenter_Factory implements Factory<TrafficWarningPresenter> {
  private final MembersInjector<TrafficWarningPresenter> trafficWarningPresenterMembersInjector;

  public TrafficWarningPresenter_Factory(
      MembersInjector<TrafficWarningPresenter> trafficWarningPresenterMembersInjector) {
    this.trafficWarningPresenterMembersInjector = trafficWarningPresenterMembersInjector;
  }

  @Override
  public TrafficWarningPresenter get() {
    return MembersInjectors.injectMembers(
        trafficWarningPresenterMembersInjector, new TrafficWarningPresenter());
  }

  /**
   * Static entry point: wraps the given injector in a new factory, which then uses it for all its
   * get() calls.
   */
  public static Factory<TrafficWarningPresenter> create(
      MembersInjector<TrafficWarningPresenter> trafficWarningPresenterMembersInjector) {
    return new TrafficWarningPresenter_Factory(trafficWarningPresenterMembersInjector);
  }
}
