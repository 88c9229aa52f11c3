/*
 * Fills ActivityTimerCount's three view fields from the window's decor view or from a given root,
 * and clears them in unbind. No click listeners are attached here, because the activity sets its
 * own listeners in initView. A second unbind throws IllegalStateException.
 */
package com.dordeno.huizedaojia.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordeno.huizedaojia.R;

public class ActivityTimerCount_ViewBinding implements Unbinder {
  private ActivityTimerCount target;

  public ActivityTimerCount_ViewBinding(ActivityTimerCount target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityTimerCount_ViewBinding(ActivityTimerCount target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view's type does not match.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityTimerCount target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_back = null;
    target.iv_play = null;
  }
}
