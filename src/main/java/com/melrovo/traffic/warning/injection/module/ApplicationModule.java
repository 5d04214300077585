package com.melrovo.traffic.warning.injection.module;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module binding the application as the Context that ApplicationComponent exposes.
 */
@Module
public class ApplicationModule {
    private Application mApplication;

    public ApplicationModule(Application application) {
        this.mApplication = application;
    }

    @Provides
    public Context provideContext() {
        return mApplication;
    }
}
