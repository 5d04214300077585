/*
 * Saves and restores the traffic settings in the app's ACache: cameras under keys device0, device1
 * and so on, plus danger and warning thresholds and the main title, all as strings.
 * setDataToACache wipes the cache and rewrites everything. getDataFromACache reads it back, fills
 * gaps with blank cameras and defaults, and pushes the result to the TrafficSettingView.
 */
package com.melrovo.traffic.warning.ui.presenter;

import android.text.TextUtils;

import com.melrovo.traffic.TrafficApplication;
import com.melrovo.traffic.warning.base.BasePresenter;
import com.melrovo.traffic.warning.base.Constant;
import com.melrovo.traffic.warning.bean.NormalIPC;
import com.melrovo.traffic.warning.ui.view.TrafficSettingView;
import com.melrovo.traffic.warning.util.ACache;
import com.melrovo.traffic.warning.util.logtofile.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class TrafficSettingPresenter extends BasePresenter<TrafficSettingView> {


    @Inject
    public TrafficSettingPresenter() {

    }

    public void setDataToACache(TreeMap<String, NormalIPC> map, int dangerNum, int warningNum, String mainTitle) {
        ACache cache = ACache.get(TrafficApplication.getInstance().getComponont().getContext());
        // Clearing first stops slots from a longer earlier list from outliving the new ones.
        cache.clear();
        int i = 0;
        for (Map.Entry<String, NormalIPC> entry : map.entrySet()) {
            NormalIPC normalIPC = entry.getValue();
            LogUtils.i("TAG", "ip:" + entry.getKey() + " ,info " + normalIPC.toString());
            cache.put("device" + i, normalIPC);
            i ++;
        }
        LogUtils.i("TAG" , "dangerNum : " + dangerNum + "warningNum : " + warningNum);
        // Numbers are stored as strings, which getDataFromACache and
        // TrafficWarningPresenter.updateWarningNum parse back with Integer.parseInt.
        cache.put(Constant.KEY_DANGER_NUM, "" + dangerNum);
        cache.put(Constant.KEY_WARNING_NUM, "" + warningNum);
        // Concatenation turns a null title into the text "null", which readers then treat as a
        // real title instead of falling back to the default.
        cache.put(Constant.KEY_MAIN_TITLE, "" + mainTitle);
    }

    public void getDataFromACache() {

        ACache cache = ACache.get(TrafficApplication.getInstance().getComponont().getContext());
        List<NormalIPC> para = new ArrayList<>();
        // Always yields exactly MAX_NORMAL_SIZE entries: an empty slot becomes a blank NormalIPC
        // instead of ending the list, so the view gets one row per slot.
        for (int i = 0; i < Constant.MAX_NORMAL_SIZE; i ++) {
            Object object = cache.getAsObject("device" + i);
            if (object == null) {
                NormalIPC normalIPC = new NormalIPC();
                para.add(normalIPC);
            } else {
                para.add((NormalIPC) object);
            }
        }

        String dangerNumStr = cache.getAsString(Constant.KEY_DANGER_NUM);
        int dangerNum = Constant.DEFAULT_DANGER_NUM;
        // A missing or empty value falls back to the default, and a non-numeric one makes parseInt
        // throw NumberFormatException.
        if (!TextUtils.isEmpty(dangerNumStr)) {
            dangerNum = Integer.parseInt(dangerNumStr);
        }

        String warningNumStr = cache.getAsString(Constant.KEY_WARNING_NUM);
        int warningNum = Constant.DEFAULT_WARNING_NUM;
        if (!TextUtils.isEmpty(warningNumStr)) {
            warningNum = Integer.parseInt(warningNumStr);
        }

        String mainTitle = cache.getAsString(Constant.KEY_MAIN_TITLE);
        if (TextUtils.isEmpty(mainTitle)) {
            mainTitle = Constant.DEFAULT_MAIN_TITLE;
        }

        getMvpView().showInfo(para, dangerNum, warningNum, mainTitle);

    }

}
