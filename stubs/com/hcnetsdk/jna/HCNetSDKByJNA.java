package com.hcnetsdk.jna;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/**
 * STAND-IN for the camera SDK's JNA interface (the real SDK drives network cameras through a
 * native library). It holds only the calls and structures that this app uses;
 * HCNetSDKJNAInstance hands out the camera play of com.hikvision.netsdk.HCNetSDK behind it.
 */
public interface HCNetSDKByJNA {

    /** The command of a people-counting alarm. */
    int COMM_ALARM_PDC = 4355;

    boolean NET_DVR_SetDVRMessageCallBack_V30(FMSGCallBack fMessageCallBack, Pointer pUser);

    int NET_DVR_SetupAlarmChan_V41(int lUserID, Pointer lpSetupParam);

    boolean NET_DVR_CloseAlarmChan_V30(int lAlarmHandle);

    int NET_DVR_GetLastError();

    /** Receives the alarms of every armed channel. */
    interface FMSGCallBack extends Callback {
        void invoke(int lCommand, NET_DVR_ALARMER pAlarmer, Pointer pAlarmInfo, int dwBufLen, Pointer pUser);
    }

    /** Who sent an alarm; the app reads none of it. */
    class NET_DVR_ALARMER extends Structure {
    }

    @Structure.FieldOrder({"byLevel", "byAlarmInfoType"})
    class NET_DVR_SETUPALARM_PARAM extends Structure {
        public byte byLevel;
        public byte byAlarmInfoType;
    }

    @Structure.FieldOrder({"sIpV4"})
    class NET_DVR_IPADDR extends Structure {
        public byte[] sIpV4 = new byte[16];
    }

    @Structure.FieldOrder({"struDevIP"})
    class NET_DVR_DEV_INFO extends Structure {
        public NET_DVR_IPADDR struDevIP = new NET_DVR_IPADDR();
    }

    /** A people count (command COMM_ALARM_PDC): byMode 0 carries the entered and left totals. */
    @Structure.FieldOrder({"dwSize", "byMode", "byBrokenNetHttp", "struDevInfo", "dwLeaveNum", "dwEnterNum"})
    class NET_DVR_PDC_ALRAM_INFO extends Structure {
        public int dwSize;
        public byte byMode;
        public byte byBrokenNetHttp;
        public NET_DVR_DEV_INFO struDevInfo = new NET_DVR_DEV_INFO();
        public int dwLeaveNum;
        public int dwEnterNum;

        public NET_DVR_PDC_ALRAM_INFO() {
        }

        public NET_DVR_PDC_ALRAM_INFO(Pointer p) {
            super(p);
        }
    }
}
