package com.melrovo.traffic.warning.ui.presenter;

import com.melrovo.traffic.TrafficApplication;
import com.melrovo.traffic.warning.base.BasePresenter;
import com.melrovo.traffic.warning.bean.NormalIPC;
import com.melrovo.traffic.warning.ui.view.SettingView;
import com.melrovo.traffic.warning.util.ACache;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenter<SettingView> {

    @Inject
    public SettingPresenter() {

    }

    /**
     * Stores the cameras in the slots device0, device1 and so on that MainPresenter.startAlarm reads.
     */
    public void setDataToACache(List<NormalIPC> list) {
        ACache cache = ACache.get(TrafficApplication.getInstance().getComponont().getContext());
        for (int i = 0; i < list.size(); i ++) {
            cache.put("device" + i, list.get(i));
        }
    }

    /**
     * Reads the stored cameras back up to the first empty slot, at most one for each of
     * MainPresenter's four managers.
     */
    public void getDataFromACache() {
        ACache cache = ACache.get(TrafficApplication.getInstance().getComponont().getContext());
        List<NormalIPC> list = new ArrayList<>();
        for (int i = 0; i < 4; i ++) {
            Object object = cache.getAsObject("device" + i);
            if (object == null) {
                break;
            }
            list.add((NormalIPC) object);
        }
        getMvpView().showInfo(list);
    }

}
