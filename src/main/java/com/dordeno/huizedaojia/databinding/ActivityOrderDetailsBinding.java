/*
 * Binds the activity_order_details layout to 28 typed final fields: fifteen TextViews, five
 * OrderStatusLineItemView items, an OrderStatusView, a RecyclerView, a TitleBar, an ImageView and
 * four LinearLayout containers. The inflate overloads produce the view tree and pass its root to
 * bind. bind checks the ids in alphabetical order of id name and stops at the first absent one
 * with a NullPointerException that names it. Only when all 28 are found does it cast the root to
 * LinearLayout and build the binding through the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.view.OrderStatusLineItemView;
import com.dordeno.huizedaojia.view.OrderStatusView;
import com.dordeno.huizedaojia.view.TitleBar;

public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * Not public; callers reach the root through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * item1 through item5 share one type but are five separate lookups, and each id must be present
   * or bind throws.
   */
  @NonNull
  public final OrderStatusLineItemView item1;

  @NonNull
  public final OrderStatusLineItemView item2;

  @NonNull
  public final OrderStatusLineItemView item3;

  @NonNull
  public final OrderStatusLineItemView item4;

  @NonNull
  public final OrderStatusLineItemView item5;

  @NonNull
  public final ImageView ivPlay;

  /**
   * llBtn, llSos, llTimerCount and nav are bound as LinearLayout, so the views under those ids
   * must be LinearLayouts or their lookups throw ClassCastException.
   */
  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llSos;

  @NonNull
  public final LinearLayout llTimerCount;

  @NonNull
  public final LinearLayout nav;

  @NonNull
  public final TextView orderSn;

  @NonNull
  public final OrderStatusView orderStatusView;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView orderUser;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView projectPrice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView serverRange;

  @NonNull
  public final TextView serverTime;

  @NonNull
  public final TextView statusStr;

  @NonNull
  public final TextView taxiKm;

  @NonNull
  public final TextView taxiPrice;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBtn1;

  @NonNull
  public final TextView tvBtn2;

  @NonNull
  public final TextView tvTime;

  /**
   * Twenty-nine parameters are matched by position from the call at the end of bind; many share
   * the type TextView, so swapping two arguments there still compiles but binds the wrong views.
   */
  private ActivityOrderDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull OrderStatusLineItemView item1, @NonNull OrderStatusLineItemView item2,
      @NonNull OrderStatusLineItemView item3, @NonNull OrderStatusLineItemView item4,
      @NonNull OrderStatusLineItemView item5, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llSos,
      @NonNull LinearLayout llTimerCount, @NonNull LinearLayout nav, @NonNull TextView orderSn,
      @NonNull OrderStatusView orderStatusView, @NonNull TextView orderTime,
      @NonNull TextView orderUser, @NonNull TextView payPrice, @NonNull TextView phone,
      @NonNull TextView projectPrice, @NonNull RecyclerView recyclerView,
      @NonNull TextView serverRange, @NonNull TextView serverTime, @NonNull TextView statusStr,
      @NonNull TextView taxiKm, @NonNull TextView taxiPrice, @NonNull TitleBar titleBar,
      @NonNull TextView tvBtn1, @NonNull TextView tvBtn2, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.address = address;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.ivPlay = ivPlay;
    this.llBtn = llBtn;
    this.llSos = llSos;
    this.llTimerCount = llTimerCount;
    this.nav = nav;
    this.orderSn = orderSn;
    this.orderStatusView = orderStatusView;
    this.orderTime = orderTime;
    this.orderUser = orderUser;
    this.payPrice = payPrice;
    this.phone = phone;
    this.projectPrice = projectPrice;
    this.recyclerView = recyclerView;
    this.serverRange = serverRange;
    this.serverTime = serverTime;
    this.statusStr = statusStr;
    this.taxiKm = taxiKm;
    this.taxiPrice = taxiPrice;
    this.titleBar = titleBar;
    this.tvBtn1 = tvBtn1;
    this.tvBtn2 = tvBtn2;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root carries no parent layout params until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater; the addView below attaches instead, and a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Twenty-eight lookups run in alphabetical order of id name and the first null ends the block,
    // so with several views absent only the earliest is reported; e.g. with nav and phone both
    // missing, the message names nav.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.item1;
      // The result is cast on assignment, so an id present with a different view class fails with
      // ClassCastException, not with the missing-view message.
      OrderStatusLineItemView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      OrderStatusLineItemView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      OrderStatusLineItemView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      OrderStatusLineItemView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      OrderStatusLineItemView item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_sos;
      LinearLayout llSos = ViewBindings.findChildViewById(rootView, id);
      if (llSos == null) {
        break missingId;
      }

      id = R.id.ll_timer_count;
      LinearLayout llTimerCount = ViewBindings.findChildViewById(rootView, id);
      if (llTimerCount == null) {
        break missingId;
      }

      id = R.id.nav;
      LinearLayout nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.order_sn;
      TextView orderSn = ViewBindings.findChildViewById(rootView, id);
      if (orderSn == null) {
        break missingId;
      }

      id = R.id.order_status_view;
      OrderStatusView orderStatusView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusView == null) {
        break missingId;
      }

      id = R.id.order_time;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.order_user;
      TextView orderUser = ViewBindings.findChildViewById(rootView, id);
      if (orderUser == null) {
        break missingId;
      }

      id = R.id.pay_price;
      TextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.project_price;
      TextView projectPrice = ViewBindings.findChildViewById(rootView, id);
      if (projectPrice == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.server_range;
      TextView serverRange = ViewBindings.findChildViewById(rootView, id);
      if (serverRange == null) {
        break missingId;
      }

      id = R.id.server_time;
      TextView serverTime = ViewBindings.findChildViewById(rootView, id);
      if (serverTime == null) {
        break missingId;
      }

      id = R.id.status_str;
      TextView statusStr = ViewBindings.findChildViewById(rootView, id);
      if (statusStr == null) {
        break missingId;
      }

      id = R.id.taxi_km;
      TextView taxiKm = ViewBindings.findChildViewById(rootView, id);
      if (taxiKm == null) {
        break missingId;
      }

      id = R.id.taxi_price;
      TextView taxiPrice = ViewBindings.findChildViewById(rootView, id);
      if (taxiPrice == null) {
        break missingId;
      }

      // title_bar, tv_btn1, tv_btn2 and tv_time are the last four checks, so a missing tv_time is
      // detected only after the other 27 views were found.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_btn1;
      TextView tvBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn1 == null) {
        break missingId;
      }

      id = R.id.tv_btn2;
      TextView tvBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn2 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException, and the argument order must follow the constructor's parameter
      // list.
      return new ActivityOrderDetailsBinding((LinearLayout) rootView, address, item1, item2, item3,
          item4, item5, ivPlay, llBtn, llSos, llTimerCount, nav, orderSn, orderStatusView,
          orderTime, orderUser, payPrice, phone, projectPrice, recyclerView, serverRange,
          serverTime, statusStr, taxiKm, taxiPrice, titleBar, tvBtn1, tvBtn2, tvTime);
    }
    // id still holds the failed lookup, e.g. R.id.tv_btn2 if every view up to tv_btn1 was found,
    // and getResourceName renders it as package:type/entry, ending in id/tv_btn2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
