/*
 * Sets TrafficActivity's only @Inject field, mPresenter, from a Provider, either through
 * injectMembers or through the static injectMPresenter.
 */
package com.melrovo.traffic.warning.ui.activity;

import com.melrovo.traffic.warning.ui.presenter.TrafficWarningPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrafficActivity_MembersInjector implements MembersInjector<TrafficActivity> {
  private final Provider<TrafficWarningPresenter> mPresenterProvider;

  public TrafficActivity_MembersInjector(Provider<TrafficWarningPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TrafficActivity> create(
      Provider<TrafficWarningPresenter> mPresenterProvider) {
    return new TrafficActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TrafficActivity instance) {
    // A null activity is rejected with a descriptive NullPointerException before the provider is
    // asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * This path has no null check, so a null instance fails on the field write; each call takes a
   * new get() from the provider.
   */
  public static void injectMPresenter(
      TrafficActivity instance, Provider<TrafficWarningPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
