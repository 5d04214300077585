/*
 * View contract for TrafficSettingPresenter: one camera per slot, blanks included, plus both
 * thresholds and the title.
 */
package com.melrovo.traffic.warning.ui.view;

import com.melrovo.traffic.warning.base.MvpView;
import com.melrovo.traffic.warning.bean.NormalIPC;

import java.util.List;

public interface TrafficSettingView extends MvpView{
    void showInfo(List<NormalIPC> list, int dangerNum, int warningNum, String mainTitle);
}
