/*
 * Connects ActivityServerManage to its layout. It looks up the four view fields from a root view
 * and routes clicks on the start-time, end-time and confirm buttons to the activity's onClick. The
 * clicked views are kept in fields so that unbind can detach their listeners and clear every
 * reference.
 */
package com.dordeno.huizedaojia.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordeno.huizedaojia.R;

public class ActivityServerManage_ViewBinding implements Unbinder {
    private ActivityServerManage target;

    /**
     * These three fields hold the views whose click listeners unbind must remove.
     */
    private View view7f080081;
    private View view7f080080;
    private View view7f08007c;

    public ActivityServerManage_ViewBinding(ActivityServerManage target) {
        // With no root given, the activity window's decor view is searched, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityServerManage_ViewBinding(final ActivityServerManage target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if a view is missing or has the wrong type, so a layout
        // change that drops one of these ids fails here at binding time.
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_start_time, "method 'onClick'");
        view7f080081 = view;
        // The debouncing listener filters rapid repeat clicks before calling onClick, so a double
        // tap on confirm does not send two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_end_time, "method 'onClick'");
        view7f080080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onClick'");
        view7f08007c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityServerManage target = this.target;
        // A second unbind call finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.editText = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.recyclerView = null;

        view7f080081.setOnClickListener(null);
        view7f080081 = null;
        view7f080080.setOnClickListener(null);
        view7f080080 = null;
        view7f08007c.setOnClickListener(null);
        view7f08007c = null;
    }
}
