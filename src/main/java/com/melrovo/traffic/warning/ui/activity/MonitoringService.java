package com.melrovo.traffic.warning.ui.activity;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service TrafficApplication.startProtect starts to keep the app's process alive. It binds to
 * nothing.
 */
public class MonitoringService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
