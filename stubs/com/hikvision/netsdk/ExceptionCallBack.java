package com.hikvision.netsdk;

/**
 * STAND-IN for the camera SDK's exception callback (see HCNetSDK).
 */
public interface ExceptionCallBack {
    void fExceptionCallBack(int iType, int iUserID, int iHandle);
}
