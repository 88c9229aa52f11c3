/*
 * Binds the popup_list_map_item layout, a LinearLayout root with three required children: a nested
 * LinearLayout kept as LlTemp, the ImageView ivImage and the TextView tvText. bind resolves them
 * by id in that order and either builds the binding or throws for the first id not found.
 */
package com.dordeno.huizedaojia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordeno.huizedaojia.R;

public final class PopupListMapItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LlTemp;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvText;

  private PopupListMapItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LlTemp,
      @NonNull ImageView ivImage, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.LlTemp = LlTemp;
    this.ivImage = ivImage;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupListMapItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupListMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root, which bind needs, while parent still shapes
    // its layout params. attachToParent true relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.popup_list_map_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupListMapItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id._ll_temp;
      // The lookup searches the children of rootView, not rootView itself, so LlTemp is a view
      // distinct from the root even though both are LinearLayouts.
      LinearLayout LlTemp = ViewBindings.findChildViewById(rootView, id);
      if (LlTemp == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only with all three children found; the root cast assumes a LinearLayout.
      return new PopupListMapItemBinding((LinearLayout) rootView, LlTemp, ivImage, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
