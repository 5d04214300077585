/*
 * View contract for SettingPresenter, which receives the cameras read from the cache slots.
 */
package com.melrovo.traffic.warning.ui.view;

import com.melrovo.traffic.warning.base.MvpView;
import com.melrovo.traffic.warning.bean.NormalIPC;

import java.util.List;

public interface SettingView extends MvpView{
    void showInfo(List<NormalIPC> list);
}
