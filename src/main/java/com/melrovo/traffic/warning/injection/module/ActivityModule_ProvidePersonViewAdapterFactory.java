/*
 * Dagger factory that wraps ActivityModule's adapter provider: create() binds it to one module
 * instance, and each get() asks that module for a new adapter.
 */
package com.melrovo.traffic.warning.injection.module;

import com.melrovo.traffic.warning.ui.adapter.PersonViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvidePersonViewAdapterFactory
        implements Factory<PersonViewAdapter> {
    private final ActivityModule module;

    public ActivityModule_ProvidePersonViewAdapterFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public PersonViewAdapter get() {
        // If the module returns null, this throws with the given message instead of handing null
        // to the injection target.
        return Preconditions.checkNotNull(
                module.providePersonViewAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PersonViewAdapter> create(ActivityModule module) {
        return new ActivityModule_ProvidePersonViewAdapterFactory(module);
    }
}
