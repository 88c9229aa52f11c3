/*
 * Binds ActivityAboutUs's single text field by id and clears it again on unbind. The one-argument
 * constructor searches the window's decor view.
 */
package com.dordeno.huizedaojia.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordeno.huizedaojia.R;

public class ActivityAboutUs_ViewBinding implements Unbinder {
  private ActivityAboutUs target;

  @UiThread
  public ActivityAboutUs_ViewBinding(ActivityAboutUs target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAboutUs_ViewBinding(ActivityAboutUs target, View source) {
    this.target = target;

    // The lookup fails, naming the field, if tv_version is absent from source or is not a
    // TextView.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAboutUs target = this.target;
    // Clearing target right after this check makes a second unbind throw instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;
  }
}
