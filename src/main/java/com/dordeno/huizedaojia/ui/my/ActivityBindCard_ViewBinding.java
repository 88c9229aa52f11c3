/*
 * Connects ActivityBindCard's annotated fields and click handler to views in its layout. The
 * constructor looks up the three input fields by id and attaches debouncing click listeners on
 * selectBank and tv_commit that both forward to target.onClick, which switches on the view id.
 * unbind reverses this by nulling the fields and detaching the listeners, and it may run only
 * once.
 */
package com.dordeno.huizedaojia.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordeno.huizedaojia.R;

public class ActivityBindCard_ViewBinding implements Unbinder {
    private ActivityBindCard target;

    private View view7f08025d;
    private View view7f0802f8;

    public ActivityBindCard_ViewBinding(ActivityBindCard target) {
        // The one-argument form searches the activity's whole window decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityBindCard_ViewBinding(final ActivityBindCard target, View source) {
        this.target = target;

        View view;
        target.edittextName = Utils.findRequiredViewAsType(source, R.id.edittextName, "field 'edittextName'", EditText.class);
        target.edittextNum = Utils.findRequiredViewAsType(source, R.id.edittextNum, "field 'edittextNum'", EditText.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);

        view = Utils.findRequiredView(source, R.id.selectBank, "method 'onClick'");
        // The clickable views are kept in fields so unbind can later detach their listeners.
        view7f08025d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
        view7f0802f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        ActivityBindCard target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edittextName = null;
        target.edittextNum = null;
        target.tvBankName = null;

        view7f08025d.setOnClickListener(null);
        view7f08025d = null;

        view7f0802f8.setOnClickListener(null);
        view7f0802f8 = null;

    }
}
