/*
 * Binds the five view fields of a PersonViewHolder by looking up each id in the given row view,
 * and clears them again on unbind. Butter Knife's findRequiredViewAsType throws if an id is not
 * found, and the error message names the field. unbind nulls every field and then the stored
 * target, so a second call to unbind throws IllegalStateException.
 */
package com.melrovo.traffic.warning.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovo.traffic.R;

public class PersonViewAdapter$PersonViewHolder_ViewBinding<T extends PersonViewAdapter.PersonViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PersonViewAdapter$PersonViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.storage_pic = Utils.findRequiredViewAsType(source, R.id.storage_pic, "field 'storage_pic'", ImageView.class);
    target.capture_pic = Utils.findRequiredViewAsType(source, R.id.capture_pic, "field 'capture_pic'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.department = Utils.findRequiredViewAsType(source, R.id.department, "field 'department'", TextView.class);
    target.sign_time = Utils.findRequiredViewAsType(source, R.id.sign_time, "field 'sign_time'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.storage_pic = null;
    target.capture_pic = null;
    target.name = null;
    target.department = null;
    target.sign_time = null;

    // Target is cleared last, which lets the null check above reject a repeated unbind.
    this.target = null;
  }
}
