/*
 * Binds ActivityLiuShui's refresh layout and list fields to views found under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. A view that is missing or has the wrong type fails at lookup instead of leaving a
 * null field.
 */
package com.dordeno.huizedaojia.ui.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordeno.huizedaojia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityLiuShui_ViewBinding implements Unbinder {
  private ActivityLiuShui target;

  public ActivityLiuShui_ViewBinding(ActivityLiuShui target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityLiuShui_ViewBinding(ActivityLiuShui target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivityLiuShui target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
