/*
 * A Dagger factory for PersonViewAdapter. Each call to get asks maxSizeProvider for a value, which
 * is unboxed to int, constructs a new adapter with it, and passes that adapter through the members
 * injector before returning it. Each call therefore yields a separate instance, and create just
 * wraps the two dependencies in a new factory.
 */
package com.melrovo.traffic.warning.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonViewAdapter_Factory implements Factory<PersonViewAdapter> {
  private final MembersInjector<PersonViewAdapter> personViewAdapterMembersInjector;

  private final Provider<Integer> maxSizeProvider;

  public PersonViewAdapter_Factory(
      MembersInjector<PersonViewAdapter> personViewAdapterMembersInjector,
      Provider<Integer> maxSizeProvider) {
    this.personViewAdapterMembersInjector = personViewAdapterMembersInjector;
    this.maxSizeProvider = maxSizeProvider;
  }

  @Override
  public PersonViewAdapter get() {
    return MembersInjectors.injectMembers(
        personViewAdapterMembersInjector, new PersonViewAdapter(maxSizeProvider.get()));
  }

  public static Factory<PersonViewAdapter> create(
      MembersInjector<PersonViewAdapter> personViewAdapterMembersInjector,
      Provider<Integer> maxSizeProvider) {
    return new PersonViewAdapter_Factory(personViewAdapterMembersInjector, maxSizeProvider);
  }
}
