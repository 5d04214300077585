/*
 * View contract for TrafficWarningPresenter: summed counts, the title, and a background level
 * chosen from NORMAL, DANGER or WARNING.
 */
package com.melrovo.traffic.warning.ui.view;

import com.melrovo.traffic.warning.base.MvpView;
import com.melrovo.traffic.warning.bean.TrafficInfo;

public interface TrafficView extends MvpView{
    public static final int NORMAL = 0;
    public static final int DANGER = 1;
    public static final int WARNING = 2;
    void refresh(TrafficInfo trafficInfo);
    void updateWarningBg(int status);
    void updateTitle(String title);
}
