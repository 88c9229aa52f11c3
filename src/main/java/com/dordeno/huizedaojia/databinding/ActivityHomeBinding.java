/*
 * Binds the views of the activity_home layout to typed final fields. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up six required views in
 * alphabetical order of id name and throws a NullPointerException naming the first one it cannot
 * find. When every lookup succeeds, it casts the root to LinearLayout and passes it with the six
 * views to the private constructor, so each instance holds a full set of non-null views from one
 * inflated tree.
 */
package com.dordeno.huizedaojia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.view.BottomBarRadioButton;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup mainRg;

  @NonNull
  public final BottomBarRadioButton radioGongzuotai;

  @NonNull
  public final BottomBarRadioButton radioHome;

  @NonNull
  public final BottomBarRadioButton radioMy;

  @NonNull
  public final FrameLayout rlContent;

  @NonNull
  public final View vRedCircleMessage;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup returned
   * non-null.
   */
  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup mainRg,
      @NonNull BottomBarRadioButton radioGongzuotai, @NonNull BottomBarRadioButton radioHome,
      @NonNull BottomBarRadioButton radioMy, @NonNull FrameLayout rlContent,
      @NonNull View vRedCircleMessage) {
    this.rootView = rootView;
    this.mainRg = mainRg;
    this.radioGongzuotai = radioGongzuotai;
    this.radioHome = radioHome;
    this.radioMy = radioMy;
    this.rlContent = rlContent;
    this.vRedCircleMessage = vRedCircleMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching mean the root gets no parent layout params, and the caller
    // must add getRoot() to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params here, and the
    // addView below does the attaching, so attachToParent true needs a non-null parent or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // The break leaves id at the failed lookup: if main_rg is found but radio_gongzuotai is not,
    // id holds R.id.radio_gongzuotai and the later views are never searched.
    missingId: {
      id = R.id.main_rg;
      RadioGroup mainRg = ViewBindings.findChildViewById(rootView, id);
      if (mainRg == null) {
        break missingId;
      }

      id = R.id.radio_gongzuotai;
      BottomBarRadioButton radioGongzuotai = ViewBindings.findChildViewById(rootView, id);
      if (radioGongzuotai == null) {
        break missingId;
      }

      id = R.id.radio_home;
      BottomBarRadioButton radioHome = ViewBindings.findChildViewById(rootView, id);
      if (radioHome == null) {
        break missingId;
      }

      id = R.id.radio_my;
      BottomBarRadioButton radioMy = ViewBindings.findChildViewById(rootView, id);
      if (radioMy == null) {
        break missingId;
      }

      id = R.id.rl_content;
      FrameLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.v_red_circle_message;
      View vRedCircleMessage = ViewBindings.findChildViewById(rootView, id);
      if (vRedCircleMessage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here
      // even when all six views exist.
      return new ActivityHomeBinding((LinearLayout) rootView, mainRg, radioGongzuotai, radioHome,
          radioMy, rlContent, vRedCircleMessage);
    }
    // getResourceName turns the int into its package:type/entry name, so for the case above the
    // message ends in id/radio_gongzuotai rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
