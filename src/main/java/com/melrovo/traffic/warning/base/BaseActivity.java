/*
 * Abstract full-screen activity that fixes the setup order for every screen: window flags, layout
 * from getLayoutId, view binding, injection from the application component, then the attachView,
 * configView and initData hooks. It hides the navigation and status bars through InfoDisplayApi
 * while the activity exists and turns them back on in onDestroy.
 */
package com.melrovo.traffic.warning.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.melrovo.traffic.TrafficApplication;
import com.melrovo.traffic.warning.injection.component.ApplicationComponent;
import com.hikvision.dmb.display.InfoDisplayApi;

public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(getLayoutId());
        mContext = this;
        // Needs the content view already set, otherwise the bound views cannot be found.
        ButterKnife.bind(this);
        // Injection happens before the hooks below, so subclasses can use injected fields inside
        // attachView, configView and initData.
        setupActivityComponent(TrafficApplication.getInstance().getComponont());
        attachView();
        configView();
        initData();
        //隐藏虚拟键和状态栏
        InfoDisplayApi.setNavigationBarEnable(false);
        InfoDisplayApi.setStatusBarEnable(false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the bars hidden in onCreate when this activity is destroyed.
        InfoDisplayApi.setNavigationBarEnable(true);
        InfoDisplayApi.setStatusBarEnable(true);
    }

    protected abstract void setupActivityComponent(ApplicationComponent component);

    public abstract void attachView();

    public abstract void configView();

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initData();
}
