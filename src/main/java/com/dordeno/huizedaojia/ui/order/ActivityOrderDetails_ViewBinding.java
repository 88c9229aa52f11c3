/*
 * Copies views from an ActivityOrderDetails layout into that activity's fields, and sends taps on
 * four of those views to its onClick method. The one-argument constructor searches the window's
 * decor view, and the two-argument constructor searches whatever root it is given. The constructor
 * keeps each view that received a listener, so unbind can detach it later. unbind then clears
 * every field and listener. Calling unbind a second time throws IllegalStateException, because the
 * first call has already set target to null.
 */
package com.dordeno.huizedaojia.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.view.OrderStatusLineItemView;
import com.dordeno.huizedaojia.view.OrderStatusView;

public class ActivityOrderDetails_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private ActivityOrderDetails target;

  /**
   * These four views are stored only so unbind can remove their listeners. ll_sos and nav have no
   * field on the target, so these references are the only ones kept for them.
   */
  private View btn1ClickView;
  private View btn2ClickView;
  private View sosClickView;
  private View navClickView;

  public ActivityOrderDetails_ViewBinding(ActivityOrderDetails target) {
    // The decor view is the root of the whole window, so every id in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityOrderDetails_ViewBinding(final ActivityOrderDetails target, View source) {
    this.target = target;

    View view;
    // Butterknife's required lookups throw IllegalStateException if the id is absent or the view
    // has a different type. The quoted text names the field in that error.
    target.order_status_view = Utils.findRequiredViewAsType(source, R.id.order_status_view, "field 'order_status_view'", OrderStatusView.class);
    // A single lookup serves both the btn1 field and its click listener. castView checks the type,
    // and the same view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = Utils.castView(view, R.id.tv_btn1, "field 'btn1'", TextView.class);
    btn1ClickView = view;
    // The debouncing listener ignores a second tap that arrives before the first tap's re-enable
    // has run. A quick double tap on the button therefore calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick and pass it the tapped view, so the handler
        // receives which of the four views fired.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = Utils.castView(view, R.id.tv_btn2, "field 'btn2'", TextView.class);
    btn2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.item1 = Utils.findRequiredViewAsType(source, R.id.item1, "field 'item1'", OrderStatusLineItemView.class);
    target.item2 = Utils.findRequiredViewAsType(source, R.id.item2, "field 'item2'", OrderStatusLineItemView.class);
    target.item3 = Utils.findRequiredViewAsType(source, R.id.item3, "field 'item3'", OrderStatusLineItemView.class);
    target.item4 = Utils.findRequiredViewAsType(source, R.id.item4, "field 'item4'", OrderStatusLineItemView.class);
    target.item5 = Utils.findRequiredViewAsType(source, R.id.item5, "field 'item5'", OrderStatusLineItemView.class);
    target.ll_btn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'll_btn'", LinearLayout.class);
    target.order_user = Utils.findRequiredViewAsType(source, R.id.order_user, "field 'order_user'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
    target.server_time = Utils.findRequiredViewAsType(source, R.id.server_time, "field 'server_time'", TextView.class);
    target.server_range = Utils.findRequiredViewAsType(source, R.id.server_range, "field 'server_range'", TextView.class);
    target.taxi_km = Utils.findRequiredViewAsType(source, R.id.taxi_km, "field 'taxi_km'", TextView.class);
    target.taxi_price = Utils.findRequiredViewAsType(source, R.id.taxi_price, "field 'taxi_price'", TextView.class);
    target.project_price = Utils.findRequiredViewAsType(source, R.id.project_price, "field 'project_price'", TextView.class);
    target.pay_price = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'pay_price'", TextView.class);
    target.order_sn = Utils.findRequiredViewAsType(source, R.id.order_sn, "field 'order_sn'", TextView.class);
    target.status_str = Utils.findRequiredViewAsType(source, R.id.status_str, "field 'status_str'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.ll_timer_count = Utils.findRequiredViewAsType(source, R.id.ll_timer_count, "field 'll_timer_count'", LinearLayout.class);
    // ll_sos and nav are looked up only to attach a click listener. Their description mentions
    // only the method, since they are not assigned to any field.
    view = Utils.findRequiredView(source, R.id.ll_sos, "method 'onClick'");
    sosClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav, "method 'onClick'");
    navClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityOrderDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails the null check above.
    this.target = null;

    // Setting every field to null lets the activity drop its references to views it no longer
    // uses.
    target.order_status_view = null;
    target.btn1 = null;
    target.btn2 = null;
    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.item4 = null;
    target.item5 = null;
    target.ll_btn = null;
    target.order_user = null;
    target.phone = null;
    target.address = null;
    target.order_time = null;
    target.server_time = null;
    target.server_range = null;
    target.taxi_km = null;
    target.taxi_price = null;
    target.project_price = null;
    target.pay_price = null;
    target.order_sn = null;
    target.status_str = null;
    target.recyclerView = null;
    target.tv_time = null;
    target.iv_play = null;
    target.ll_timer_count = null;

    // Removing the listeners breaks the chain from each view, through its anonymous listener, back
    // to the target activity.
    btn1ClickView.setOnClickListener(null);
    btn1ClickView = null;
    btn2ClickView.setOnClickListener(null);
    btn2ClickView = null;
    sosClickView.setOnClickListener(null);
    sosClickView = null;
    navClickView.setOnClickListener(null);
    navClickView = null;
  }
}
