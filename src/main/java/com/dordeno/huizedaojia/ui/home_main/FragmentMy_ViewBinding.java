/*
 * Wires FragmentMy's view fields to the views of its layout and releases them again. The
 * constructor looks up each view in source by id, checks its type and assigns it to the matching
 * field. unbind nulls the same fields and may run only once per binding.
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

public class FragmentMy_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks the binding as cleared.
   */
  private FragmentMy target;

  /**
   * Each lookup fails at once if the id is absent from source or the view has another type; the
   * quoted field name goes into that error message.
   */
  public FragmentMy_ViewBinding(FragmentMy target, View source) {
    this.target = target;

    target.iv_head_pic = Utils.findRequiredViewAsType(source, R.id.iv_head_pic, "field 'iv_head_pic'", ImageView.class);
    target.iv_head_toushi = Utils.findRequiredViewAsType(source, R.id.iv_head_toushi, "field 'iv_head_toushi'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_shouquan_type = Utils.findRequiredViewAsType(source, R.id.tv_shouquan_type, "field 'tv_shouquan_type'", TextView.class);
    target.tv_liushui = Utils.findRequiredViewAsType(source, R.id.tv_liushui, "field 'tv_liushui'", TextView.class);
    target.tv_fuwu_wei_jie_suan = Utils.findRequiredViewAsType(source, R.id.tv_fuwu_wei_jie_suan, "field 'tv_fuwu_wei_jie_suan'", TextView.class);
    target.tv_fuwu_yi_jie_suan = Utils.findRequiredViewAsType(source, R.id.tv_fuwu_yi_jie_suan, "field 'tv_fuwu_yi_jie_suan'", TextView.class);
    target.tv_chefei_wei_jie_suan = Utils.findRequiredViewAsType(source, R.id.tv_chefei_wei_jie_suan, "field 'tv_chefei_wei_jie_suan'", TextView.class);
    target.tv_chefei_yi_jie_suan = Utils.findRequiredViewAsType(source, R.id.tv_chefei_yi_jie_suan, "field 'tv_chefei_yi_jie_suan'", TextView.class);
    target.tv_bankcard_type = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_type, "field 'tv_bankcard_type'", TextView.class);
    target.tv_login_out = Utils.findRequiredViewAsType(source, R.id.tv_login_out, "field 'tv_login_out'", TextView.class);
    target.ll_bank_card = Utils.findRequiredViewAsType(source, R.id.ll_bank_card, "field 'll_bank_card'", LinearLayout.class);
    target.ll_location = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'll_location'", LinearLayout.class);
    target.ll_fuwu = Utils.findRequiredViewAsType(source, R.id.ll_fuwu, "field 'll_fuwu'", LinearLayout.class);
    target.ll_sos = Utils.findRequiredViewAsType(source, R.id.ll_sos, "field 'll_sos'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentMy target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every reference lets the fragment outlive its views without keeping them in memory.
    target.iv_head_pic = null;
    target.iv_head_toushi = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_shouquan_type = null;
    target.tv_liushui = null;
    target.tv_fuwu_wei_jie_suan = null;
    target.tv_fuwu_yi_jie_suan = null;
    target.tv_chefei_wei_jie_suan = null;
    target.tv_chefei_yi_jie_suan = null;
    target.tv_bankcard_type = null;
    target.tv_login_out = null;
    target.ll_bank_card = null;
    target.ll_location = null;
    target.ll_fuwu = null;
    target.ll_sos = null;
    target.smartRefreshLayout = null;
  }
}
