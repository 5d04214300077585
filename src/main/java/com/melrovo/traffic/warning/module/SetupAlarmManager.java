/*
 * Connects to a network camera through the device SDK so that its people-counting alarms reach
 * AlarmData_V31, and later tears that connection down. initSetupAlarm runs the whole sequence:
 * check the input, save the camera to the private "AlarmIpc" preferences, initialise the SDK, drop
 * any earlier session, log in, register the message callback, then arm an alarm channel.
 * logoutDevCancleAlarm reverses it, and closeSetupAlarm only disarms. The login handle,
 * credentials and flags live on the instance, but the alarm handle and the list of armed handles
 * are static. The getInstance singleton and any instance built with new therefore share alarm
 * handles but not logins.
 */
package com.melrovo.traffic.warning.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.melrovo.traffic.R;
import com.melrovo.traffic.warning.bean.NormalIPC;
import com.melrovo.traffic.warning.util.ToastUtils;
import com.melrovo.traffic.warning.util.logtofile.LogUtils;
import com.hcnetsdk.jna.HCNetSDKByJNA;
import com.hcnetsdk.jna.HCNetSDKJNAInstance;
import com.hikvision.netsdk.ExceptionCallBack;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30;

import java.util.ArrayList;
import java.util.List;

public class SetupAlarmManager {

    private static String TAG = "SetupAlarmManager";
    private Context mContext;
    private NormalIPC ipc;

    /**
     * Created lazily by getInstance; the public constructors make separate instances and leave
     * this field alone.
     */
    private static SetupAlarmManager instance = null;
    private AlarmData_V31 mAlarmDatav31 = null;

    /**
     * Holds the result of the latest setLoginDevice call and is cleared only after a successful
     * logout; it decides whether initSetupAlarm and logoutDevCancleAlarm log out.
     */
    private boolean isLogIn = false;//log flag

    /**
     * -1 means no session. setLoginDevice logs in only while this is negative, and a successful
     * setLogoutDevice sets it back to -1.
     */
    private int m_iLogID = -1; // return by NET_DVR_Login_v30
    private NET_DVR_DEVICEINFO_V30 m_oNetDvrDeviceInfoV30 = null;
    private int m_iStartChan = 0; // start channel no
    private int m_iChanNum = 0; // channel number
    /**
     * The connection settings are copied from the NormalIPC in initSetupAlarm and read by
     * loginDevice.
     */
    private String m_oIPAddr = null;
    private int m_oPort = 0;
    private String m_oUser = null;
    private String m_oPsd = null;

    /**
     * Handle of the most recently armed channel. It is negative when arming failed, and -1 after a
     * successful close.
     */
    private static int mAlarmId = -1;
    /**
     * Handles of the channels armed successfully since the last closeSetupAlarm, kept as decimal
     * strings, so they can still be closed after mAlarmId is overwritten.
     */
    public static List<String> mAlarmIdList = new ArrayList<>();

    public static int getmAlarmId() {
        return mAlarmId;
    }

    public SetupAlarmManager() {
    }


    /**
     * Runs the full setup at once; with invalid input the object stays logged out and unarmed.
     */
    public SetupAlarmManager(NormalIPC ipc, Context context) {
        initSetupAlarm(ipc, context);
    }

    public boolean isLogIn() {
        return isLogIn;
    }

    /**
     * Synchronized so that two threads calling it first cannot create two singletons.
     */
    public static synchronized SetupAlarmManager getInstance() {
        if (instance == null) {
            instance = new SetupAlarmManager();
        }
        return instance;
    }

    /**
     * Disarms every handle in mAlarmIdList and then empties it, even the handles whose close
     * failed; it neither logs out nor touches the stored preferences.
     */
    public void closeSetupAlarm() {
        LogUtils.e("mAlarmIdList", "mAlarmIdList:" + mAlarmIdList.toString());
        if (mAlarmIdList.size() == 0) {
            return;
        }
        for (int i = 0; i < mAlarmIdList.size(); i++) {
            // Entries were added as mAlarmId + "", so parsing gives the number back, e.g. "3"
            // becomes 3.
            int alarmId = Integer.valueOf(mAlarmIdList.get(i));
            if (alarmId >= 0) {
                if (HCNetSDKJNAInstance.getInstance().NET_DVR_CloseAlarmChan_V30(alarmId)) {
                    LogUtils.e("mAlarmIdList", "取消布防成功 in play " + alarmId);
                    // This clears the shared handle on any successful close, so a later
                    // logoutDevCancleAlarm skips its own close.
                    mAlarmId = -1;
                } else {
                    LogUtils.e("mAlarmIdList", "取消布防失败 in play " + alarmId);
                }
            }
        }
        mAlarmIdList.clear();
    }

    /**
     * It returns with nothing changed if ipcInfo is null, if the IP, user or password is null or
     * empty, or if SDK init fails. A failed login does not stop it: it goes on to register the
     * callback and try to arm. It shows toasts, so it needs a thread with a Looper.
     */
    public void initSetupAlarm(NormalIPC ipcInfo, Context context) {
        LogUtils.i(TAG, "instance class = " + instance);
        LogUtils.i(TAG, "-----" + m_oIPAddr);
        LogUtils.i(TAG, "-----" + m_oPort);
        LogUtils.i(TAG, "-----" + m_oUser);
        // Only whether a password is set gets logged, and it is masked.
        LogUtils.i(TAG, "-----" + (m_oPsd == null ? null : "******"));
        LogUtils.e(TAG, "Thread.currentThread()=" + Thread.currentThread());
        if (ipcInfo == null) {
            return;
        }

        // The port is not checked here; any value reaches the login call as given.
        if (ipcInfo.getmIpAddress() == null || "".equals(ipcInfo.getmIpAddress())
                || "".equals(ipcInfo.getmUserName()) || ipcInfo.getmUserName() == null
                || "".equals(ipcInfo.getmPassWord()) || ipcInfo.getmPassWord() == null) {
            LogUtils.e(TAG, "error:ipc info is null..");
            LogUtils.e(TAG, "error:ipc info is null..");
            return;
        }
        // The camera is saved before SDK init and login, so the stored record names the requested
        // camera even when a later step fails.
        LogUtils.d(TAG, "ipc.getIpAddress().getIpAddress()=" + ipcInfo.toString());
        // 将报警的ipc信息保存在SP中;
        SaveAlarmIpcSP(ipcInfo, context);
        LogUtils.d(TAG, "SaveAlarmIpcSP/" + ipcInfo.toString());
        LogUtils.d(TAG, "SaveAlarmIpcSP/" + ipcInfo.toString());

        // NET_DVR_Init is called on every setup, not just once.
        if (!initSdk()) {
            LogUtils.e(TAG, "initSdk fail");
            return;
        }
        LogUtils.i(TAG, "initSdk ok");

        LogUtils.e("mAlarmIdList", "isLogIn:" + isLogIn);
        // The old session ends before its credentials are overwritten. If logout fails, isLogIn
        // stays true and m_iLogID keeps the old handle. setLoginDevice below then skips the login
        // and returns false.
        if (isLogIn) {
            if (setLogoutDevice()) {
                LogUtils.e(TAG, "退出登录成功 in play ");
                isLogIn = false;
            } else {
                LogUtils.e(TAG, "退出登录失败 in play ");
            }
        }

        // These must be set before setLoginDevice, which reads them through loginDevice.
        m_oIPAddr = ipcInfo.getmIpAddress();
        m_oPort = ipcInfo.getmPortNo();
        m_oUser = ipcInfo.getmUserName();
        m_oPsd = ipcInfo.getmPassWord();
        LogUtils.i(TAG, ipcInfo.toString());
        LogUtils.i(TAG, m_oIPAddr);
        LogUtils.i(TAG, "" + m_oPort);
        LogUtils.i(TAG, m_oUser);
        LogUtils.i(TAG, "******");

        // 登录前端设备
        isLogIn = setLoginDevice();
        //如果登录成功
        if (isLogIn == true) {
            LogUtils.d(TAG, "ipc login sucess");
            LogUtils.d(TAG, "ipc login sucess");
            ToastUtils.showTextShort(context, "login OK");
        } else {
            // Failure is only reported; the callback is still registered and arming still runs.
            LogUtils.d(TAG, "ipc login fail");
            LogUtils.d(TAG, "ipc login fail");
            Toast.makeText(context, context.getResources().getString(R.string.login_failed) + " ip=" + m_oIPAddr, Toast.LENGTH_SHORT).show();
        }

        // One callback object per manager, created on first use and registered again on every
        // setup; a failed registration is only logged.
        if (mAlarmDatav31 == null) {
            mAlarmDatav31 = new AlarmData_V31();
        }
        if (!HCNetSDKJNAInstance.getInstance().NET_DVR_SetDVRMessageCallBack_V30(mAlarmDatav31, null)) {
            LogUtils.i(TAG, "NET_DVR_SetDVRMessageCallBack_V30 failed:" + HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError());
        }

        //布防
        HCNetSDKByJNA.NET_DVR_SETUPALARM_PARAM struSetupParam = new HCNetSDKByJNA.NET_DVR_SETUPALARM_PARAM();
        struSetupParam.byLevel = 0;//布防优先级：0- 一等级（高），1- 二等级（中），2- 三等级（低）
        struSetupParam.byAlarmInfoType = 1;//0-老报警信息（NET_DVR_PLATE_RESULT），1-新报警信息(NET_ITS_PLATE_RESULT)
        // write() copies the Java fields into the struct's native memory, which getPointer()
        // passes below, so it must follow the field assignments.
        struSetupParam.write();

        // Arming runs whatever the login result; without a login it gets -1, never the handle of
        // an old session that failed to log out.
        mAlarmId = HCNetSDKJNAInstance.getInstance().NET_DVR_SetupAlarmChan_V41(isLogIn ? m_iLogID : -1, struSetupParam.getPointer());
        LogUtils.i(TAG, "alarm id=" + mAlarmId);
        // On failure mAlarmId keeps the negative result; only non-negative handles are added to
        // mAlarmIdList, as strings.
        if (mAlarmId < 0) {
            LogUtils.e(TAG, "init 布防失败");
            LogUtils.e(TAG, "error =" + HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError());
            ToastUtils.showTextShort(context, context.getResources().getString(R.string.init_deployment_failed) + " error=" + HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError() + "/ip=" + m_oIPAddr);
        } else {
            mAlarmIdList.add(mAlarmId + "");
            LogUtils.e(TAG, "init 布防成功");
            ToastUtils.showTextShort(context, context.getResources().getString(R.string.init_deployment_succeed));
        }

    }


    private boolean initSdk() {
        if (HCNetSDK.getInstance().NET_DVR_Init()) {
            LogUtils.i(TAG, "HCNetSDK init is successful!");
        } else {
            LogUtils.e(TAG, "HCNetSDK init is failed!");
            return false;
        }

        return true;
    }


    /**
     * True only when this call logs in and registers the exception callback. Returns false if
     * already logged in; if registration fails, the new session is logged out again.
     */
    public boolean setLoginDevice() {
        boolean isOk = false;
        try {
            if (m_iLogID < 0) {
                // On failure loginDevice returns -1, so m_iLogID stays negative and the next call
                // tries again.
                m_iLogID = loginDevice();
                if (m_iLogID < 0) {
                    LogUtils.e(TAG, "This device logins failed!");
                    return isOk;
                }
                // set exception callback
                ExceptionCallBack oexceptionCbf = getExceptiongCbf();
                if (oexceptionCbf == null) {
                    LogUtils.e(TAG, "ExceptionCallBack object is failed!");
                    return isOk;
                }

                if (!HCNetSDK.getInstance().NET_DVR_SetExceptionCallBack(oexceptionCbf)) {
                    LogUtils.e(TAG, "NET_DVR_SetExceptionCallBack is failed!");
                    // Logging out returns m_iLogID to -1 so a later call can retry; if that logout
                    // fails too, the handle stays and later calls return false.
                    setLogoutDevice();
                    return isOk;
                }
                LogUtils.i(TAG, "Login sucess **************************************************");
                isOk = true;
            }
        } catch (Exception err) {
            LogUtils.e(TAG, "error: " + err.toString());
            LogUtils.e(TAG, "Login fail **************************************************");
            return isOk;
        }
        return isOk;
    }


    /**
     * Logs in with the stored address, port, user and password. The SDK fills
     * m_oNetDvrDeviceInfoV30 with the device's reply. The result is the SDK handle, or -1 on
     * failure.
     */
    private int loginDevice() {
        // 注册
        m_oNetDvrDeviceInfoV30 = new NET_DVR_DEVICEINFO_V30();
        if (m_oNetDvrDeviceInfoV30 == null) {
            LogUtils.e(TAG, "HKNetDvrDeviceInfoV30 new is failed!");
            return -1;
        }

        int iLogID = HCNetSDK.getInstance().NET_DVR_Login_V30(m_oIPAddr, m_oPort, m_oUser, m_oPsd,
                m_oNetDvrDeviceInfoV30);
        if (iLogID < 0) {
            LogUtils.e(TAG, "NET_DVR_Login is failed!Err:" + HCNetSDK.getInstance().NET_DVR_GetLastError());
            return -1;
        }

        // Analog channels win; IP channels count only when there are none, and their count is
        // split into a low and a high byte. Example: byIPChanNum 4 and byHighDChanNum 1 give 4 + 1
        // * 256 = 260. If neither count is positive, the old values stay.
        if (m_oNetDvrDeviceInfoV30.byChanNum > 0) {
            m_iStartChan = m_oNetDvrDeviceInfoV30.byStartChan;
            m_iChanNum = m_oNetDvrDeviceInfoV30.byChanNum;
        } else if (m_oNetDvrDeviceInfoV30.byIPChanNum > 0) {
            m_iStartChan = m_oNetDvrDeviceInfoV30.byStartDChan;
            m_iChanNum = (m_oNetDvrDeviceInfoV30.byIPChanNum + m_oNetDvrDeviceInfoV30.byHighDChanNum * 256);
        }

        LogUtils.i(TAG, "NET_DVR_Login is Successful!");
        LogUtils.i(TAG, "iLogID is " + iLogID);
        LogUtils.i("for coverity", String.valueOf(m_iChanNum));

        return iLogID;
    }

    /**
     * True only when a handle existed and NET_DVR_Logout_V30 succeeded; in every other case
     * m_iLogID is left as it was. isLogIn is not touched here, so callers update it.
     */
    public boolean setLogoutDevice() {
        boolean isOk = false;
        try {
            if (m_iLogID >= 0) {
                if (!HCNetSDK.getInstance().NET_DVR_Logout_V30(m_iLogID)) {
                    LogUtils.e(TAG, " NET_DVR_Logout is failed!");
                    return isOk;
                }
                m_iLogID = -1;
                LogUtils.i(TAG, "Logout sucess **************************************************");
                isOk = true;
            }
        } catch (Exception err) {
            LogUtils.e(TAG, "error: " + err.toString());
            LogUtils.e(TAG, "Logout fail **************************************************");
            return isOk;
        }
        return isOk;
    }

    /**
     * 注销设备、取消监听报警；
     */
    public void logoutDevCancleAlarm(Context context) {
        //先取消布防；
        if (mAlarmId >= 0) {
            // Only the latest handle in mAlarmId is closed here; other entries in mAlarmIdList
            // stay in the list.
            if (HCNetSDKJNAInstance.getInstance().NET_DVR_CloseAlarmChan_V30(mAlarmId)) {
                mAlarmId = -1;
                LogUtils.e(TAG, "取消布防成功 in play ");
                LogUtils.e(TAG, "取消布防成功 in play ");
            } else {
                LogUtils.e(TAG, "取消布防失败 in play ");
                LogUtils.e(TAG, "取消布防失败 in play ");
            }
        }

        //退出登录；
        if (isLogIn) {
            // isLogIn is cleared only on success, and the stored camera is cleared afterwards
            // whatever the disarm and logout results.
            if (setLogoutDevice()) {
                LogUtils.e(TAG, "退出登录成功 in play ");
                LogUtils.e(TAG, "退出登录成功 in play ");
                isLogIn = false;
            } else {
                LogUtils.e(TAG, "退出登录失败 in play ");
                LogUtils.e(TAG, "退出登录失败 in play ");
            }
        }

        //清除sp的ipc记录
        ClearAlarmIpcSP(context);

    }

    /**
     * Each call returns a new callback that prints the exception type to standard output and
     * ignores the user id and handle.
     */
    private ExceptionCallBack getExceptiongCbf() {

        ExceptionCallBack oExceptionCbf = new ExceptionCallBack() {
            @Override
            public void fExceptionCallBack(int iType, int iUserID, int iHandle) {

                System.out.println("recv exception, type:" + iType);
            }
        };

        return oExceptionCbf;
    }


    /**
     * 保存报警ipc信息到SP：*/
    public void SaveAlarmIpcSP(NormalIPC mipc, Context context) {
        //定义一个SharedPreferences对象
        SharedPreferences sharedPreferences = context.getSharedPreferences("AlarmIpc", Context.MODE_PRIVATE);

        // These four keys are the ones ClearAlarmIpcSP blanks and getAlarmIpcSP reads back.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("m_oIPAddr", mipc.getmIpAddress());
        editor.putString("m_oUser", mipc.getmUserName());
        editor.putString("m_oPsd", mipc.getmPassWord());
        editor.putInt("m_oPort", mipc.getmPortNo());

        // commit() writes synchronously and reports the outcome; a failure is only logged.
        if (editor.commit()) {
            LogUtils.i(TAG, "SaveIpcSP ok /" + mipc.toString());
            LogUtils.i(TAG, "SaveIpcSP ok /" + mipc.toString());
        } else {
            LogUtils.e(TAG, "SaveIpcSP fail /");
            LogUtils.e(TAG, "SaveIpcSP fail /");
        }
    }

    /**
     * 清除sp存储的报警ipc信息*/
    public void ClearAlarmIpcSP(Context context) {
        //定义一个SharedPreferences对象
        SharedPreferences sharedPreferences = context.getSharedPreferences("AlarmIpc", Context.MODE_PRIVATE);

        // The keys are overwritten with empty strings and port 0, not removed. These match
        // getAlarmIpcSP's defaults, so a read after clearing looks the same as a read with nothing
        // stored.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("m_oIPAddr", "");
        editor.putString("m_oUser", "");
        editor.putString("m_oPsd", "");
        editor.putInt("m_oPort", 0);

        if (editor.commit()) {
            LogUtils.i(TAG, "ClearAlarmIpcSP ok 清除SP存储的ipc信息 /");
            LogUtils.i(TAG, "ClearAlarmIpcSP ok  清除SP存储的ipc信息/");
        } else {
            LogUtils.e(TAG, "ClearAlarmIpcSP fail 清除SP存储的ipc信息/");
            LogUtils.e(TAG, "ClearAlarmIpcSP fail 清除SP存储的ipc信息/");
        }
    }

    /**
     * 从sp获取报警的ipc信息
     */
    public NormalIPC getAlarmIpcSP(Context context) {
        //定义一个SharedPreferences对象
        SharedPreferences sharedPreferences = context.getSharedPreferences("AlarmIpc", Context.MODE_PRIVATE);

        // Never null: with nothing stored, every field holds empty strings or port 0, so callers
        // must check the address itself.
        NormalIPC mipc = new NormalIPC();

        mipc.setmIpAddress(sharedPreferences.getString("m_oIPAddr", ""));
        mipc.setmPortNo(sharedPreferences.getInt("m_oPort", 0));
        mipc.setmUserName(sharedPreferences.getString("m_oUser", ""));
        mipc.setmPassWord(sharedPreferences.getString("m_oPsd", ""));

        LogUtils.i(TAG,"alarm ipcinfo get from SP"+"ipc="+mipc.toString());
        return mipc;
    }
}
