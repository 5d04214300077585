/*
 * Sets a SettingsFragment's presenter field from a Provider of SettingPresenter, either through
 * the MembersInjector interface or through the static injectPresenter helper.
 */
package com.melrovo.traffic.warning.ui.fragment;

import com.melrovo.traffic.warning.ui.presenter.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingPresenter> presenterProvider;

  public SettingsFragment_MembersInjector(Provider<SettingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingPresenter> presenterProvider) {
    return new SettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // A null fragment is rejected with NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SettingsFragment instance, Provider<SettingPresenter> presenterProvider) {
    // Same assignment as injectMembers but without the null check; each call takes one value from
    // the provider.
    instance.presenter = presenterProvider.get();
  }
}
