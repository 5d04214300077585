/*
 * Receives alarm messages from the native device SDK and logs each command code in hex.
 * People-counting alarms in mode 0 become a TrafficInfo holding the device IP and the enter and
 * leave counts. That TrafficInfo is posted on the default EventBus as UPDATE_SHOW_NUM.
 * SetupAlarmManager registers an instance as the message callback before arming.
 */
package com.melrovo.traffic.warning.module;

import com.melrovo.traffic.warning.bean.TrafficInfo;
import com.melrovo.traffic.warning.util.logtofile.LogUtils;
import com.hcnetsdk.jna.HCNetSDKByJNA;
import com.sun.jna.Pointer;

import org.greenrobot.eventbus.EventBus;

public class AlarmData_V31  implements HCNetSDKByJNA.FMSGCallBack{
	private static String TAG = "AlarmData_V31";
	private long lastClickTime = 0;
	public static final int MIN_CLICK_DELAY_TIME = 5000;
	public AlarmData_V31() {

	}

	@Override
	public void invoke(int iCommand, HCNetSDKByJNA.NET_DVR_ALARMER pAlarmer, Pointer pAlarmInfo, int dwBufSize, Pointer pUser) {

		LogUtils.i(TAG,"command=0x"+Integer.toHexString(iCommand));
		switch (iCommand) {
			// people counting alarm
			case HCNetSDKByJNA.COMM_ALARM_PDC:

			// Only COMM_ALARM_PDC is handled; every other command is just logged in hex.
			HCNetSDKByJNA.NET_DVR_PDC_ALRAM_INFO struPdcAlam = new HCNetSDKByJNA.NET_DVR_PDC_ALRAM_INFO(pAlarmInfo);
			// read() copies the native buffer at pAlarmInfo into the struct's fields; without it
			// every field keeps its default value.
			struPdcAlam.read();

			byte[] ip = struPdcAlam.struDevInfo.struDevIP.sIpV4;
			// The IPv4 field is a fixed-size byte array, so padding ends up in the string; trim()
			// strips it before logging and storing.
			String szIP = new String(ip);
			LogUtils.i(TAG, "ip:"+szIP.trim());
			LogUtils.i(TAG, "mode:" + struPdcAlam.byMode);
			// Alarms in other modes are only logged and post nothing.
			if (struPdcAlam.byMode == 0) {
				int leaveNum = struPdcAlam.dwLeaveNum;
				int enterNum = struPdcAlam.dwEnterNum;
				LogUtils.i(TAG, "leaveNum :" + leaveNum + ",enterNum " + enterNum);
				LogUtils.i(TAG, "broken :" + struPdcAlam.byBrokenNetHttp);
				TrafficInfo trafficInfo = new TrafficInfo();
				trafficInfo.setDeviceIp(szIP.trim());
				trafficInfo.setEnterNum(enterNum);
				trafficInfo.setLeaveNum(leaveNum);
				EventBus.getDefault().post(new EventMessage(EventConstant.UPDATE_SHOW_NUM, trafficInfo));
			}
				break;
			default:
				break;
		}
	}
}
