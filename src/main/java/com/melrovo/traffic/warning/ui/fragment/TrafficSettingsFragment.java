/*
 * Settings screen for the traffic warning: two alarm thresholds, a title and a grid of camera rows
 * shown by DeviceAdapter. After injection the presenter gets this fragment as its view, and
 * initData asks it for the cached values. showInfo loads the cameras into the adapter and the
 * thresholds and title into the text fields. save checks that the danger threshold is an int
 * smaller than the warning one and collects every camera row into a map ordered by position. It
 * then passes map, thresholds and title to the presenter, tells the host to refresh and goes back.
 * Tapping the background hides the soft keyboard.
 */
package com.melrovo.traffic.warning.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.melrovo.traffic.warning.ui.adapter.DeviceAdapter;
import com.melrovo.traffic.warning.ui.adapter.GridDecoration;
import com.melrovo.traffic.warning.ui.presenter.TrafficSettingPresenter;
import com.melrovo.traffic.warning.ui.view.TrafficSettingView;
import com.melrovo.traffic.warning.util.ToastUtils;

import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * <pre>
 *     desc   : TrafficSettingsFragment 界面
 * </pre>
 */
public class TrafficSettingsFragment extends BaseFragment
        implements TrafficSettingView {


    private static final int LAYOUT_SPAN_COUNT = 3;
    private static final int LAYOUT_PORT_SPAN_COUNT = 2;
    private static final int GRID_HOR_SPACING = 18;
    private static final int GRID_POR_SPACING = 15;
    @BindView(R.id.et_dangerPerNumber)
    EditText dangerPerNumber;
    @BindView(R.id.et_warnPerNumber)
    EditText warnPerNumber;
    @BindView(R.id.rvDevicesInfo)
    RecyclerView recyclerView;
    @Inject
    TrafficSettingPresenter presenter;
    private DeviceAdapter deviceAdapter;
    @BindView(R.id.setting_bg)
    RelativeLayout setting_bg;
    @BindView(R.id.et_title)
    EditText edTitle;

    @Override
    protected void setupActivityComponent(ApplicationComponent appComponent) {
        // Injects presenter through an activity component built on the host activity and the
        // application component; getActivity() must be non-null here.
        DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .applicationComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.traffice_setting_view;
    }
    @Override
    public void attachView() {
        presenter.attachView(this);
    }

    @Override
    public void initData() {
    presenter.getDataFromACache();
    }
    @Override
    public void configView() {
        deviceAdapter = new DeviceAdapter(context);
        recyclerView.setAdapter(deviceAdapter);
        // Landscape gets 3 columns and portrait gets 2, each with a matching GridDecoration. For
        // any other orientation value neither branch runs, and the list has no layout manager or
        // decoration.
        final int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, LAYOUT_SPAN_COUNT));
            recyclerView.addItemDecoration(new GridDecoration(LAYOUT_SPAN_COUNT, GRID_HOR_SPACING, GRID_POR_SPACING, false));
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, LAYOUT_PORT_SPAN_COUNT));
            recyclerView.addItemDecoration(new GridDecoration(LAYOUT_PORT_SPAN_COUNT, GRID_HOR_SPACING, GRID_POR_SPACING, false));
        }
        setting_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSystemSoftKeyboard(getActivity());
            }
        });
    }

    /**
     * 关闭键盘
     */
    public static void hideSystemSoftKeyboard(Activity activity)
    {
        // 键盘显示后才能关闭
        View focusView = activity.getCurrentFocus();
        // Hiding needs a focused view with a window token, because hideSoftInputFromWindow works
        // on a window token. With nothing focused or the input method inactive, the call is
        // skipped.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null && imm.isActive() && focusView != null
                && focusView.getWindowToken() != null)
        {
            // HIDE_NOT_ALWAYS leaves in place a keyboard that was opened with SHOW_FORCED.
            imm.hideSoftInputFromWindow(focusView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    @OnClick(R.id.backbtn)
    void backbtn() {
        getActivity().onBackPressed();
    }



    @OnClick(R.id.savebtn)
    void save() {
        // Both thresholds must parse as int. Empty or non-numeric text shows the input error and
        // saves nothing.
        int dangerNum;
        int warningNum;
        try {
            dangerNum=  Integer.parseInt(dangerPerNumber.getText().toString());
            warningNum=  Integer.parseInt(warnPerNumber.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.showTextLong(context,getResources().getString(R.string.alarm_input_error));
            return;
        }
        // The danger threshold must be strictly below the warning threshold. Danger 5 with warning
        // 10 passes, while 10 with 10 or 12 with 10 is rejected with the same error and nothing is
        // saved.
        if (dangerNum>=warningNum){
            ToastUtils.showTextLong(context,getResources().getString(R.string.alarm_input_error));
            return;
        }
        String title=edTitle.getText().toString();
        // Shorter keys sort first, so "device2" comes before "device10".
        TreeMap<String,NormalIPC> info = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                // Length decides first, and equal lengths fall back to string order. With twelve
                // rows the keys therefore run device0 to device9, then device10 and device11,
                // where plain string order would put device10 and device11 between device1 and
                // device2.
                return a.length() != b.length() ? a.length() - b.length() : a.compareTo(b);
            }
        });
        // Reads every device of the adapter, keyed by adapter position: a row on screen from its
        // fields, a row scrolled out of view as the adapter holds it.
        for (int i=0;i<deviceAdapter.getItemCount();i++){
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            if (holder == null) {
                // The key is "device" plus the adapter position, so position 0 becomes device0 and
                // every row gets its own key.
                info.put("device"+i, deviceAdapter.getItem(i));
                continue;
            }
            // These ids are looked up inside the row's own item view, so each row's fields are
            // read separately from the other rows.
            EditText ipet=holder.itemView.findViewById(R.id.et_ip);
            EditText portet=holder.itemView.findViewById(R.id.et_port);
            EditText usernameet=holder.itemView.findViewById(R.id.et_username);
            EditText passwordet=holder.itemView.findViewById(R.id.et_password);
            // The row's camera keeps an empty name, as a new NormalIPC has; an empty port becomes 0.
            info.put("device"+i, getInfo("",ipet,portet,usernameet,passwordet));
        }
        presenter.setDataToACache(info,dangerNum,warningNum,title);
        Toast.makeText(context,getResources().getString(R.string.save_success),Toast.LENGTH_SHORT).show();
        listener.refresh();
        backbtn();
    }


    CommListener listener;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement CommListener, or this cast throws ClassCastException;
        // save relies on listener being set.
        listener=(CommListener)context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }
    @Override
    public void showInfo(List<NormalIPC> data,int dangerPerNum,int warnPerNum,String title) {
        // Clearing first keeps rows from an earlier load from staying in the list. deviceAdapter
        // exists only after configView, so configView must run before this.
        deviceAdapter.clear();
        deviceAdapter.addItem(data);
        // The int thresholds are shown as decimal text, which save parses back.
        dangerPerNumber.setText(dangerPerNum+"");
        warnPerNumber.setText(warnPerNum+"");
        edTitle.setText(title+"");
    }
    List<NormalIPC> list;
    private NormalIPC getInfo(String deviceName,TextView ipet,TextView portet,TextView usernameet,TextView passwordet) {
        String strIp = ipet.getText().toString();
        // An empty port field becomes 0, so a blank row saves port 0, while "554" becomes 554.
        int port = TextUtils.isEmpty(portet.getText().toString()) ? 0 : Integer.parseInt(portet.getText().toString());
        String strUsername= usernameet.getText().toString();
        String strPassword= passwordet.getText().toString();
        return new NormalIPC(deviceName,strIp, port,strUsername, strPassword);
    }

}
