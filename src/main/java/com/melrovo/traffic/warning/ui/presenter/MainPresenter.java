/*
 * Keeps four static SetupAlarmManager instances and passes them in a fixed order to
 * TrafficWarningPresenter's shared arming routine, so the camera in cache slot i is armed on
 * manager i.
 */
package com.melrovo.traffic.warning.ui.presenter;

import com.melrovo.traffic.warning.base.BasePresenter;
import com.melrovo.traffic.warning.module.SetupAlarmManager;
import com.melrovo.traffic.warning.ui.view.PersonView;

import java.util.Arrays;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter<PersonView> {

    public static SetupAlarmManager setupAlarmManager1 = new SetupAlarmManager();
    public static SetupAlarmManager setupAlarmManager2 = new SetupAlarmManager();
    public static SetupAlarmManager setupAlarmManager3 = new SetupAlarmManager();
    public static SetupAlarmManager setupAlarmManager4 = new SetupAlarmManager();

    @Inject
    public MainPresenter() {
    }

    public void startAlarm() {
        // Only four managers are passed, so at most slots device0 to device3 are armed, however
        // many cameras are stored.
        TrafficWarningPresenter.startAlarm(Arrays.asList(
                setupAlarmManager1, setupAlarmManager2, setupAlarmManager3, setupAlarmManager4));
    }

}
