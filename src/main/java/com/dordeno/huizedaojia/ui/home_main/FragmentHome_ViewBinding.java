/*
 * Binds eighteen view fields of FragmentHome to views found by id in a given root view, and unbind
 * sets the same eighteen fields back to null. The constructor fills them all at once. unbind can
 * succeed only once, because it drops its target reference before clearing the fields.
 */
package com.dordeno.huizedaojia.ui.home_main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordeno.huizedaojia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentHome_ViewBinding implements Unbinder {
  private FragmentHome target;

  public FragmentHome_ViewBinding(FragmentHome target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source view or if the view is not
    // of the requested class. Because of this, a layout that lacks any of these ids fails at
    // binding time rather than later.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_loc = Utils.findRequiredViewAsType(source, R.id.tv_loc, "field 'tv_loc'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.iv_kaiguan = Utils.findRequiredViewAsType(source, R.id.iv_kaiguan, "field 'iv_kaiguan'", ImageView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
    target.tv_dangqian_dengji = Utils.findRequiredViewAsType(source, R.id.tv_dangqian_dengji, "field 'tv_dangqian_dengji'", TextView.class);
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.iv_weizhi_shezhi = Utils.findRequiredViewAsType(source, R.id.iv_weizhi_shezhi, "field 'iv_weizhi_shezhi'", ImageView.class);
    target.iv_fuwu_guanli = Utils.findRequiredViewAsType(source, R.id.iv_fuwu_guanli, "field 'iv_fuwu_guanli'", ImageView.class);
    target.iv_yijian_qiujiu = Utils.findRequiredViewAsType(source, R.id.iv_yijian_qiujiu, "field 'iv_yijian_qiujiu'", ImageView.class);
    // The pull-to-refresh container comes from the scwang SmartRefreshLayout library, so the
    // layout must use that class for this id.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentHome target = this.target;
    // The target is copied and then nulled before any field is cleared, so a repeated unbind
    // throws "Bindings already cleared." instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views, so code that reads these
    // fields after unbind gets null.
    target.tv_name = null;
    target.tv_time = null;
    target.tv_loc = null;
    target.iv_status = null;
    target.iv_kaiguan = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.tv_dangqian_dengji = null;
    target.ll_1 = null;
    target.iv_weizhi_shezhi = null;
    target.iv_fuwu_guanli = null;
    target.iv_yijian_qiujiu = null;
    target.smartRefreshLayout = null;
  }
}
