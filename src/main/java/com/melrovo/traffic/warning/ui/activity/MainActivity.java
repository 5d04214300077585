/*
 * Shows arriving people in a grid list and puts a settings fragment over it on demand. Dagger
 * injects the adapter and presenter in setupActivityComponent. initData registers with EventBus,
 * configView builds the grid, attaches the adapter and starts the presenter's alarm, and onDestroy
 * unregisters and detaches the presenter. People reach the adapter through refresh(Person), which
 * is called via PersonView and also by UPDATE_PEOPLEINFO events. The settings button stays hidden
 * while the fragment field is set and reappears when back clears it.
 */
package com.melrovo.traffic.warning.ui.activity;

import android.content.res.Configuration;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovo.traffic.R;
import com.melrovo.traffic.warning.abs.CommListener;
import com.melrovo.traffic.warning.base.BaseActivity;
import com.melrovo.traffic.warning.bean.Person;
import com.melrovo.traffic.warning.injection.component.ApplicationComponent;
import com.melrovo.traffic.warning.injection.component.DaggerActivityComponent;
import com.melrovo.traffic.warning.injection.module.ActivityModule;
import com.melrovo.traffic.warning.module.EventConstant;
import com.melrovo.traffic.warning.module.EventMessage;
import com.melrovo.traffic.warning.ui.adapter.PersonViewAdapter;
import com.melrovo.traffic.warning.ui.adapter.PhotoWallDecoration;
import com.melrovo.traffic.warning.ui.fragment.SettingsFragment;
import com.melrovo.traffic.warning.ui.presenter.MainPresenter;
import com.melrovo.traffic.warning.ui.view.PersonView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 人员列表界面
 */

public class MainActivity extends BaseActivity implements PersonView,CommListener {
    /**
     * Span counts for GridLayoutManager; each is also passed to PhotoWallDecoration so both use
     * the same column count.
     */
    private static final int LIST_PORT_COLUMN = 1;//列表分栏数
    private static final int LIST_LAND_COLUMN = 2;
    private static final int MAX_CACHE_SIZE = 4;
    private static final String TAG = "MainActivity";

    @BindView(R.id.person_list)
    RecyclerView recyclerView;
    @BindView(R.id.settingbtn)
    Button settingbtn;

    @Inject
    PersonViewAdapter personViewAdapter;
    @Inject
    MainPresenter mPresenter;

    private SettingsFragment settingsFragment;
    private FragmentManager fragmentManager;

    @Override
    protected void setupActivityComponent(ApplicationComponent applicationComponent) {
        // Fills personViewAdapter and mPresenter; configView and attachView dereference both, so
        // this must run before them.
        DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this,MAX_CACHE_SIZE))
                .applicationComponent(applicationComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initData() {
        fragmentManager = getSupportFragmentManager();
        //注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    public void configView() {

        // Orientation is checked each time configView runs, giving one column in portrait and two
        // in landscape.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            recyclerView.setLayoutManager(new GridLayoutManager(this, LIST_LAND_COLUMN));
            recyclerView.addItemDecoration(new PhotoWallDecoration(LIST_LAND_COLUMN, 226, 0, true));
        } else {
            //竖屏
            recyclerView.setLayoutManager(new GridLayoutManager(this, LIST_PORT_COLUMN));
            recyclerView.addItemDecoration(new PhotoWallDecoration(LIST_PORT_COLUMN, 64, 64, true));
        }

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(personViewAdapter);

        mPresenter.startAlarm();
    }

    @Override
    public void attachView() {
        mPresenter.attachView(this);
    }

    /**
     * Hiding the button stops another press from opening settings again while they are already
     * open; onBackPressed shows it again.
     */
    @OnClick(R.id.settingbtn)
    void settings() {
        showSettingFragment();
        settingbtn.setVisibility(View.GONE);
    }

    @Override
    public void refresh(Person person) {
        personViewAdapter.addPerson(person);
    }

    @Override
    public void onBackPressed() {
        // A non-null settingsFragment means settings are open, so back closes them instead of
        // leaving the activity.
        if (settingsFragment != null) {
            hideSettingFragment();
            settingbtn.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData; without it EventBus keeps holding the
        // destroyed activity and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
    }

    private void showSettingFragment() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace clears whatever is in the R.id.viewroot container, and the field keeps this
        // instance so hideSettingFragment can remove it.
        settingsFragment = new SettingsFragment();
        fragmentTransaction.replace(R.id.viewroot, settingsFragment);
        fragmentTransaction.commit();
    }

    private void hideSettingFragment() {
        if (settingsFragment != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(settingsFragment);
            fragmentTransaction.commit();
            // Clearing the field lets the next back press fall through to the default handling.
            settingsFragment = null;
        }
    }

    /**
     * MAIN mode delivers on the main thread, so the adapter may be changed even when the event was
     * posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // a new person arrived
        if(eventMessage.event == EventConstant.UPDATE_PEOPLEINFO){
            // The cast is unchecked. An UPDATE_PEOPLEINFO message whose data is not a Person throws
            // ClassCastException.
            refresh((Person)eventMessage.data);
        }
    }

    /**
     * The no-argument CommListener refresh restarts the presenter's alarm; it does not reload the
     * list.
     */
    @Override
    public void refresh() {
        mPresenter.startAlarm();
    }

    @Override
    public int getLayoutId() {
        // The layout must contain person_list and settingbtn for binding, plus the viewroot
        // container that the settings fragment uses.
        return R.layout.activity_main;
    }
}
