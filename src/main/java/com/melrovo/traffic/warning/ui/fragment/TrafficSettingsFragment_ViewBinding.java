/*
 * Ties TrafficSettingsFragment to its inflated layout. The constructor finds the two threshold
 * fields, the device list, the background layout and the title field, stores them in the fragment,
 * and makes the back and save buttons call backbtn and save. unbind nulls those fields, removes
 * both click listeners and clears target, so it can run only once.
 */
package com.melrovo.traffic.warning.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovo.traffic.R;

public class TrafficSettingsFragment_ViewBinding<T extends TrafficSettingsFragment> implements Unbinder {
  protected T target;

  private View view2131165209;

  private View view2131165292;

  @UiThread
  public TrafficSettingsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes findRequiredViewAsType throw, with the quoted
    // field name in the message.
    target.dangerPerNumber = Utils.findRequiredViewAsType(source, R.id.et_dangerPerNumber, "field 'dangerPerNumber'", EditText.class);
    target.warnPerNumber = Utils.findRequiredViewAsType(source, R.id.et_warnPerNumber, "field 'warnPerNumber'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvDevicesInfo, "field 'recyclerView'", RecyclerView.class);
    target.setting_bg = Utils.findRequiredViewAsType(source, R.id.setting_bg, "field 'setting_bg'", RelativeLayout.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'edTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'backbtn'");
    view2131165209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backbtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.savebtn, "method 'save'");
    // view2131165292 keeps the save button so unbind can detach its listener, which drops rapid
    // repeat taps before calling save.
    view2131165292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // After unbind the fragment no longer refers to any view of the unbound layout.
    target.dangerPerNumber = null;
    target.warnPerNumber = null;
    target.recyclerView = null;
    target.setting_bg = null;
    target.edTitle = null;

    view2131165209.setOnClickListener(null);
    view2131165209 = null;
    view2131165292.setOnClickListener(null);
    view2131165292 = null;

    this.target = null;
  }
}
