/*
 * Inflates or wraps the item_server_manage layout and holds its LinearLayout root with two
 * required children, isHave and title. Both inflate overloads end in bind, which looks the
 * children up by id and either builds the binding or throws, so an instance never has a null
 * field.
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

public final class ItemServerManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView isHave;

  @NonNull
  public final TextView title;

  private ItemServerManageBinding(@NonNull LinearLayout rootView, @NonNull ImageView isHave,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.isHave = isHave;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Passing false makes inflate return the inflated
    // root rather than the parent, and the root is attached by hand below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_server_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServerManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.is_have;
      ImageView isHave = ViewBindings.findChildViewById(rootView, id);
      if (isHave == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemServerManageBinding((LinearLayout) rootView, isHave, title);
    }
    // getResourceName gives the full resource name, so a missing title yields a message ending in
    // id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
