/*
 * Dagger module that gives its graph the activity it was built with, as both Activity and Context,
 * and a PersonViewAdapter sized by the max passed to the two-argument constructor.
 */
package com.melrovo.traffic.warning.injection.module;

import android.app.Activity;
import android.content.Context;

import com.melrovo.traffic.warning.ui.adapter.PersonViewAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private Activity mActivity;
    private int maxSize;

    public ActivityModule(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public ActivityModule(Activity activity, int max) {
        this.mActivity = activity;
        this.maxSize = max;
    }

    @Provides
    Activity provideActivity() {
        return mActivity;
    }

    @Provides
    Context provideContxt(){
        return mActivity;
    }
    @Provides
    PersonViewAdapter providePersonViewAdapter(){
        // Each call builds a new adapter; after the one-argument constructor maxSize is 0.
        return new PersonViewAdapter(maxSize);
    }
}
