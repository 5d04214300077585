/*
 * Finds settingbtn and recyclerView in the source view and makes a button click call settings().
 * unbind reverses all of it and may run only once.
 */
package com.melrovo.traffic.warning.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovo.traffic.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View view2131165309;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing; the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.settingbtn, "field 'settingbtn' and method 'settings'");
    target.settingbtn = Utils.castView(view, R.id.settingbtn, "field 'settingbtn'", Button.class);
    // Kept so that unbind can still remove the click listener after target.settingbtn has been
    // nulled.
    view2131165309 = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settings();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.person_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.settingbtn = null;
    target.recyclerView = null;

    view2131165309.setOnClickListener(null);
    view2131165309 = null;

    this.target = null;
  }
}
