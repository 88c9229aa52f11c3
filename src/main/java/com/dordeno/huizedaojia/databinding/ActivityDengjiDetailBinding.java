/*
 * Binds the activity_dengji_detail layout to typed fields: a back image, two RecyclerView lists, a
 * tips label and two plain views. inflate builds the tree and passes it to bind, which looks up
 * each of the six children by ID in order and wraps them with the RelativeLayout root. The first
 * missing ID stops bind with an exception naming it.
 */
package com.dordeno.huizedaojia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordeno.huizedaojia.R;

public final class ActivityDengjiDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A second list, separate from recyclerView, with its own ID recyclerView2.
   */
  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView tvTips;

  /**
   * viewMyBar and viewMyBar1 are typed only as View, so any view class under those IDs passes the
   * lookup.
   */
  @NonNull
  public final View viewMyBar;

  @NonNull
  public final View viewMyBar1;

  /**
   * Private; instances come only from bind once every lookup has succeeded.
   */
  private ActivityDengjiDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2,
      @NonNull TextView tvTips, @NonNull View viewMyBar, @NonNull View viewMyBar1) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.tvTips = tvTips;
    this.viewMyBar = viewMyBar;
    this.viewMyBar1 = viewMyBar1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDengjiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDengjiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the root is added to parent afterwards, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dengji_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDengjiDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id still set to that view's ID, which the code after the
    // block reports.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Found as plain View, so this check fails only when the ID is absent, not on a type
      // mismatch.
      id = R.id.view_my_bar;
      View viewMyBar = ViewBindings.findChildViewById(rootView, id);
      if (viewMyBar == null) {
        break missingId;
      }

      id = R.id.view_my_bar1;
      View viewMyBar1 = ViewBindings.findChildViewById(rootView, id);
      if (viewMyBar1 == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; another root type throws ClassCastException.
      return new ActivityDengjiDetailBinding((RelativeLayout) rootView, ivBack, recyclerView,
          recyclerView2, tvTips, viewMyBar, viewMyBar1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
