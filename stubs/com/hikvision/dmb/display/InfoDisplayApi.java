package com.hikvision.dmb.display;

/**
 * STAND-IN for the display board's system bars calls (a device): it only keeps what it was told.
 */
public class InfoDisplayApi {

    public static boolean navigationBarEnabled = true;
    public static boolean statusBarEnabled = true;

    public static void setNavigationBarEnable(boolean enable) {
        navigationBarEnabled = enable;
    }

    public static void setStatusBarEnable(boolean enable) {
        statusBarEnabled = enable;
    }
}
