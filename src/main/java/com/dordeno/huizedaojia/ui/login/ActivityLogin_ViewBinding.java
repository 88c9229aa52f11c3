/*
 * Binds the login screen's views to ActivityLogin's fields by id and clears them on unbind. The
 * one-argument constructor uses the window's decor view as the source. Each lookup fails if its id
 * is missing or the view has the wrong type. unbind nulls the same six fields and clears target,
 * so a second call throws IllegalStateException.
 */
package com.dordeno.huizedaojia.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordeno.huizedaojia.R;

public class ActivityLogin_ViewBinding implements Unbinder {
  private ActivityLogin target;

  @UiThread
  public ActivityLogin_ViewBinding(ActivityLogin target) {
    // Needs the activity's content already set, since the ids are searched under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLogin_ViewBinding(ActivityLogin target, View source) {
    this.target = target;

    // view_top_bar is kept as a plain View, so no type cast is needed; the quoted field name goes
    // into the error message if the id is missing.
    target.view_top_bar = Utils.findRequiredView(source, R.id.view_top_bar, "field 'view_top_bar'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
    target.et_phone_code = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'et_phone_code'", EditText.class);
    target.tv_get_code = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLogin target = this.target;
    // The guard works only because target is cleared right after it; without that, a repeated
    // unbind would null the fields again silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top_bar = null;
    target.iv_back = null;
    target.et_phone_number = null;
    target.et_phone_code = null;
    target.tv_get_code = null;
    target.tv_login = null;
  }
}
