/*
 * Binds FragmentHomeOrder's iv_status field to the R.id.iv_status ImageView in the given view,
 * which fails if it is missing or of another type. unbind nulls the field, and a second call to
 * unbind throws IllegalStateException.
 */
package com.dordeno.huizedaojia.ui.home_main;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordeno.huizedaojia.R;

public class FragmentHomeOrder_ViewBinding implements Unbinder {
  private FragmentHomeOrder target;

  public FragmentHomeOrder_ViewBinding(FragmentHomeOrder target, View source) {
    this.target = target;

    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragmentHomeOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_status = null;
  }
}
