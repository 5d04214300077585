/*
 * Shows entry, exit and current counts with a crowding background and status text, and opens a
 * settings fragment when the title is tapped. Dagger injects the presenter. initData registers
 * with EventBus and calls the presenter's updateWarningNum, updateTitle and startAlarm, and the
 * argument-less CommListener refresh repeats those calls. Screen changes come in through the
 * TrafficView methods refresh, updateWarningBg and updateTitle. UPDATE_SHOW_NUM events are handed
 * to the presenter instead of being drawn here, and onDestroy unregisters and detaches the
 * presenter.
 */
package com.melrovo.traffic.warning.ui.activity;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovo.traffic.R;
import com.melrovo.traffic.warning.abs.CommListener;
import com.melrovo.traffic.warning.base.BaseActivity;
import com.melrovo.traffic.warning.bean.TrafficInfo;
import com.melrovo.traffic.warning.injection.component.ApplicationComponent;
import com.melrovo.traffic.warning.injection.component.DaggerActivityComponent;
import com.melrovo.traffic.warning.injection.module.ActivityModule;
import com.melrovo.traffic.warning.module.EventConstant;
import com.melrovo.traffic.warning.module.EventMessage;
import com.melrovo.traffic.warning.ui.fragment.TrafficSettingsFragment;
import com.melrovo.traffic.warning.ui.presenter.TrafficWarningPresenter;
import com.melrovo.traffic.warning.ui.view.TrafficView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrafficActivity extends BaseActivity implements TrafficView,CommListener {

    private static final String TAG = "TrafficActivity";
    @BindView(R.id.currentStatus)
    TextView currentStatus;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.arrived)
    TextView arrived;
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.leave)
    TextView leave;
    @BindView(R.id.warning_bg)
    LinearLayout warning_bg;

    @Inject
    TrafficWarningPresenter mPresenter;

    private TrafficSettingsFragment settingsFragment;
    private FragmentManager fragmentManager;

    @Override
    protected void setupActivityComponent(ApplicationComponent applicationComponent) {

        // Fills mPresenter; initData and attachView dereference it, so injection must happen
        // before either runs.
        DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(applicationComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initData() {
        fragmentManager = getSupportFragmentManager();
        // Pairs with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        // refresh() makes the same three presenter calls, but there startAlarm comes before
        // updateTitle.
        mPresenter.updateWarningNum();


        //title
        mPresenter.updateTitle();
        mPresenter.startAlarm();

    }

    @Override
    public void configView() {

    }

    @Override
    public void attachView() {
        mPresenter.attachView(this);

    }

    /**
     * The title stays clickable while settings are open, so each tap builds a new fragment, and
     * replace swaps it in for the current one.
     */
    @OnClick(R.id.title)
    void settings() {
        showSettingFragment();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void refresh(TrafficInfo trafficInfo) {

        // Concatenating an empty string selects setText(CharSequence); a bare int would go to
        // setText(int) and be looked up as a string resource ID.
        arrived.setText(trafficInfo.getEnterNum() + "");
        leave.setText(trafficInfo.getLeaveNum() + "");
        // The current count is entries minus exits: 10 in and 3 out shows 7. Nothing clamps it, so
        // more exits than entries shows a negative number.
        current.setText((trafficInfo.getEnterNum() - trafficInfo.getLeaveNum()) + "");

    }

    /**
     * Any flag other than NORMAL, DANGER or WARNING leaves the background and status text unchanged.
     */
    @Override
    public void updateWarningBg(int flag) {
        // NORMAL: normal, DANGER: crowded, WARNING: very crowded
        if (flag == NORMAL) {
            warning_bg.setBackground(getResources().getDrawable(R.mipmap.warning_normal));
            currentStatus.setText(R.string.normal);
        } else if (flag == DANGER) {
            warning_bg.setBackground(getResources().getDrawable(R.mipmap.warning_neart));
            currentStatus.setText(R.string.crowded);
        } else if (flag == WARNING) {
            warning_bg.setBackground(getResources().getDrawable(R.mipmap.warning_enough));
            currentStatus.setText(R.string.very_crowded);
        }
    }

    @Override
    public void updateTitle(String text) {
        // The empty-string concatenation turns a null title into the text "null" instead of
        // passing null to setText.
        title.setText(text + "");
    }

    @Override
    public void onBackPressed() {
        // A non-null settingsFragment means settings are showing, so back removes them instead of
        // finishing the activity.
        if (settingsFragment != null) {
            hideSettingFragment();
        } else {
            super.onBackPressed();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus keeps a reference to the destroyed activity and would still call
        // onEvent.
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
    }

    private void showSettingFragment() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The field always refers to the most recently shown fragment, which is the one
        // hideSettingFragment removes.
        settingsFragment = new TrafficSettingsFragment();
        fragmentTransaction.replace(R.id.fragment_root, settingsFragment);
        fragmentTransaction.commit();

    }

    private void hideSettingFragment() {
        if (settingsFragment != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(settingsFragment);
            fragmentTransaction.commit();
            // Clearing the field sends the next back press to the default handling.
            settingsFragment = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // traffic info update
        if(eventMessage.event == EventConstant.UPDATE_SHOW_NUM){
            // A message whose data is not a TrafficInfo throws ClassCastException; the views
            // change only when the presenter calls back.
            TrafficInfo trafficInfo = (TrafficInfo) eventMessage.data;
            mPresenter.updateTrafficInfo(trafficInfo);
        }
    }

    @Override
    public void refresh() {
        mPresenter.updateWarningNum();

        //begin check
        mPresenter.startAlarm();

        //title
        mPresenter.updateTitle();
    }

    @Override
    public int getLayoutId() {
        // Must contain every view that TrafficActivity_ViewBinding looks up, plus the
        // fragment_root container used by the settings fragment.
        return R.layout.activity_traffic_warning;
    }
}
