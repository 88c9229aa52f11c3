/*
 * Binds ActivityMapSetting's map, search box and list fields to views under a root view, and
 * routes clicks on the back and confirm buttons to its onClick; unbind undoes both. The
 * one-argument constructor uses the activity window's decor view as the root. A view that is
 * missing or has the wrong type fails at lookup.
 */
package com.dordeno.huizedaojia.ui.my;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.dordeno.huizedaojia.R;

public class ActivityMapSetting_ViewBinding implements Unbinder {
  private ActivityMapSetting target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View backView;

  private View btnConfirmView;

  public ActivityMapSetting_ViewBinding(ActivityMapSetting target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityMapSetting_ViewBinding(final ActivityMapSetting target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores repeat clicks that come in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityMapSetting target = this.target;
    // Calling unbind twice throws. The activity's fields are set to null before the click
    // listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.editText = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
