/*
 * Binds the 27 view fields of the apply form in ActivityApply by id, and unbind nulls the same 27
 * fields. Only the two-argument constructor does the lookups; the other one delegates with the
 * window's decor view as the source. Each lookup fails if its id is missing or the view is not of
 * the given class. target is cleared on unbind, so a second unbind throws IllegalStateException.
 */
package com.dordeno.huizedaojia.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordeno.huizedaojia.R;

public class ActivityApply_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written; it is set to null by unbind to mark the bindings as
   * cleared.
   */
  private ActivityApply target;

  @UiThread
  public ActivityApply_ViewBinding(ActivityApply target) {
    // The activity's content view must already be set, because every id is looked up under the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityApply_ViewBinding(ActivityApply target, View source) {
    // target is stored before the lookups, so if a lookup throws partway through, the earlier
    // fields stay assigned.
    this.target = target;

    // The field name et_namne is used as is, both in the quoted error text and as the field
    // written.
    target.et_namne = Utils.findRequiredViewAsType(source, R.id.et_namne, "field 'et_namne'", EditText.class);
    target.iv_man = Utils.findRequiredViewAsType(source, R.id.iv_man, "field 'iv_man'", ImageView.class);
    target.iv_woman = Utils.findRequiredViewAsType(source, R.id.iv_woman, "field 'iv_woman'", ImageView.class);
    // Each option pairs a LinearLayout row with its own ImageView, so the activity can attach
    // clicks to the row and change the image separately.
    target.ll_man = Utils.findRequiredViewAsType(source, R.id.ll_man, "field 'll_man'", LinearLayout.class);
    target.ll_woman = Utils.findRequiredViewAsType(source, R.id.ll_woman, "field 'll_woman'", LinearLayout.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_phone_code = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'et_phone_code'", EditText.class);
    target.tv_get_code = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    target.et_year = Utils.findRequiredViewAsType(source, R.id.et_year, "field 'et_year'", EditText.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.tv_desc_num = Utils.findRequiredViewAsType(source, R.id.tv_desc_num, "field 'tv_desc_num'", TextView.class);
    target.et_id_num = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'et_id_num'", EditText.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    // There are three image slots, each with its own delete ImageView, bound as numbered pairs 1
    // to 3.
    target.iv_idcard_1 = Utils.findRequiredViewAsType(source, R.id.iv_idcard_1, "field 'iv_idcard_1'", ImageView.class);
    target.iv_idcard_2 = Utils.findRequiredViewAsType(source, R.id.iv_idcard_2, "field 'iv_idcard_2'", ImageView.class);
    target.iv_idcard_3 = Utils.findRequiredViewAsType(source, R.id.iv_idcard_3, "field 'iv_idcard_3'", ImageView.class);
    target.iv_idcard_delete1 = Utils.findRequiredViewAsType(source, R.id.iv_idcard_delete1, "field 'iv_idcard_delete1'", ImageView.class);
    target.iv_idcard_delete2 = Utils.findRequiredViewAsType(source, R.id.iv_idcard_delete2, "field 'iv_idcard_delete2'", ImageView.class);
    target.iv_idcard_delete3 = Utils.findRequiredViewAsType(source, R.id.iv_idcard_delete3, "field 'iv_idcard_delete3'", ImageView.class);
    // The head picture also has a separate delete image, bound just like the numbered slots.
    target.iv_head_pic = Utils.findRequiredViewAsType(source, R.id.iv_head_pic, "field 'iv_head_pic'", ImageView.class);
    target.iv_head_pic_delete = Utils.findRequiredViewAsType(source, R.id.iv_head_pic_delete, "field 'iv_head_pic_delete'", ImageView.class);
    // These three field names differ from their ids: mRecyclerView is bound to gv_preview,
    // mRecyclerViewLife to gv_preview_shenghuo, and mRecyclerViewPersonal to gv_preview_personal.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.gv_preview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewLife = Utils.findRequiredViewAsType(source, R.id.gv_preview_shenghuo, "field 'mRecyclerViewLife'", RecyclerView.class);
    target.mRecyclerViewPersonal = Utils.findRequiredViewAsType(source, R.id.gv_preview_personal, "field 'mRecyclerViewPersonal'", RecyclerView.class);
    target.tv_life_title = Utils.findRequiredViewAsType(source, R.id.tv_life_title, "field 'tv_life_title'", TextView.class);
    // The two title TextViews are bound beside the recycler fields, so the activity can change
    // their text or visibility as well.
    target.tv_zhengshu_title = Utils.findRequiredViewAsType(source, R.id.tv_zhengshu_title, "field 'tv_zhengshu_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityApply target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind hit the guard above.
    this.target = null;

    // This list has the same 27 fields as the constructor. A field added there must also be nulled
    // here, or the activity keeps a view reference after unbinding.
    target.et_namne = null;
    target.iv_man = null;
    target.iv_woman = null;
    target.ll_man = null;
    target.ll_woman = null;
    target.et_phone = null;
    target.et_phone_code = null;
    target.tv_get_code = null;
    target.et_year = null;
    target.tv_city = null;
    target.et_desc = null;
    target.tv_desc_num = null;
    target.et_id_num = null;
    target.tv_commit = null;
    target.iv_idcard_1 = null;
    target.iv_idcard_2 = null;
    target.iv_idcard_3 = null;
    target.iv_idcard_delete1 = null;
    target.iv_idcard_delete2 = null;
    target.iv_idcard_delete3 = null;
    target.iv_head_pic = null;
    target.iv_head_pic_delete = null;
    target.mRecyclerView = null;
    target.mRecyclerViewLife = null;
    target.mRecyclerViewPersonal = null;
    target.tv_life_title = null;
    target.tv_zhengshu_title = null;
  }
}
