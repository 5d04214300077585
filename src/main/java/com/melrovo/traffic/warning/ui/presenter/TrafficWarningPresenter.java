/*
 * Drives the live traffic screen. It arms one SetupAlarmManager per cached camera slot and keeps
 * the latest enter and leave counts for each device IP. After each update it shows the summed
 * totals and a background level that compares occupancy against two thresholds. The thresholds
 * live in fields that updateWarningNum loads from ACache, so that call must come before
 * updateTrafficInfo; until then both are zero and any non-negative occupancy shows WARNING.
 */
package com.melrovo.traffic.warning.ui.presenter;

import android.text.TextUtils;

import com.melrovo.traffic.TrafficApplication;
import com.melrovo.traffic.warning.base.BasePresenter;
import com.melrovo.traffic.warning.base.Constant;
import com.melrovo.traffic.warning.bean.NormalIPC;
import com.melrovo.traffic.warning.bean.TrafficInfo;
import com.melrovo.traffic.warning.module.SetupAlarmManager;
import com.melrovo.traffic.warning.ui.view.TrafficView;
import com.melrovo.traffic.warning.util.ACache;
import com.melrovo.traffic.warning.util.logtofile.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class TrafficWarningPresenter extends BasePresenter<TrafficView> {

    private static final String TAG = "TrafficWarningPresenter";

    /**
     * Holds the latest counts for each IP. A new report replaces that device's values instead of
     * adding to them, so the totals are sums of each device's latest reading.
     */
    private HashMap<String, TrafficInfo> trafficInfoHashMap = new HashMap<>();
    private int dangerNum;
    private int warningNum;
    /**
     * Static list of MAX_NORMAL_SIZE managers shared by all instances; index i serves cache slot
     * device i.
     */
    public static ArrayList<SetupAlarmManager> setupAlarmManagers = new ArrayList<>();

    static {
        for (int i = 0; i < Constant.MAX_NORMAL_SIZE; i ++) {
            SetupAlarmManager setupAlarmManager = new SetupAlarmManager();
            setupAlarmManagers.add(setupAlarmManager);
        }
    }

    @Inject
    public TrafficWarningPresenter() {
    }

    public void startAlarm() {
        startAlarm(setupAlarmManagers);
    }

    /**
     * Closes the shared alarm, then sets up the managers in slot order. It stops at the first
     * empty slot, so later slots are never set up. MainPresenter arms its own managers here too.
     */
    static void startAlarm(List<SetupAlarmManager> managers) {
        SetupAlarmManager.getInstance().closeSetupAlarm();
        ACache cache = ACache.get(TrafficApplication.getInstance().getComponont().getContext());
        // The loop bound is the list size, so how many slots are read depends on the caller:
        // MAX_NORMAL_SIZE from this class, four from MainPresenter.
        for (int i = 0; i < managers.size(); i ++) {
            Object object = cache.getAsObject("device" + i);
            if (object == null) {
                return ;
            }
            managers.get(i).initSetupAlarm((NormalIPC) object, TrafficApplication.getInstance().getApplicationContext());
        }
    }

    /**
     * The method is synchronized, so concurrent reports update the map and compute totals one at a
     * time on this instance.
     */
    public synchronized void updateTrafficInfo(TrafficInfo trafficInfo) {
        //放入map
        String deviceIp = trafficInfo.getDeviceIp();
        // A report without an IP is dropped before the map is touched, so it changes neither the
        // totals nor the warning level.
        if (TextUtils.isEmpty(deviceIp)) {
            LogUtils.e(TAG, "get ip is empty");
            return;
        }
        TrafficInfo storedInfo = trafficInfoHashMap.get(deviceIp);
        if(storedInfo == null){
            // A fresh TrafficInfo is stored instead of the incoming object, so later changes to
            // the caller's object do not alter the map.
            storedInfo = new TrafficInfo();
            storedInfo.setEnterNum(trafficInfo.getEnterNum());
            storedInfo.setLeaveNum(trafficInfo.getLeaveNum());
            trafficInfoHashMap.put(deviceIp, storedInfo);
        } else {//如果不为空，则更新原来的值
            storedInfo.setEnterNum(trafficInfo.getEnterNum());
            storedInfo.setLeaveNum(trafficInfo.getLeaveNum());
        }
        //累加map中人数

        int enterTotalNum = 0;
        int leaveTotalNum = 0;
        if (trafficInfoHashMap == null || trafficInfoHashMap.size() == 0) {
            LogUtils.e(TAG, "hash map is empty , no data");
            return;
        }
        for (Map.Entry<String, TrafficInfo> entry : trafficInfoHashMap.entrySet()) {

            LogUtils.i(TAG, "ip:" + entry.getKey() + " ,info " + entry.toString());

            TrafficInfo info = entry.getValue();
            // Sums every device seen so far, including ones that have stopped reporting: A with
            // enter 10 and leave 4, plus B with enter 3 and leave 1, gives totals 13 and 5.
            enterTotalNum += info.getEnterNum();
            leaveTotalNum += info.getLeaveNum();
        }
        TrafficInfo infoTotal = new TrafficInfo();
        infoTotal.setEnterNum(enterTotalNum);
        infoTotal.setLeaveNum(leaveTotalNum);
        getMvpView().refresh(infoTotal);

        // Occupancy is enters minus leaves, 13 - 5 = 8 in that example. With dangerNum 10 and
        // warningNum 20, 8 gives NORMAL, 15 gives DANGER, and 20 or more gives WARNING. If
        // dangerNum is not below warningNum, DANGER can never appear.
        int currentNum = enterTotalNum - leaveTotalNum;
        if (currentNum < dangerNum) {
            getMvpView().updateWarningBg(TrafficView.NORMAL);
        } else if (currentNum < warningNum) {
            getMvpView().updateWarningBg(TrafficView.DANGER);
        } else {
            getMvpView().updateWarningBg(TrafficView.WARNING);
        }

    }

    /**
     * Reloads both thresholds from the strings TrafficSettingPresenter saved, using the defaults
     * when a value is missing or empty. Call it after the settings change so later updates compare
     * against the new values; non-numeric text makes parseInt throw.
     */
    public void updateWarningNum() {
        ACache cache = ACache.get(TrafficApplication.getInstance().getComponont().getContext());
        String dangerNumStr = cache.getAsString(Constant.KEY_DANGER_NUM);
        if (!TextUtils.isEmpty(dangerNumStr)) {
            dangerNum = Integer.parseInt(dangerNumStr);
        } else {
            dangerNum = Constant.DEFAULT_DANGER_NUM;
        }

        String warningNumStr = cache.getAsString(Constant.KEY_WARNING_NUM);
        if (!TextUtils.isEmpty(warningNumStr)) {
            warningNum = Integer.parseInt(warningNumStr);
        } else {
            warningNum = Constant.DEFAULT_WARNING_NUM;
        }
    }

    /**
     * Reads the title saved by TrafficSettingPresenter and pushes it to the view, falling back to
     * DEFAULT_MAIN_TITLE when it is absent or empty.
     */
    public void updateTitle() {
        ACache cache = ACache.get(TrafficApplication.getInstance().getComponont().getContext());
        String titleStr = cache.getAsString(Constant.KEY_MAIN_TITLE);
        if (TextUtils.isEmpty(titleStr)) {
            titleStr = Constant.DEFAULT_MAIN_TITLE;
        }
        getMvpView().updateTitle(titleStr);
    }


}
