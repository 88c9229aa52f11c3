/*
 * Looks up the four view fields of ActivityShenHeStatus from a root view, or from the window's
 * decor view when none is given. A missing view or a view of the wrong type throws during binding.
 * unbind clears the fields and the stored target.
 */
package com.dordeno.huizedaojia.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordeno.huizedaojia.R;

public class ActivityShenHeStatus_ViewBinding implements Unbinder {
    private ActivityShenHeStatus target;

    public ActivityShenHeStatus_ViewBinding(ActivityShenHeStatus target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityShenHeStatus_ViewBinding(ActivityShenHeStatus target, View source) {
        this.target = target;

        target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
        target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
        target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    }

    @Override
    public void unbind() {
        ActivityShenHeStatus target = this.target;
        // Calling unbind a second time throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_commit = null;
        target.tv_1 = null;
        target.tv_2 = null;
        target.iv_type = null;
    }
}
