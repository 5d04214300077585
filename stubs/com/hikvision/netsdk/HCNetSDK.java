package com.hikvision.netsdk;

import com.hcnetsdk.jna.HCNetSDKByJNA;
import com.sun.jna.Pointer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN for the camera SDK: it plays the network people-counting cameras, as the real cameras
 * can't be had here. A run or test registers a camera with addCamera and sends a people count
 * from it with sendPeopleCount. Login checks what it is given against the registered cameras;
 * arming needs a live login; a count reaches the message callback only through an armed channel
 * of that camera. A failed call returns -1 or false and leaves its code for NET_DVR_GetLastError.
 * The JNA face (HCNetSDKJNAInstance) is this same object.
 */
public class HCNetSDK implements HCNetSDKByJNA {

    private static final int NOERROR = 0;
    private static final int PASSWORD_ERROR = 1;
    private static final int NOINIT = 3;
    private static final int NETWORK_FAIL_CONNECT = 7;
    private static final int PARAMETER_ERROR = 17;
    private static final int USERNOTEXIST = 47;

    private static HCNetSDK instance;

    /** "ip:port" of each registered camera to its user and password. */
    private final Map<String, List<String>> cameras = new HashMap<>();
    /** Live login handles to the address of their camera. */
    private final Map<Integer, String> logins = new HashMap<>();
    /** Armed alarm channels to their login handle. */
    private final Map<Integer, Integer> alarmChannels = new HashMap<>();
    private boolean initialized;
    private int lastError = NOERROR;
    private int nextHandle;
    private FMSGCallBack messageCallBack;

    public static synchronized HCNetSDK getInstance() {
        if (instance == null) {
            instance = new HCNetSDK();
        }
        return instance;
    }

    /** The camera's side: a camera answering at ip:port with this user and password. */
    public synchronized void addCamera(String ip, int port, String user, String password) {
        cameras.put(ip + ":" + port, Arrays.asList(user, password));
    }

    /**
     * The camera's side: the camera at ip counted these people; every armed channel of it gets a
     * NET_DVR_PDC_ALRAM_INFO in native memory.
     */
    public synchronized void sendPeopleCount(String ip, int enterNum, int leaveNum) {
        if (messageCallBack == null) {
            return;
        }
        for (Integer loginId : new ArrayList<>(alarmChannels.values())) {
            if (!ip.equals(logins.get(loginId))) {
                continue;
            }
            NET_DVR_PDC_ALRAM_INFO info = new NET_DVR_PDC_ALRAM_INFO();
            info.dwSize = info.size();
            byte[] ipBytes = ip.getBytes();
            System.arraycopy(ipBytes, 0, info.struDevInfo.struDevIP.sIpV4, 0, Math.min(ipBytes.length, 16));
            info.dwEnterNum = enterNum;
            info.dwLeaveNum = leaveNum;
            info.write();
            messageCallBack.invoke(COMM_ALARM_PDC, null, info.getPointer(), info.size(), null);
        }
    }

    public synchronized boolean NET_DVR_Init() {
        initialized = true;
        return true;
    }

    public synchronized int NET_DVR_Login_V30(String ip, int port, String user, String password,
                                              NET_DVR_DEVICEINFO_V30 deviceInfo) {
        List<String> credentials = cameras.get(ip + ":" + port);
        if (!initialized) {
            return fail(NOINIT);
        } else if (credentials == null) {
            return fail(NETWORK_FAIL_CONNECT);
        } else if (!credentials.equals(Arrays.asList(user, password))) {
            return fail(PASSWORD_ERROR);
        }
        deviceInfo.byChanNum = 1;
        deviceInfo.byStartChan = 1;
        logins.put(++nextHandle, ip);
        lastError = NOERROR;
        return nextHandle;
    }

    /** Logging out drops the alarm channels of that login too. */
    public synchronized boolean NET_DVR_Logout_V30(int userId) {
        if (logins.remove(userId) == null) {
            lastError = USERNOTEXIST;
            return false;
        }
        alarmChannels.values().removeIf(loginId -> loginId == userId);
        lastError = NOERROR;
        return true;
    }

    public synchronized boolean NET_DVR_SetExceptionCallBack(ExceptionCallBack callBack) {
        lastError = callBack == null ? PARAMETER_ERROR : NOERROR;
        return callBack != null;
    }

    @Override
    public synchronized boolean NET_DVR_SetDVRMessageCallBack_V30(FMSGCallBack callBack, Pointer pUser) {
        messageCallBack = callBack;
        return true;
    }

    @Override
    public synchronized int NET_DVR_SetupAlarmChan_V41(int userId, Pointer setupParam) {
        if (!logins.containsKey(userId)) {
            return fail(USERNOTEXIST);
        }
        alarmChannels.put(++nextHandle, userId);
        lastError = NOERROR;
        return nextHandle;
    }

    @Override
    public synchronized boolean NET_DVR_CloseAlarmChan_V30(int alarmHandle) {
        if (alarmChannels.remove(alarmHandle) == null) {
            lastError = PARAMETER_ERROR;
            return false;
        }
        lastError = NOERROR;
        return true;
    }

    @Override
    public synchronized int NET_DVR_GetLastError() {
        return lastError;
    }

    private int fail(int error) {
        lastError = error;
        return -1;
    }
}
