/*
 * Inflates or wraps the item_upload_view layout, whose RelativeLayout root holds three ImageViews
 * and a ProgressUpload, and keeps each as a final field. The inflate overloads funnel into bind,
 * which resolves the four children in a fixed order and builds the binding only when every one is
 * found; otherwise it throws for the first id that was absent.
 */
package com.dordeno.huizedaojia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.view.ProgressUpload;

public final class ItemUploadViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idGridDel;

  @NonNull
  public final ImageView idGridImg;

  @NonNull
  public final ImageView ivVideoPicSign;

  @NonNull
  public final ProgressUpload progressUpload;

  private ItemUploadViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idGridDel,
      @NonNull ImageView idGridImg, @NonNull ImageView ivVideoPicSign,
      @NonNull ProgressUpload progressUpload) {
    this.rootView = rootView;
    this.idGridDel = idGridDel;
    this.idGridImg = idGridImg;
    this.ivVideoPicSign = ivVideoPicSign;
    this.progressUpload = progressUpload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the root gets no parent-derived layout params and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root, which bind expects, while parent is still used to
    // build layout params. attachToParent true calls parent.addView, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_upload_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.id_grid_del;
      ImageView idGridDel = ViewBindings.findChildViewById(rootView, id);
      if (idGridDel == null) {
        break missingId;
      }

      id = R.id.id_grid_img;
      ImageView idGridImg = ViewBindings.findChildViewById(rootView, id);
      if (idGridImg == null) {
        break missingId;
      }

      id = R.id.iv_video_pic_sign;
      ImageView ivVideoPicSign = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPicSign == null) {
        break missingId;
      }

      id = R.id.progress_upload;
      ProgressUpload progressUpload = ViewBindings.findChildViewById(rootView, id);
      if (progressUpload == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type would throw
      // ClassCastException here.
      return new ItemUploadViewBinding((RelativeLayout) rootView, idGridDel, idGridImg,
          ivVideoPicSign, progressUpload);
    }
    // Because lookups run in order, if both id_grid_del and id_grid_img are absent the message
    // names id_grid_del.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
