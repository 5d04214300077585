/*
 * Connects SettingsFragment to its inflated layout. The constructor looks up the four text fields,
 * assigns them to the fragment, and wires the back and save buttons to backbtn and save. unbind
 * reverses all of it and can run only once per binding.
 */
package com.melrovo.traffic.warning.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovo.traffic.R;

public class SettingsFragment_ViewBinding<T extends SettingsFragment> implements Unbinder {
  protected T target;

  private View view2131165209;

  private View view2131165292;

  @UiThread
  public SettingsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the layout lacks the id
    // or the view is of another type.
    target.et_ip = Utils.findRequiredViewAsType(source, R.id.et_ip, "field 'et_ip'", EditText.class);
    target.et_port = Utils.findRequiredViewAsType(source, R.id.et_port, "field 'et_port'", EditText.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'backbtn'");
    // view2131165209 keeps the back button so unbind can clear its listener.
    view2131165209 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling backbtn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backbtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.savebtn, "method 'save'");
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_ip = null;
    target.et_port = null;
    target.et_username = null;
    target.et_password = null;

    view2131165209.setOnClickListener(null);
    view2131165209 = null;
    view2131165292.setOnClickListener(null);
    view2131165292 = null;

    this.target = null;
  }
}
