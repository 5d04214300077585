/*
 * Dagger component in the PerActivity scope that depends on ApplicationComponent and uses
 * ActivityModule to fill the injected fields of two activities and two fragments. Each inject
 * method returns the same object it was given.
 */
package com.melrovo.traffic.warning.injection.component;

import com.melrovo.traffic.warning.injection.PerActivity;
import com.melrovo.traffic.warning.injection.module.ActivityModule;
import com.melrovo.traffic.warning.ui.activity.MainActivity;
import com.melrovo.traffic.warning.ui.activity.TrafficActivity;
import com.melrovo.traffic.warning.ui.fragment.SettingsFragment;
import com.melrovo.traffic.warning.ui.fragment.TrafficSettingsFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = {ApplicationComponent.class},modules = {ActivityModule.class})
public interface ActivityComponent {

    MainActivity inject(MainActivity activity);

    TrafficActivity inject(TrafficActivity activity);

    SettingsFragment inject(SettingsFragment fragment);

    TrafficSettingsFragment inject(TrafficSettingsFragment fragment);

}
