/*
 * Binds the activity_login layout, whose root is a NestedScrollView, to typed final fields for two
 * EditTexts, two ImageViews, two TextViews and one plain View. The inflate overloads build the
 * tree and pass its root to bind. bind checks seven ids in order and either throws a
 * NullPointerException naming the first absent one or hands the cast root and all seven views to
 * the private constructor.
 */
package com.dordeno.huizedaojia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordeno.huizedaojia.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * getRoot returns this with the narrower NestedScrollView type, so callers can use scroll
   * methods without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etPhoneCode;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLoginTips;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final View viewTopBar;

  /**
   * Private, so bind's all-found branch is the only caller and each instance has seven non-null
   * views.
   */
  private ActivityLoginBinding(@NonNull NestedScrollView rootView, @NonNull EditText etPhoneCode,
      @NonNull EditText etPhoneNumber, @NonNull ImageView ivBack, @NonNull ImageView ivLoginTips,
      @NonNull TextView tvGetCode, @NonNull TextView tvLogin, @NonNull View viewTopBar) {
    this.rootView = rootView;
    this.etPhoneCode = etPhoneCode;
    this.etPhoneNumber = etPhoneNumber;
    this.ivBack = ivBack;
    this.ivLoginTips = ivLoginTips;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below handles attachToParent, never the inflater; a true flag with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Order decides what is reported: with both EditTexts present but iv_back missing, id is
    // R.id.iv_back at the break and iv_login_tips onward are skipped.
    missingId: {
      id = R.id.et_phone_code;
      EditText etPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneCode == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_login_tips;
      ImageView ivLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginTips == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      View viewTopBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBar == null) {
        break missingId;
      }

      // Throws ClassCastException instead of returning if the view passed to bind is not a
      // NestedScrollView.
      return new ActivityLoginBinding((NestedScrollView) rootView, etPhoneCode, etPhoneNumber,
          ivBack, ivLoginTips, tvGetCode, tvLogin, viewTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
