package com.hikvision.netsdk;

/**
 * STAND-IN for the camera SDK's device info, filled by HCNetSDK.NET_DVR_Login_V30.
 */
public class NET_DVR_DEVICEINFO_V30 {
    public byte byChanNum;
    public byte byStartChan;
    public byte byIPChanNum;
    public byte byStartDChan;
    public byte byHighDChanNum;
}
