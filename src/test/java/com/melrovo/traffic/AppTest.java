/*
 * Shared Robolectric base for the screen tests: launch records each controller it starts, helpers
 * return the camera SDK singleton, seed ACache camera slots, read view text and drain the main
 * looper. After each test, undoStaticState destroys screens still alive, closes and logs out every
 * alarm manager the presenters keep statically, and clears the SDK's static instance by
 * reflection.
 */
package com.melrovo.traffic;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import com.hikvision.netsdk.HCNetSDK;
import com.melrovo.traffic.warning.bean.NormalIPC;
import com.melrovo.traffic.warning.module.SetupAlarmManager;
import com.melrovo.traffic.warning.ui.presenter.MainPresenter;
import com.melrovo.traffic.warning.ui.presenter.TrafficWarningPresenter;
import com.melrovo.traffic.warning.util.ACache;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Base of the tests: starts screens as the launcher does and, after each test, undoes the static
 * state that outlives a test (screens on the EventBus, armed managers, the camera stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Addresses the tests register with cameras() and store with storeCamera; every stored camera
     * uses PORT.
     */
    protected static final String CAMERA_A = "127.0.0.11";
    protected static final String CAMERA_B = "127.0.0.12";
    protected static final int PORT = 8000;

    protected final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers of the screens launch started, in order; destroy and undoStaticState walk this
     * list.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts the screen through its launcher entry in the manifest. */
    protected <T extends Activity> T launch(Class<T> screen) {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo entry = null;
        // If no launcher entry names the class, entry stays null and the assert fails with the
        // class in its message.
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(launcher, 0)) {
            if (info.activityInfo.name.equals(screen.getName())) {
                entry = info;
            }
        }
        assertNotNull(screen + " is a launcher entry", entry);
        // setup runs create, start, resume and visible; idle then drains work posted on the main
        // looper during startup.
        ActivityController<T> controller = Robolectric.buildActivity(screen, launcher.setClassName(app, entry.activityInfo.name)).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /** Takes the screen through pause, stop and destroy, as leaving it does. */
    protected void destroy(Activity screen) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == screen) {
                controller.pause().stop().destroy();
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static HCNetSDK cameras() {
        return HCNetSDK.getInstance();
    }

    /** Stores a camera in slot device0..device5 of ACache, as the settings screens do. */
    protected void storeCamera(int slot, String ip, String password) {
        ACache.get(app).put("device" + slot, new NormalIPC("device" + slot, ip, PORT, "admin", password));
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @After
    public void undoStaticState() throws Exception {
        for (ActivityController<?> controller : started) {
            // Skips screens a test already destroyed, so none is taken down twice.
            if (!controller.get().isDestroyed()) {
                destroy(controller.get());
            }
        }
        // The singleton manager is closed first; then the managers in TrafficWarningPresenter's
        // list and MainPresenter's four fields are each logged out with the app context.
        SetupAlarmManager.getInstance().closeSetupAlarm();
        List<SetupAlarmManager> managers = new ArrayList<>(TrafficWarningPresenter.setupAlarmManagers);
        managers.addAll(Arrays.asList(MainPresenter.setupAlarmManager1, MainPresenter.setupAlarmManager2,
                MainPresenter.setupAlarmManager3, MainPresenter.setupAlarmManager4));
        for (SetupAlarmManager manager : managers) {
            manager.logoutDevCancleAlarm(app);
        }
        // Sets HCNetSDK's private static field instance to null, so the object cameras() returned
        // in this test is no longer held there.
        Field sdk = HCNetSDK.class.getDeclaredField("instance");
        sdk.setAccessible(true);
        sdk.set(null, null);
    }
}
