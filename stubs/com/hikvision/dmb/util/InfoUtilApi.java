package com.hikvision.dmb.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * STAND-IN for the display board's system call that keeps an app alive (a device): it only keeps
 * what it was told.
 */
public class InfoUtilApi {

    /** Package name to the activity to bring back. */
    public static final Map<String, String> protectedActivities = new HashMap<>();
    /** Packages whose protection is on. */
    public static final Set<String> enabledPackages = new HashSet<>();

    public static void addProtection(String packageName, String processName, boolean restart,
                                     String activityName, String extra) {
        protectedActivities.put(packageName, activityName);
    }

    public static void enableProtection(String packageName, boolean enable) {
        if (enable) {
            enabledPackages.add(packageName);
        } else {
            enabledPackages.remove(packageName);
        }
    }
}
