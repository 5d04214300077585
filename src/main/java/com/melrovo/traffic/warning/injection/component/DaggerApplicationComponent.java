/*
 * Component wired by hand through its Builder: the builder must receive an ApplicationModule
 * before build, and each getContext call asks that module anew and throws NullPointerException if
 * it returns null.
 */
package com.melrovo.traffic.warning.injection.component;

import android.content.Context;

import com.melrovo.traffic.warning.injection.module.ApplicationModule;

import dagger.internal.Preconditions;

/**
 * ApplicationComponent implementation. getContext asks the module given to the builder.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private ApplicationModule applicationModule;

  private DaggerApplicationComponent(Builder builder) {
    this.applicationModule = builder.applicationModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(
        applicationModule.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * build() throws IllegalStateException if the module was never set.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Rejects null at once, so build's own check only fires when this setter was never called.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
