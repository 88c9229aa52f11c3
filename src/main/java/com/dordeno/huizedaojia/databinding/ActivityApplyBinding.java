/*
 * Binds the activity_apply layout to typed fields: six text inputs, three RecyclerView lists,
 * image slots with paired delete icons, the ll_man and ll_woman rows, commit controls and a title
 * bar. inflate creates the view tree and passes it to bind. bind finds 29 child views by ID in a
 * fixed order and builds the binding around the RelativeLayout root. If any one of them is
 * missing, bind stops at that view and throws, naming its ID, so the layout must keep every ID
 * used here.
 */
package com.dordeno.huizedaojia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.view.TitleBar;

public final class ActivityApplyBinding implements ViewBinding {
  /**
   * Root view of the inflated form, kept private and reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etIdNum;

  @NonNull
  public final EditText etNamne;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPhoneCode;

  @NonNull
  public final EditText etYear;

  /**
   * gvPreview, gvPreviewPersonal and gvPreviewShenghuo are three separate lists, each found under
   * its own gv_preview ID.
   */
  @NonNull
  public final RecyclerView gvPreview;

  @NonNull
  public final RecyclerView gvPreviewPersonal;

  @NonNull
  public final RecyclerView gvPreviewShenghuo;

  @NonNull
  public final ImageView ivHeadPic;

  /**
   * Each image slot has a matching delete icon: ivHeadPic goes with ivHeadPicDelete, and ivIdcard1
   * to ivIdcard3 go with ivIdcardDelete1 to ivIdcardDelete3.
   */
  @NonNull
  public final ImageView ivHeadPicDelete;

  @NonNull
  public final ImageView ivIdcard1;

  @NonNull
  public final ImageView ivIdcard2;

  @NonNull
  public final ImageView ivIdcard3;

  @NonNull
  public final ImageView ivIdcardDelete1;

  @NonNull
  public final ImageView ivIdcardDelete2;

  @NonNull
  public final ImageView ivIdcardDelete3;

  /**
   * ivMan and ivWoman are bound apart from the llMan and llWoman containers, so callers can reach
   * the icon and its row separately.
   */
  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivWoman;

  @NonNull
  public final LinearLayout llCommit;

  @NonNull
  public final LinearLayout llMan;

  @NonNull
  public final LinearLayout llWoman;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvDescNum;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLifeTitle;

  @NonNull
  public final TextView tvZhengshuTitle;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityApplyBinding(@NonNull RelativeLayout rootView, @NonNull EditText etDesc,
      @NonNull EditText etIdNum, @NonNull EditText etNamne, @NonNull EditText etPhone,
      @NonNull EditText etPhoneCode, @NonNull EditText etYear, @NonNull RecyclerView gvPreview,
      @NonNull RecyclerView gvPreviewPersonal, @NonNull RecyclerView gvPreviewShenghuo,
      @NonNull ImageView ivHeadPic, @NonNull ImageView ivHeadPicDelete,
      @NonNull ImageView ivIdcard1, @NonNull ImageView ivIdcard2, @NonNull ImageView ivIdcard3,
      @NonNull ImageView ivIdcardDelete1, @NonNull ImageView ivIdcardDelete2,
      @NonNull ImageView ivIdcardDelete3, @NonNull ImageView ivMan, @NonNull ImageView ivWoman,
      @NonNull LinearLayout llCommit, @NonNull LinearLayout llMan, @NonNull LinearLayout llWoman,
      @NonNull TitleBar titleBar, @NonNull TextView tvCity, @NonNull TextView tvCommit,
      @NonNull TextView tvDescNum, @NonNull TextView tvGetCode, @NonNull TextView tvLifeTitle,
      @NonNull TextView tvZhengshuTitle) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.etIdNum = etIdNum;
    this.etNamne = etNamne;
    this.etPhone = etPhone;
    this.etPhoneCode = etPhoneCode;
    this.etYear = etYear;
    this.gvPreview = gvPreview;
    this.gvPreviewPersonal = gvPreviewPersonal;
    this.gvPreviewShenghuo = gvPreviewShenghuo;
    this.ivHeadPic = ivHeadPic;
    this.ivHeadPicDelete = ivHeadPicDelete;
    this.ivIdcard1 = ivIdcard1;
    this.ivIdcard2 = ivIdcard2;
    this.ivIdcard3 = ivIdcard3;
    this.ivIdcardDelete1 = ivIdcardDelete1;
    this.ivIdcardDelete2 = ivIdcardDelete2;
    this.ivIdcardDelete3 = ivIdcardDelete3;
    this.ivMan = ivMan;
    this.ivWoman = ivWoman;
    this.llCommit = llCommit;
    this.llMan = llMan;
    this.llWoman = llWoman;
    this.titleBar = titleBar;
    this.tvCity = tvCity;
    this.tvCommit = tvCommit;
    this.tvDescNum = tvDescNum;
    this.tvGetCode = tvGetCode;
    this.tvLifeTitle = tvLifeTitle;
    this.tvZhengshuTitle = tvZhengshuTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns RelativeLayout rather than View, so callers get the root type without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the tree is built unattached, with no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the root to parent only when asked; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labelled block: a failed lookup breaks out here with id still naming that view, which skips
    // the constructor.
    missingId: {
      // Lookups run in ID order, so only the first missing view is reported; if et_desc and
      // et_year were both absent, the message names et_desc.
      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_id_num;
      EditText etIdNum = ViewBindings.findChildViewById(rootView, id);
      if (etIdNum == null) {
        break missingId;
      }

      id = R.id.et_namne;
      EditText etNamne = ViewBindings.findChildViewById(rootView, id);
      if (etNamne == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // et_phone_code is checked separately from et_phone, so the layout needs both inputs.
      id = R.id.et_phone_code;
      EditText etPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneCode == null) {
        break missingId;
      }

      id = R.id.et_year;
      EditText etYear = ViewBindings.findChildViewById(rootView, id);
      if (etYear == null) {
        break missingId;
      }

      // Found as RecyclerView; a view of another type under this ID fails the cast instead of
      // returning null.
      id = R.id.gv_preview;
      RecyclerView gvPreview = ViewBindings.findChildViewById(rootView, id);
      if (gvPreview == null) {
        break missingId;
      }

      id = R.id.gv_preview_personal;
      RecyclerView gvPreviewPersonal = ViewBindings.findChildViewById(rootView, id);
      if (gvPreviewPersonal == null) {
        break missingId;
      }

      id = R.id.gv_preview_shenghuo;
      RecyclerView gvPreviewShenghuo = ViewBindings.findChildViewById(rootView, id);
      if (gvPreviewShenghuo == null) {
        break missingId;
      }

      id = R.id.iv_head_pic;
      ImageView ivHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPic == null) {
        break missingId;
      }

      id = R.id.iv_head_pic_delete;
      ImageView ivHeadPicDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPicDelete == null) {
        break missingId;
      }

      // The id-card images use IDs iv_idcard_1 to iv_idcard_3 with an underscore, while their
      // delete icons below use iv_idcard_delete1 without one.
      id = R.id.iv_idcard_1;
      ImageView ivIdcard1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIdcard1 == null) {
        break missingId;
      }

      id = R.id.iv_idcard_2;
      ImageView ivIdcard2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIdcard2 == null) {
        break missingId;
      }

      id = R.id.iv_idcard_3;
      ImageView ivIdcard3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIdcard3 == null) {
        break missingId;
      }

      id = R.id.iv_idcard_delete1;
      ImageView ivIdcardDelete1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIdcardDelete1 == null) {
        break missingId;
      }

      id = R.id.iv_idcard_delete2;
      ImageView ivIdcardDelete2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIdcardDelete2 == null) {
        break missingId;
      }

      id = R.id.iv_idcard_delete3;
      ImageView ivIdcardDelete3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIdcardDelete3 == null) {
        break missingId;
      }

      id = R.id.iv_man;
      ImageView ivMan = ViewBindings.findChildViewById(rootView, id);
      if (ivMan == null) {
        break missingId;
      }

      id = R.id.iv_woman;
      ImageView ivWoman = ViewBindings.findChildViewById(rootView, id);
      if (ivWoman == null) {
        break missingId;
      }

      // ll_commit is a LinearLayout here while tv_commit below is a TextView; both must exist
      // under their own IDs.
      id = R.id.ll_commit;
      LinearLayout llCommit = ViewBindings.findChildViewById(rootView, id);
      if (llCommit == null) {
        break missingId;
      }

      id = R.id.ll_man;
      LinearLayout llMan = ViewBindings.findChildViewById(rootView, id);
      if (llMan == null) {
        break missingId;
      }

      id = R.id.ll_woman;
      LinearLayout llWoman = ViewBindings.findChildViewById(rootView, id);
      if (llWoman == null) {
        break missingId;
      }

      // Must be the app's TitleBar view for the typed lookup to succeed.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // tv_desc_num is required even though nothing in this class writes to it; setting its text
      // is left to callers.
      id = R.id.tv_desc_num;
      TextView tvDescNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDescNum == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_life_title;
      TextView tvLifeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeTitle == null) {
        break missingId;
      }

      // Last of the 29 lookups; reaching the return means every required view exists.
      id = R.id.tv_zhengshu_title;
      TextView tvZhengshuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZhengshuTitle == null) {
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout; another root type throws ClassCastException
      // here.
      return new ActivityApplyBinding((RelativeLayout) rootView, etDesc, etIdNum, etNamne, etPhone,
          etPhoneCode, etYear, gvPreview, gvPreviewPersonal, gvPreviewShenghuo, ivHeadPic,
          ivHeadPicDelete, ivIdcard1, ivIdcard2, ivIdcard3, ivIdcardDelete1, ivIdcardDelete2,
          ivIdcardDelete3, ivMan, ivWoman, llCommit, llMan, llWoman, titleBar, tvCity, tvCommit,
          tvDescNum, tvGetCode, tvLifeTitle, tvZhengshuTitle);
    }
    // Reached only through a break; turns the int ID into a name such as
    // com.dordeno.huizedaojia:id/et_phone for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind need no try block, and a layout that
    // lacks one of these IDs fails on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
