/*
 * Binds ActivityBankList's RecyclerView field by id and nulls it on unbind. The one-argument
 * constructor searches the window's decor view.
 */
package com.dordeno.huizedaojia.ui.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordeno.huizedaojia.R;

public class ActivityBankList_ViewBinding implements Unbinder {
  private ActivityBankList target;

  @UiThread
  public ActivityBankList_ViewBinding(ActivityBankList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBankList_ViewBinding(ActivityBankList target, View source) {
    this.target = target;

    // The lookup fails, naming the field, if the recyclerView id is missing from source or is not
    // a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBankList target = this.target;
    // Because target is cleared just after this check, a second unbind throws
    // IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
