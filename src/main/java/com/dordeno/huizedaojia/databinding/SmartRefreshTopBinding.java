/*
 * Binds the smart_refresh_top layout, whose LinearLayout root has no bound children, so the
 * binding holds only that root. bind skips any id lookup and just checks for null and casts.
 */
package com.dordeno.huizedaojia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordeno.huizedaojia.R;

public final class SmartRefreshTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SmartRefreshTopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartRefreshTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartRefreshTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smart_refresh_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartRefreshTopBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected with a plain
    // message instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new SmartRefreshTopBinding((LinearLayout) rootView);
  }
}
