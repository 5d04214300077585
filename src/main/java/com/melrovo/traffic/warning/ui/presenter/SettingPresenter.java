package com.melrovo.traffic.warning.ui.presenter;

import com.melrovo.traffic.warning.base.BasePresenter;
import com.melrovo.traffic.warning.bean.NormalIPC;
import com.melrovo.traffic.warning.ui.view.SettingView;

import java.util.List;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenter<SettingView> {

    @Inject
    public SettingPresenter() {

    }

    public void setDataToACache(List<NormalIPC> list) {
    }

    public void getDataFromACache() {
    }

}
