/*
 * Sets MainActivity's two @Inject fields from Providers. injectMembers fills both at once, and
 * each static method fills one field for a caller that already holds the activity and a provider.
 */
package com.melrovo.traffic.warning.ui.activity;

import com.melrovo.traffic.warning.ui.adapter.PersonViewAdapter;
import com.melrovo.traffic.warning.ui.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  private final Provider<PersonViewAdapter> personViewAdapterProvider;

  public MainActivity_MembersInjector(
      Provider<MainPresenter> mPresenterProvider,
      Provider<PersonViewAdapter> personViewAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.personViewAdapterProvider = personViewAdapterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> mPresenterProvider,
      Provider<PersonViewAdapter> personViewAdapterProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider, personViewAdapterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity fails here with a descriptive NullPointerException, before any provider is
    // asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the activity gets a shared or a new object
    // depends on that provider.
    instance.mPresenter = mPresenterProvider.get();
    instance.personViewAdapter = personViewAdapterProvider.get();
  }

  /**
   * Unlike injectMembers, there is no null check here, so a null instance fails on the field
   * write.
   */
  public static void injectMPresenter(
      MainActivity instance, Provider<MainPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectPersonViewAdapter(
      MainActivity instance, Provider<PersonViewAdapter> personViewAdapterProvider) {
    instance.personViewAdapter = personViewAdapterProvider.get();
  }
}
