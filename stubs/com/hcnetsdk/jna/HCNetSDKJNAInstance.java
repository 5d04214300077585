package com.hcnetsdk.jna;

import com.hikvision.netsdk.HCNetSDK;

/**
 * STAND-IN for the camera SDK's JNA loader. The real one loads the native library; here both SDK
 * faces share one camera play, com.hikvision.netsdk.HCNetSDK, as they share one library.
 */
public class HCNetSDKJNAInstance {

    public static HCNetSDKByJNA getInstance() {
        return HCNetSDK.getInstance();
    }
}
