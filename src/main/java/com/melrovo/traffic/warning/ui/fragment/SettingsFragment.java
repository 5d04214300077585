/*
 * Screen for editing one camera's address, port, user name and password. The fragment injects its
 * presenter and hands itself over as the view. It then asks the presenter to load the cached
 * cameras, and showInfo fills the four fields from the first one. Saving reads the fields back
 * into a single camera named device1 and hands it to the presenter for the cache. It then tells
 * the host activity to refresh through CommListener and leaves the screen the way the back button
 * does.
 */
package com.melrovo.traffic.warning.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovo.traffic.R;
import com.melrovo.traffic.warning.abs.CommListener;
import com.melrovo.traffic.warning.base.BaseFragment;
import com.melrovo.traffic.warning.bean.NormalIPC;
import com.melrovo.traffic.warning.injection.component.ApplicationComponent;
import com.melrovo.traffic.warning.injection.component.DaggerActivityComponent;
import com.melrovo.traffic.warning.injection.module.ActivityModule;
import com.melrovo.traffic.warning.ui.presenter.SettingPresenter;
import com.melrovo.traffic.warning.ui.view.SettingView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * <pre>
 *     desc   : SettingsFragment 界面
 * </pre>
 */
public class SettingsFragment extends BaseFragment
        implements SettingView {
    @BindView(R.id.et_ip)
    EditText et_ip;
    @BindView(R.id.et_port)
    EditText et_port;
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_password)
    EditText et_password;


    @Inject
    SettingPresenter presenter;

    @Override
    protected void setupActivityComponent(ApplicationComponent appComponent) {
        // Builds an activity component from the host activity and the application component, then
        // injects presenter. getActivity() must be non-null here, so this only works while the
        // fragment is attached.
        DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .applicationComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.settingview;
    }
    @Override
    public void attachView() {
        presenter.attachView(this);
    }

    @Override
    public void initData() {
    }
    @Override
    public void configView() {
        presenter.getDataFromACache();
    }


    @OnClick(R.id.backbtn)
    void backbtn() {
        getActivity().onBackPressed();
    }



    @OnClick(R.id.savebtn)
    void save() {
        // The presenter gets a one-element list, because this screen edits a single camera, saved
        // under the name device1.
        List<NormalIPC> info = new ArrayList<>();
        info.add(getInfo("device1",et_ip,et_port,et_username,et_password));
        presenter.setDataToACache(info);
        Toast.makeText(context,getResources().getString(R.string.save_success),Toast.LENGTH_SHORT).show();
        // The host is told to refresh before backbtn leaves this screen. listener is set in
        // onAttach.
        listener.refresh();
        backbtn();
    }

    @Override
    public void showInfo(List<NormalIPC> data) {
        // Only one camera is edited here: the first stored one.
        if (data.isEmpty()) {
            return;
        }
        NormalIPC ipc = data.get(0);
        et_ip.setText(ipc.getmIpAddress());
        et_port.setText(ipc.getmPortNo() + "");
        et_username.setText(ipc.getmUserName());
        et_password.setText(ipc.getmPassWord());
    }

    CommListener listener;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement CommListener; any other context makes this cast throw
        // ClassCastException.
        listener=(CommListener)context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    List<NormalIPC> list;
    private NormalIPC getInfo(String deviceName,TextView ipet,TextView portet,TextView usernameet,TextView passwordet) {
         String strIp = ipet.getText().toString();
         // An empty port field gives 0; otherwise the text is parsed, so "8000" gives 8000.
         int port = TextUtils.isEmpty(portet.getText().toString()) ? 0 : Integer.parseInt(portet.getText().toString());
         String strUsername= usernameet.getText().toString();
         String strPassword= passwordet.getText().toString();
        return new NormalIPC(deviceName,strIp, port,strUsername, strPassword);
    }
}
