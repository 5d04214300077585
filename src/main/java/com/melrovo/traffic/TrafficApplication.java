/*
 * Application subclass that keeps itself in a static field for global access, sets the file-log
 * directory under external storage, and registers the package with the InfoUtilApi protection
 * service, naming TrafficActivity as the activity to use. It also builds and caches the Dagger
 * ApplicationComponent on first request, which BaseActivity reads during its own onCreate to
 * inject activities.
 */
package com.melrovo.traffic;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.melrovo.traffic.warning.injection.component.ApplicationComponent;
import com.melrovo.traffic.warning.injection.component.DaggerApplicationComponent;
import com.melrovo.traffic.warning.injection.module.ApplicationModule;
import com.melrovo.traffic.warning.ui.activity.MonitoringService;
import com.melrovo.traffic.warning.util.logtofile.LogUtils;
import com.hikvision.dmb.util.InfoUtilApi;

import java.io.File;

public class TrafficApplication extends Application {

    /**
     * Assigned in onCreate, so getInstance returns null if it is called before the framework has
     * created the Application.
     */
    private static TrafficApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // Runs before the protection calls, so LogUtils already has its directory when anything
        // later in the process logs.
        initLogAndCrash();
        //将本应用加入守护
        InfoUtilApi.addProtection("com.melrovo.traffic", "com.melrovo.traffic",
                true, "com.melrovo.traffic.warning.ui.activity.TrafficActivity", "");
        InfoUtilApi.enableProtection("com.melrovo.traffic", true);
    }

    private void startProtect() {
        LogUtils.i("TrafficApplication", "*****************************" + "启动守护" + "**************************************");
        Intent intent = new Intent(application, MonitoringService.class);
        intent.setAction("android.intent.action.RESPOND_VIA_MESSAGE");
        startService(intent);
    }

    private void initLogAndCrash() {
        // The directory is DISPLAY_TRAFFIC under the external storage root; for a root of /sdcard
        // this gives /sdcard/DISPLAY_TRAFFIC.
        LogUtils.setLogDir(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DISPLAY_TRAFFIC");
        LogUtils.d("TrafficApplication", Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DISPLAY_TRAFFIC");
    }

    public static TrafficApplication getInstance() {
        return application;
    }

    ApplicationComponent mApplicationComponent;

    /**
     * Builds the component on the first call and returns that same instance on every later call.
     */
    public ApplicationComponent getComponont() {
        if (mApplicationComponent == null) {
            mApplicationComponent = DaggerApplicationComponent.builder().applicationModule(new ApplicationModule(this)).build();
        }
        return mApplicationComponent;
    }
}
