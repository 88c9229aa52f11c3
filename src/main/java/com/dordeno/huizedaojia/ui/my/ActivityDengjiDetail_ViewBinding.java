/*
 * Connects ActivityDengjiDetail's six annotated view fields to views in its layout by id, and each
 * lookup fails with an exception if its view is missing. No click handlers are bound here; the
 * back button gets its listener in the activity's initView. unbind clears the fields and refuses
 * to run a second time.
 */
package com.dordeno.huizedaojia.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordeno.huizedaojia.R;

public class ActivityDengjiDetail_ViewBinding implements Unbinder {
    private ActivityDengjiDetail target;

    public ActivityDengjiDetail_ViewBinding(ActivityDengjiDetail target) {
        // The one-argument form searches the activity's whole window decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityDengjiDetail_ViewBinding(ActivityDengjiDetail target, View source) {
        this.target = target;

        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        // The two spacer views are found without a type check because the activity only sets their
        // layout params.
        target.view_my_bar = Utils.findRequiredView(source, R.id.view_my_bar, "field 'view_my_bar'");
        target.view_my_bar1 = Utils.findRequiredView(source, R.id.view_my_bar1, "field 'view_my_bar1'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ActivityDengjiDetail target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_tips = null;
        target.iv_back = null;
        target.view_my_bar = null;
        target.view_my_bar1 = null;
        target.recyclerView = null;
        target.recyclerView2 = null;
    }
}
