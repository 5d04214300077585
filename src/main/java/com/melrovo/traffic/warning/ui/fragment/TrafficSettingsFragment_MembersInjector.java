/*
 * Sets a TrafficSettingsFragment's presenter field from a Provider of TrafficSettingPresenter,
 * through injectMembers or through the static injectPresenter.
 */
package com.melrovo.traffic.warning.ui.fragment;

import com.melrovo.traffic.warning.ui.presenter.TrafficSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrafficSettingsFragment_MembersInjector implements MembersInjector<TrafficSettingsFragment> {
  private final Provider<TrafficSettingPresenter> presenterProvider;

  public TrafficSettingsFragment_MembersInjector(
      Provider<TrafficSettingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrafficSettingsFragment> create(
      Provider<TrafficSettingPresenter> presenterProvider) {
    return new TrafficSettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TrafficSettingsFragment instance) {
    // Rejects a null fragment with NullPointerException before touching the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TrafficSettingsFragment instance, Provider<TrafficSettingPresenter> presenterProvider) {
    // Does the same assignment as injectMembers but without the null check, so a null instance
    // fails at this field write.
    instance.presenter = presenterProvider.get();
  }
}
