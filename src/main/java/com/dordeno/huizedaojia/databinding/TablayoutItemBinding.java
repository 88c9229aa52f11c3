/*
 * Binds the tablayout_item layout: a RelativeLayout root with two required TextViews, tvTabTitle
 * and tvTabTitleNum. The inflate overloads create the tree, and bind resolves both children by id,
 * returning a binding only when both are found.
 */
package com.dordeno.huizedaojia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordeno.huizedaojia.R;

public final class TablayoutItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTabTitle;

  @NonNull
  public final TextView tvTabTitleNum;

  private TablayoutItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTabTitle,
      @NonNull TextView tvTabTitleNum) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
    this.tvTabTitleNum = tvTabTitleNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the inflated root for bind. The parent only
    // shapes layout params, and attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.tablayout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablayoutItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // TablayoutItemIndicatorBinding looks up the same R.id.tv_tab_title constant; this works in
      // both because each lookup is scoped to the root it is given.
      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      id = R.id.tv_tab_title_num;
      TextView tvTabTitleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitleNum == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new TablayoutItemBinding((RelativeLayout) rootView, tvTabTitle, tvTabTitleNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
