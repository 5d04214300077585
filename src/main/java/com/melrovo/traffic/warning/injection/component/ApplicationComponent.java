/*
 * Root Dagger component built from ApplicationModule that exposes a Context to dependent
 * components.
 */
package com.melrovo.traffic.warning.injection.component;

import android.content.Context;

import com.melrovo.traffic.warning.injection.module.ApplicationModule;

import dagger.Component;

@Component(modules = {ApplicationModule.class})
public interface ApplicationComponent {

    //获取Context
    Context getContext();
}
