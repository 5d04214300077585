/*
 * Looks up TrafficActivity's six views in the source view and makes a title tap call settings().
 * unbind clears the views and the listener and can run only once.
 */
package com.melrovo.traffic.warning.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovo.traffic.R;

public class TrafficActivity_ViewBinding<T extends TrafficActivity> implements Unbinder {
  protected T target;

  private View view2131165334;

  @UiThread
  public TrafficActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title is both a bound field and a click target, so it is looked up once and used for
    // both; a missing view throws with this description.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'settings'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    // Held separately so that unbind can detach the listener even after target.title has been
    // nulled.
    view2131165334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settings();
      }
    });
    // Each remaining lookup throws if its view is absent or is not of the expected class.
    target.arrived = Utils.findRequiredViewAsType(source, R.id.arrived, "field 'arrived'", TextView.class);
    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
    target.leave = Utils.findRequiredViewAsType(source, R.id.leave, "field 'leave'", TextView.class);
    target.currentStatus = Utils.findRequiredViewAsType(source, R.id.currentStatus, "field 'currentStatus'", TextView.class);
    target.warning_bg = Utils.findRequiredViewAsType(source, R.id.warning_bg, "field 'warning_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.arrived = null;
    target.current = null;
    target.leave = null;
    target.currentStatus = null;
    target.warning_bg = null;

    view2131165334.setOnClickListener(null);
    view2131165334 = null;

    this.target = null;
  }
}
