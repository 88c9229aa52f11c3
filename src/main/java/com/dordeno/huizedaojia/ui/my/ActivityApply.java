/*
 * An Android screen where a technician fills in an application or profile form and submits it to
 * the server. It first loads any saved details and fills the fields and image slots from them. The
 * form has a gender choice, a city picked from a list fetched from the server, and an SMS code
 * with a 60-second resend countdown. The three ID-card images and the head photo are uploaded one
 * at a time through OssUtils and then registered to get an attach id. The certificate, life-photo
 * and video lists are handled by three AdapterUploadPicAndVideo instances, which report counts and
 * deletions back here. On submit the form is checked, every attach id is posted, an EventBus event
 * is sent and the screen closes.
 */
package com.dordeno.huizedaojia.ui.my;

import android.Manifest;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.adapter.AdapterUploadPicAndVideo;
import com.dordeno.huizedaojia.base.BaseActivity;
import com.dordeno.huizedaojia.base.BaseResponse;
import com.dordeno.huizedaojia.constant.AppConstant;
import com.dordeno.huizedaojia.interfaces.NoDoubleClickListener;
import com.dordeno.huizedaojia.interfaces.OnRxPermissionsListener;
import com.dordeno.huizedaojia.model.CityBean;
import com.dordeno.huizedaojia.model.ConfirmDialogBean;
import com.dordeno.huizedaojia.model.EventBusBeanMy;
import com.dordeno.huizedaojia.model.JiShiInfoModel;
import com.dordeno.huizedaojia.model.MyLocalMedia;
import com.dordeno.huizedaojia.model.OssEntity;
import com.dordeno.huizedaojia.model.PhotoModel;
import com.dordeno.huizedaojia.network.JsonResponseHandler;
import com.dordeno.huizedaojia.network.JsonUtil;
import com.dordeno.huizedaojia.network.OKhttpUtils;
import com.dordeno.huizedaojia.ui.dialog.CustomXpopupHelper;
import com.dordeno.huizedaojia.utils.GlideEngine;
import com.dordeno.huizedaojia.utils.GlideLoadUtils;
import com.dordeno.huizedaojia.utils.LogUtil;
import com.dordeno.huizedaojia.utils.NullUtil;
import com.dordeno.huizedaojia.utils.OssUtils;
import com.dordeno.huizedaojia.utils.ToastUtils;
import com.dordeno.huizedaojia.utils.ToolUtil;
import com.dordeno.huizedaojia.view.popup.CityCommonPickerPopup;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopupext.listener.CommonPickerListener;
import com.tbruyelle.rxpermissions2.Permission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

//技师入驻申请
public class ActivityApply extends BaseActivity implements View.OnClickListener, OssUtils.StepListener, AdapterUploadPicAndVideo.OnItemChangeListener {


    /**
     * Section titles show the current image count against each section's maximum, for example
     * "(3/15)". initView and onImgNumVideoNum rewrite them.
     */
    @BindView(R.id.tv_zhengshu_title)
    TextView tv_zhengshu_title;
    @BindView(R.id.tv_life_title)
    TextView tv_life_title;

    /**
     * Tapping either row sets manOrWoman, and setManWoman then swaps the check images in iv_man
     * and iv_woman.
     */
    @BindView(R.id.ll_man)
    LinearLayout ll_man;
    @BindView(R.id.iv_man)
    ImageView iv_man;
    @BindView(R.id.ll_woman)
    LinearLayout ll_woman;
    @BindView(R.id.iv_woman)
    ImageView iv_woman;

    /**
     * 1 is sent for the man row and 2 for the woman row, under the "sex" key. setManWoman treats
     * every value other than 2 as man, so a loaded value of 0 shows the man row checked.
     */
    private int manOrWoman = 1;

    @BindView(R.id.tv_commit)
    TextView tv_commit;
    /**
     * Shows the chosen city name. checkData only requires this text to be non-empty, while cityId
     * is the value actually submitted.
     */
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.et_phone)
    EditText et_phone;
    /**
     * Starts a code request only when the phone field holds exactly 11 characters. It stays
     * unclickable while countDown runs.
     */
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.et_phone_code)
    EditText et_phone_code;
    /**
     * Sent as "name". checkData rejects it only when empty.
     */
    @BindView(R.id.et_namne)
    EditText et_namne;
    @BindView(R.id.et_id_num)
    EditText et_id_num;
    @BindView(R.id.et_year)
    EditText et_year;
    @BindView(R.id.et_desc)
    EditText et_desc;
    /**
     * Shows the description length as "n/300" and is updated from all three TextWatcher callbacks.
     */
    @BindView(R.id.tv_desc_num)
    TextView tv_desc_num;

    /**
     * Each ID-card view is both the tap target that starts a pick and the place where the preview
     * is shown. Its view id is what setPicSetting switches on to decide which field gets the new
     * attach id.
     */
    @BindView(R.id.iv_idcard_1)
    ImageView iv_idcard_1;
    @BindView(R.id.iv_idcard_2)
    ImageView iv_idcard_2;
    @BindView(R.id.iv_idcard_3)
    ImageView iv_idcard_3;

    /**
     * A delete icon is made visible only once its slot holds an attach id, from loaded data or a
     * finished upload. Tapping it clears the id and restores the placeholder.
     */
    @BindView(R.id.iv_idcard_delete1)
    ImageView iv_idcard_delete1;
    @BindView(R.id.iv_idcard_delete2)
    ImageView iv_idcard_delete2;
    @BindView(R.id.iv_idcard_delete3)
    ImageView iv_idcard_delete3;

    /**
     * Unlike the ID-card slots, the head photo is picked with cropping enabled at a 1:1 ratio.
     */
    @BindView(R.id.iv_head_pic)
    ImageView iv_head_pic;
    @BindView(R.id.iv_head_pic_delete)
    ImageView iv_head_pic_delete;
    //资格证
    private AdapterUploadPicAndVideo mAdapterZhengShu;

    /**
     * Seconds left in the resend countdown, decremented on each timer tick.
     */
    private int mTimeCount;
    /**
     * Replaced on each countDown call and cancelled in onDestroy.
     */
    private Timer timer;

    /**
     * Filled by the latest getCityList response. The picker's positions index straight into this
     * list, so it must keep the same order as the names list handed to showCityDialog.
     */
    private List<CityBean> cityList = new ArrayList<>();
    /**
     * Set from the loaded detail or from the picker. It keeps its default 0 if neither sets it.
     */
    private int cityId;
    /**
     * Used as maxSelectNum in selectPhoto, so each ID-card or head-photo pick returns one image.
     */
    private int PHOTO_MAX_COUNT_ID_CARD = 1;


    /**
     * Set to true once upload settings arrive for a single-image upload.
     */
    private boolean hasGotSetSingelPic;
    /**
     * Starts true, so the first single-image pick is allowed.
     */
    private boolean isUpLoadSinglePicSuccess = true;
    /**
     * Records whether the pending single image was cropped. setOssSetting can then upload the cut
     * path rather than the real path.
     */
    private boolean isEnableCropSingelPic = false;
    /**
     * The image view the pending single upload belongs to. It is set when permission is granted
     * and read when the upload is registered.
     */
    private ImageView upLoadImageView;

    /**
     * Holds the picked media, its upload progress and, once registered, its attach id, for the one
     * single-image upload in flight.
     */
    private MyLocalMedia myLocalMedia;

    /**
     * A new OssUtils is created for each single-image upload. Only the latest one is cancelled in
     * onDestroy.
     */
    private OssUtils oss;
    /**
     * Upload settings from setOssSetting. uploadPicSmall passes them on, and setPicSetting uses
     * their path as the prefix of the registered attachment name.
     */
    private OssEntity entity = null;
    /**
     * OssUtils instances reported by the adapters through onOssUtils, kept only so onDestroy can
     * cancel their tasks.
     */
    public List<OssUtils> listOss = new ArrayList<>();

    //ID CARD*****************************************************************************************
    private String picIdIdCard1;
    /**
     * These attach-id strings, like picIdIdCard1 above, are null until loaded or uploaded and
     * become "" after a delete tap. getImgAndVideoCommitData checks each with
     * NullUtil.isStringEmpty before anything is sent.
     */
    private String picIdIdCard2;
    private String picIdIdCard3;
    private String picIdHead;

    //ZHENG SHU ****************************************************************************************
    @BindView(R.id.gv_preview)
    RecyclerView mRecyclerView;
    /**
     * The same list object is handed to mAdapterZhengShu. Adding to or clearing it here and then
     * calling notifyDataSetChanged is how the certificate row changes.
     */
    private ArrayList<PhotoModel> photoListZhengShu;
    /**
     * The picker's current certificate selection, passed back as selectionData so earlier picks
     * show as already chosen. The picker result replaces it, and onDeletePhotoItem removes from it
     * by position.
     */
    private List<LocalMedia> localListZhengShu = new ArrayList<>();
    /**
     * Only AppConstant.CHOODE_PIC leads on to the gallery once permission is granted.
     */
    private int TYPECHOOSEZhengShu = AppConstant.CHOODE_PIC;
    /**
     * Caps both the picker selection and the visible add button. onImgNumVideoNum hides the button
     * at 15 images.
     */
    private int PHOTO_MAX_COUNTZhengShu = 15;
    /**
     * Backs mAdapterPersonal. getImgAndVideoCommitData reads its last element to find the video id
     * to submit.
     */
    private ArrayList<PhotoModel> photoListPersonal;
    /**
     * One flag shared by all three adapters, since each reports into it through onsetHasGotSet.
     * ZhengShuchooseImg and lifechooseImg branch on it.
     */
    private boolean hasGotSet;
    /**
     * The inflated header carries both add buttons. Only the picture button is used for
     * certificates, so the video button is hidden.
     */
    private View headerViewZhengShu;
    private View img_add_picZhengShu;
    private View img_add_videoZhengShu;
    /**
     * Refreshed from the adapter in getImgAndVideoCommitData and sent as license_attach_ids.
     */
    String pic_attach_zhengshu = "";

    //LIFE***********************************************************************************************
    @BindView(R.id.gv_preview_shenghuo)
    RecyclerView mRecyclerViewLife;
    /**
     * Built with type 1, so its callbacks are told apart from the certificate adapter by that
     * number.
     */
    private AdapterUploadPicAndVideo mAdapterLife;
    /**
     * Same role as localListZhengShu, for the life-photo picker.
     */
    private List<LocalMedia> localListLife = new ArrayList<>();
    private int TYPECHOOSELife = AppConstant.CHOODE_PIC;
    /**
     * onImgNumVideoNum hides the life-photo add button once 9 images are reported.
     */
    private int PHOTO_MAX_COUNTLife = 9;
    private ArrayList<PhotoModel> photoListLife;
    private View headerViewLife;
    private View img_add_picLife;
    private View img_add_videoLife;
    /**
     * Refreshed in getImgAndVideoCommitData and sent as self_attach_ids.
     */
    String pic_attach_life = "";

    //PERSONAL************************************************************************************************
    //个人
    @BindView(R.id.gv_preview_personal)
    RecyclerView mRecyclerViewPersonal;
    /**
     * Only the video button of this header is shown, since this section takes a single video.
     */
    private View headerViewPersonal;
    private AdapterUploadPicAndVideo mAdapterPersonal;
    /**
     * Stays null until the first video pick. PersonalselectVideo then creates it, and
     * onDeleteVideo empties it.
     */
    private List<LocalMedia> localVideoListPersonal;
    private View img_add_picPersonal;
    private View img_add_videoPersonal;
    //拍摄
    private int TYPECHOOSEPersonal = AppConstant.CHOODE_VIDEO;
    /**
     * Limits the video picker to one file.
     */
    private int VIDEO_MAX_COUNTPersonal = 1;
    /**
     * Reset and then refilled in getImgAndVideoCommitData, and sent as video_id.
     */
    String video_attach_idPersonal = "";
    /**
     * Filled next to the video id from the last item's image attach id.
     */
    String video_cover_idPersonal = "";
    /**
     * PersonalchooseVideo compares this with "3" to decide whether to switch the adapter out of
     * edit mode.
     */
    private String myType = "3";

    /**
     * The adapters, header views and add buttons built here must exist before setEditDetail and
     * initListener use them. The titles start at a count of zero.
     */
    @Override
    protected void initView() {
        super.initView();
        tv_zhengshu_title.setText("资格证书（0/" + PHOTO_MAX_COUNTZhengShu + "）");
        tv_life_title.setText("生活照（0/" + PHOTO_MAX_COUNTLife + "）");

        initRecycleZhengShu();
        initRecycleLife();
        initRecyclePersonal();
    }

    /**
     * Loads any saved application, so the form opens with the user's earlier data.
     */
    @Override
    protected void initData() {
        getEditData();
    }

    /**
     * names runs in parallel with cityList, so the picked position maps straight to a CityBean id.
     * Cancelling keeps the previous city and cityId.
     */
    private void showCityDialog(List<String> names) {
        CityCommonPickerPopup cityCommonPickerPopup = new CityCommonPickerPopup(this).setPickerData(names).setCommonPickerListener(new CommonPickerListener() {
            @Override
            public void onItemSelected(int position, String cityName) {
                tv_city.setText(cityName);
                cityId = cityList.get(position).getId();
            }

            @Override
            public void onCancel() {

            }
        });
        new XPopup.Builder(ActivityApply.this).asCustom(cityCommonPickerPopup).show();
    }

    /**
     * The city list is fetched again on every tap of the city field, and the picker opens only
     * after a successful reply. A rejected reply shows the server message, or "失败" if there is
     * none, and a network failure shows a generic toast.
     */
    private void getCityList() {
        OKhttpUtils.getInstance().doNewPost(ActivityApply.this, "ServiceCity/getList", null, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                if (JsonUtil.getInstance().isSuccess(response)) {
                    // The old entries are cleared before the new ones are added, so positions
                    // match the names built just below.
                    BaseResponse<CityBean> baseResponse = JsonUtil.getInstance().getDataArray(response, CityBean.class);
                    cityList.clear();
                    cityList.addAll(baseResponse.getData());
                    List<String> names = new ArrayList<>();
                    for (CityBean bean : cityList) {
                        names.add(bean.getTitle());
                    }
                    showCityDialog(names);
                } else {
                    ToastUtils.showToastBottom(ActivityApply.this, JsonUtil.getInstance().getMsgFromResponse(response, "失败"));
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                ToastUtils.showToastBottom(ActivityApply.this, "网络错误");
            }
        });
    }


    /**
     * A rejected reply is ignored without any message, leaving the form empty. Only a network
     * failure is shown to the user.
     */
    private void getEditData() {
        OKhttpUtils.getInstance().doNewPost(ActivityApply.this, "Technician/technicianUpdateDetail", null, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                if (JsonUtil.getInstance().isSuccess(response)) {
                    JiShiInfoModel model = JsonUtil.getInstance().getDataObject(response, JiShiInfoModel.class).getData();
                    setEditDetail(model);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                ToastUtils.showToastBottom(ActivityApply.this, "网络错误");
            }
        });
    }

    /**
     * Fills every field from the server model and appends the saved images and video to the
     * adapter lists. Because it appends rather than replaces, calling it twice would duplicate the
     * images. An attach id of 0 means the slot is empty, so the placeholder and hidden delete icon
     * are left alone.
     */
    private void setEditDetail(JiShiInfoModel model) {
        et_namne.setText(model.getName());
        manOrWoman = model.getSex();
        setManWoman();
        et_phone.setText(model.getMobile());
        // The empty-string concatenation turns the number into text for the EditText, so 5 becomes
        // "5".
        et_year.setText("" + model.getWork_year());
        tv_city.setText(model.getCity_name());
        cityId = model.getCity_id();
        et_desc.setText(model.getDesc());
        et_id_num.setText(model.getId_card());

        //打标取值传值
        if (model.getId_card1_attach_id() != 0) {
            // The attach id is kept as a string because every id field here is submitted as text,
            // so 123 is stored as "123".
            picIdIdCard1 = "" + model.getId_card1_attach_id();
            GlideLoadUtils.getInstance().glideLoadCornerImage(ActivityApply.this, model.getId_card1_attach_format(), iv_idcard_1, R.drawable.icon_default_fillet, 8);
            iv_idcard_delete1.setVisibility(View.VISIBLE);
        }
        if (model.getId_card2_attach_id() != 0) {
            picIdIdCard2 = "" + model.getId_card2_attach_id();
            GlideLoadUtils.getInstance().glideLoadCornerImage(ActivityApply.this, model.getId_card2_attach_format(), iv_idcard_2, R.drawable.icon_default_fillet, 8);
            iv_idcard_delete2.setVisibility(View.VISIBLE);
        }
        if (model.getId_card3_attach_id() != 0) {
            picIdIdCard3 = "" + model.getId_card3_attach_id();
            GlideLoadUtils.getInstance().glideLoadCornerImage(ActivityApply.this, model.getId_card3_attach_format(), iv_idcard_3, R.drawable.icon_default_fillet, 8);
            iv_idcard_delete3.setVisibility(View.VISIBLE);
        }
        if (model.getWork_attach_id() != 0) {
            picIdHead = "" + model.getWork_attach_id();
            GlideLoadUtils.getInstance().glideLoadCornerImage(ActivityApply.this, model.getWork_attach_format(), iv_head_pic, R.drawable.icon_default_fillet, 8);
            iv_head_pic_delete.setVisibility(View.VISIBLE);
        }
        //资格证书
        if (!NullUtil.isListEmpty(model.getLicense_attach_format())) {
            // Each saved certificate becomes one PhotoModel in the adapter list and one LocalMedia
            // in the picker selection, both built from the same URL. The two lists therefore start
            // aligned index by index, which onDeletePhotoItem relies on when it removes by
            // position.
            for (int i = 0; i < model.getLicense_attach_format().size(); i++) {
                PhotoModel photoModel = new PhotoModel();
                photoModel.setPath(model.getLicense_attach_format().get(i).getUrl());
                // Set to 100 with the server's attach id, so the item is shown as already uploaded
                // and not as waiting in the queue.
                photoModel.setProgress(100);//进度满了
                photoModel.setVideo(false);
                photoModel.setAttach_id("" + model.getLicense_attach_format().get(i).getAttach_id());
                photoListZhengShu.add(photoModel);

                LocalMedia localMedia = new LocalMedia();
                localMedia.setRealPath(model.getLicense_attach_format().get(i).getUrl());
                localMedia.setPath(model.getLicense_attach_format().get(i).getUrl());
                localListZhengShu.add(localMedia);

                mAdapterZhengShu.notifyDataSetChanged();
            }
        }
        //生活照
        if (!NullUtil.isListEmpty(model.getSelf_attach_format())) {
            // Same pairing as the certificate loop, feeding photoListLife and localListLife.
            for (int i = 0; i < model.getSelf_attach_format().size(); i++) {
                PhotoModel photoModel = new PhotoModel();
                photoModel.setPath(model.getSelf_attach_format().get(i).getUrl());
                photoModel.setProgress(100);//进度满了
                photoModel.setVideo(false);
                photoModel.setAttach_id("" + model.getSelf_attach_format().get(i).getAttach_id());
                photoListLife.add(photoModel);

                LocalMedia localMedia = new LocalMedia();
                localMedia.setRealPath(model.getSelf_attach_format().get(i).getUrl());
                localMedia.setPath(model.getSelf_attach_format().get(i).getUrl());
                localListLife.add(localMedia);

                mAdapterLife.notifyDataSetChanged();
            }
        }
        //视频
        if (model.getVideo_format() != null && model.getVideo_id() != 0) {
            PhotoModel video = new PhotoModel();
            video.setVideo(true);
            video.setProgress(100);
            video.setAttach_id("" + model.getVideo_id());
            video.setVideoImage(model.getVideo_format().getCover_url());
            video.setPath(model.getVideo_format().getVideo_url());
            photoListPersonal.add(video);
            // Marks the adapter as showing saved data. PersonalchooseVideo sets this back to false
            // when a new video is picked.
            mAdapterPersonal.isEdit = true;
            mAdapterPersonal.notifyDataSetChanged();
        }

    }

    /**
     * Each adapter's callbacks come back to this activity, with the type number it was built with:
     * 0 certificates, 1 life photos, 2 video. The header add buttons use NoDoubleClickListener to
     * screen out repeated taps.
     */
    @Override
    protected void initListener() {
        super.initListener();
        ll_man.setOnClickListener(this);
        ll_woman.setOnClickListener(this);
        tv_get_code.setOnClickListener(this);
        tv_city.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
        iv_idcard_1.setOnClickListener(this);
        iv_idcard_2.setOnClickListener(this);
        iv_idcard_3.setOnClickListener(this);
        iv_idcard_delete1.setOnClickListener(this);
        iv_idcard_delete2.setOnClickListener(this);
        iv_idcard_delete3.setOnClickListener(this);
        iv_head_pic.setOnClickListener(this);
        iv_head_pic_delete.setOnClickListener(this);

        mAdapterZhengShu.setOnItemChangeListener(this);
        mAdapterLife.setOnItemChangeListener(this);
        mAdapterPersonal.setOnItemChangeListener(this);

        // All three callbacks rewrite the counter. beforeTextChanged shows the length before the
        // edit and the other two show it after. Nothing here limits the length to 300.
        et_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tv_desc_num.setText(s.length() + "/300");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_desc_num.setText(s.length() + "/300");

            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_desc_num.setText(s.length() + "/300");
            }
        });

        // Only the header buttons left visible in the init methods are wired: picture add for
        // certificates and life photos, and video add for the personal section.
        img_add_picZhengShu.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ZhengShuchoosePicAndVideo(AppConstant.CHOODE_PIC);
            }
        });
        img_add_picLife.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                lifechoosePicAndVideo(AppConstant.CHOODE_PIC);
            }
        });
        img_add_videoPersonal.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                PersonalchoosePicAndVideo(AppConstant.CHOODE_VIDEO);
            }
        });
    }

    /**
     * Routes every click by view id. A picture tap starts a pick for that slot, with cropping only
     * for the head photo. A delete tap clears the slot's id to "" and restores its placeholder.
     * Submit runs checkData and asks for confirmation before commitAllData.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_head_pic) {
            selectPhotoAndAcceptPermission(true, iv_head_pic);
        } else if (id == R.id.iv_head_pic_delete) {
            picIdHead = "";
            iv_head_pic_delete.setVisibility(View.INVISIBLE);
            iv_head_pic.setImageResource(R.drawable.ic_upload_video_hastext);
        } else if (id == R.id.iv_idcard_1) {
            selectPhotoAndAcceptPermission(false, iv_idcard_1);
        } else if (id == R.id.iv_idcard_2) {
            selectPhotoAndAcceptPermission(false, iv_idcard_2);
        } else if (id == R.id.iv_idcard_3) {
            selectPhotoAndAcceptPermission(false, iv_idcard_3);
        } else if (id == R.id.iv_idcard_delete1) {
            picIdIdCard1 = "";
            iv_idcard_delete1.setVisibility(View.INVISIBLE);
            iv_idcard_1.setImageResource(R.drawable.ic_idcard1);
        } else if (id == R.id.iv_idcard_delete2) {
            picIdIdCard2 = "";
            iv_idcard_delete2.setVisibility(View.INVISIBLE);
            iv_idcard_2.setImageResource(R.drawable.ic_idcard2);
        } else if (id == R.id.iv_idcard_delete3) {
            picIdIdCard3 = "";
            iv_idcard_delete3.setVisibility(View.INVISIBLE);
            iv_idcard_3.setImageResource(R.drawable.ic_idcard3);
        } else if (id == R.id.ll_man) {
            manOrWoman = 1;
            setManWoman();
        } else if (id == R.id.ll_woman) {
            manOrWoman = 2;
            setManWoman();
        } else if (id == R.id.tv_city) {
            getCityList();
        } else if (id == R.id.tv_commit) {
            // The confirm dialog opens only when checkData passes, since checkData shows its own
            // toast for the first missing item.
            if (checkData()) {
                ConfirmDialogBean bean = new ConfirmDialogBean("是否继续提交？");
                CustomXpopupHelper.getDefaultDialog(this, bean, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        commitAllData();
                    }
                }).show();
            }
        } else if (id == R.id.tv_get_code) {
            // Only the length is checked, so a 10-character entry is refused and any 11 characters
            // are accepted.
            if (et_phone.getText().length() == 11) {
                getCode();
            } else {
                ToastUtils.showToastBottom(this, "请输入11位手机号");
            }
        }
    }


    /**
     * 资格证书
     */
    private void initRecycleZhengShu() {
        // Builds the horizontal certificate row. The adapter is given the shared
        // photoListZhengShu, the upload type "technician" and section number 0, and the add-button
        // header is placed first.
        photoListZhengShu = new ArrayList<>();
        mRecyclerView.setHasFixedSize(true);
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this);
        wrapContentLinearLayoutManager.setOrientation(WrapContentLinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(wrapContentLinearLayoutManager);
        mAdapterZhengShu = new AdapterUploadPicAndVideo(this, photoListZhengShu, "technician", 0);
        mRecyclerView.setAdapter(mAdapterZhengShu);
        // The header is inflated without a parent, so its add buttons can be looked up before
        // addHeaderView places it.
        headerViewZhengShu = LayoutInflater.from(this).inflate(R.layout.add_pic_video_header, null);


        img_add_picZhengShu = headerViewZhengShu.findViewById(R.id.img_add_pic);
        img_add_videoZhengShu = headerViewZhengShu.findViewById(R.id.img_add_video);
        // Certificates accept pictures only, so the header's video button is hidden.
        img_add_videoZhengShu.setVisibility(View.GONE);

        //添加头布局
        mAdapterZhengShu.addHeaderView(headerViewZhengShu, 0, 0);
    }

    /**
     * 生活照
     */
    private void initRecycleLife() {
        // Same setup as the certificate row, but with section number 1 and photoListLife. The
        // video button is hidden for the same reason.
        photoListLife = new ArrayList<>();
        mRecyclerViewLife.setHasFixedSize(true);
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this);
        wrapContentLinearLayoutManager.setOrientation(WrapContentLinearLayoutManager.HORIZONTAL);
        mRecyclerViewLife.setLayoutManager(wrapContentLinearLayoutManager);
        mAdapterLife = new AdapterUploadPicAndVideo(this, photoListLife, "technician", 1);
        mRecyclerViewLife.setAdapter(mAdapterLife);
        headerViewLife = LayoutInflater.from(this).inflate(R.layout.add_pic_video_header, null);
        img_add_picLife = headerViewLife.findViewById(R.id.img_add_pic);
        img_add_videoLife = headerViewLife.findViewById(R.id.img_add_video);
        img_add_videoLife.setVisibility(View.GONE);

        //添加头布局
        mAdapterLife.addHeaderView(headerViewLife, 0, 0);
    }

    /**
     * 添加视频
     */
    private void initRecyclePersonal() {
        // The video row uses section number 2 and hides the picture button, so only one video can
        // be added from its header.
        photoListPersonal = new ArrayList<>();
        mRecyclerViewPersonal.setHasFixedSize(true);
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this);
        wrapContentLinearLayoutManager.setOrientation(WrapContentLinearLayoutManager.HORIZONTAL);
        mRecyclerViewPersonal.setLayoutManager(wrapContentLinearLayoutManager);
        mAdapterPersonal = new AdapterUploadPicAndVideo(this, photoListPersonal, "technician", 2);
        mRecyclerViewPersonal.setAdapter(mAdapterPersonal);
        headerViewPersonal = LayoutInflater.from(this).inflate(R.layout.add_pic_video_header, null);

        img_add_picPersonal = headerViewPersonal.findViewById(R.id.img_add_pic);
        img_add_videoPersonal = headerViewPersonal.findViewById(R.id.img_add_video);
        img_add_picPersonal.setVisibility(View.GONE);
        //添加头布局
        mAdapterPersonal.addHeaderView(headerViewPersonal, 0, 0);
    }

    /**
     * Any value other than 2 checks the man row, which keeps the two images opposite each other.
     */
    private void setManWoman() {
        if (manOrWoman == 2) {
            iv_man.setImageResource(R.drawable.ic_check_no);
            iv_woman.setImageResource(R.drawable.ic_check_ok);
        } else {
            iv_man.setImageResource(R.drawable.ic_check_ok);
            iv_woman.setImageResource(R.drawable.ic_check_no);
        }
    }

    /**
     * Runs the image and video checks first; these also refresh the attach-id strings that
     * commitAllData sends. Then the text fields are checked in a fixed order, and only the first
     * empty one is reported. Fields are checked only for emptiness, not for format.
     */
    private boolean checkData() {
        if (getImgAndVideoCommitData()) {

            // An empty info string means every field passed.
            String info = "";
            if (NullUtil.isStringEmpty(et_namne.getText().toString())) {
                info = "请输入您的昵称";
            } else if (NullUtil.isStringEmpty(et_phone.getText().toString())) {
                info = "请输入手机号";
            } else if (NullUtil.isStringEmpty(et_phone_code.getText().toString())) {
                info = "请输入验证码";
            } else if (NullUtil.isStringEmpty(et_year.getText().toString())) {
                info = "请输入从业年份";
            } else if (NullUtil.isStringEmpty(tv_city.getText().toString())) {
                info = "请选择意向城市";
            } else if (NullUtil.isStringEmpty(et_desc.getText().toString())) {
                info = "请输入简介";
            } else if (NullUtil.isStringEmpty(et_id_num.getText().toString())) {
                info = "请输入身份证号码";
            }

            if (!NullUtil.isStringEmpty(info)) {
                ToastUtils.showToastBottom(this, info);
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Relies on checkData having just run, because the certificate, life-photo and video id
     * strings are refreshed only there. On success it posts an EventBusBeanMy so other screens can
     * react, and closes this screen. A rejected reply keeps the form open with the server message.
     */
    private void commitAllData() {
        Map<String, String> params = new HashMap<>();
        params.put("name", et_namne.getText().toString());
        params.put("sex", "" + manOrWoman);
        params.put("code", et_phone_code.getText().toString());
        params.put("mobile", et_phone.getText().toString());
        params.put("work_year", et_year.getText().toString());
        // cityId comes from the picker or the loaded detail. Its default 0 would be sent if
        // neither set it, although checkData only looks at the city text.
        params.put("city_id", "" + cityId);
        params.put("desc", et_desc.getText().toString());
        params.put("id_card", et_id_num.getText().toString());
        params.put("id_card1_attach_id", picIdIdCard1);
        params.put("id_card2_attach_id", picIdIdCard2);
        params.put("id_card3_attach_id", picIdIdCard3);
        params.put("license_attach_ids", pic_attach_zhengshu);
        params.put("work_attach_id", picIdHead);
        params.put("self_attach_ids", pic_attach_life);
        params.put("video_id", video_attach_idPersonal);
        OKhttpUtils.getInstance().doNewPost(ActivityApply.this, "Technician/editTechnician", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                if (JsonUtil.getInstance().isSuccess(response)) {
                    ToastUtils.showToastBottom(ActivityApply.this, JsonUtil.getInstance().getMsgFromResponse(response, "成功"));
                    EventBus.getDefault().post(new EventBusBeanMy());
                    finish();
                } else {
                    ToastUtils.showToastBottom(ActivityApply.this, JsonUtil.getInstance().getMsgFromResponse(response, "失败"));
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                ToastUtils.showToastBottom(ActivityApply.this, "网络错误");
            }
        });
    }

    /**
     * The first tick runs straight away because the delay is 0, and then once every 1000 ms.
     * Starting from 60, the first tick shows 59 and the sixtieth, about 59 s later, reaches 0.
     * That last tick restores the button and cancels the timer. Each tick is posted to tv_get_code
     * so the view is changed on the UI thread.
     */
    public void countDown() {
        mTimeCount = 60;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // mTimeCount is changed inside the posted runnable, so only the UI thread reads
                // and writes it.
                tv_get_code.post(() -> {
                    mTimeCount--;
                    tv_get_code.setText("已发送 " + mTimeCount + "s");
                    if (mTimeCount == 0) {
                        tv_get_code.setText("重新获取");
                        tv_get_code.setClickable(true);
                        tv_get_code.setTextColor(getColor(R.color.color34BE6F));
                        // The field timer is cancelled here. The button stays unclickable until
                        // this point, which stops a second countDown from replacing the field
                        // while a countdown runs.
                        timer.cancel();
                    }
                });
            }
        }, 0, 1000);
    }


    /**
     * 获取验证码
     */
    private void getCode() {
        // On success the button is disabled and greyed before countDown starts, so it cannot be
        // tapped again during the countdown. A rejected reply shows the server message, or a
        // default text.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", et_phone.getText().toString());
        OKhttpUtils.getInstance().doNewPost(ActivityApply.this, "CommonOauth/sendCode", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                if (JsonUtil.getInstance().isSuccess(response)) {
                    tv_get_code.setClickable(false);
                    tv_get_code.setTextColor(getColor(R.color.color999));
                    countDown();
                } else {
                    ToastUtils.showToastBottom(ActivityApply.this, JsonUtil.getInstance().getMsgFromResponse(response, "获取验证码失败"));
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                ToastUtils.showToastBottom(ActivityApply.this, "网络错误");
            }
        });
    }


    /**
     * 检查图片和视频数据是否完整
     */
    private boolean getImgAndVideoCommitData() {
        //视频
        // 先清空：视频删掉后不再送上次的 id
        video_attach_idPersonal = "";
        video_cover_idPersonal = "";
        // Only the last item of the video list is checked. If it is a video, its attach id and
        // image attach id are used. If the list is empty or the last item is not a video, both
        // stay "".
        if (!NullUtil.isListEmpty(photoListPersonal)) {
            int lastVideoIndex = photoListPersonal.size() - 1;
            if (photoListPersonal.get(lastVideoIndex).isVideo()) {
                video_attach_idPersonal = photoListPersonal.get(lastVideoIndex).getAttach_id();
                video_cover_idPersonal = photoListPersonal.get(lastVideoIndex).getImage_attach_id();
            }
        }

        // Each adapter builds the id string for its own section. An empty result is reported as a
        // missing upload below.
        pic_attach_zhengshu = mAdapterZhengShu.getImgIdStr();
        pic_attach_life = mAdapterLife.getImgIdStr();


        // Checked in order: ID front, ID back, handheld ID photo, certificates, then life photos,
        // and only the first gap is shown. The head photo and the video are not required here.
        String errorInfo = "";
        if (NullUtil.isStringEmpty(picIdIdCard1)) {
            errorInfo = "请上传身份证人像面";
        } else if (NullUtil.isStringEmpty(picIdIdCard2)) {
            errorInfo = "请上传身份证国徽面";
        } else if (NullUtil.isStringEmpty(picIdIdCard3)) {
            errorInfo = "请上传手持身份证照片";
        } else if (NullUtil.isStringEmpty(pic_attach_zhengshu)) {
            errorInfo = "请上传证书";
        } else if (NullUtil.isStringEmpty(pic_attach_life)) {
            errorInfo = "请上传生活照";
        }

        if (!NullUtil.isStringEmpty(errorInfo)) {
            ToastUtils.showToastBottom(this, errorInfo);
            return false;
        } else {
            return true;
        }
    }


    /**
     * Storage permission is asked for on every tap. When it is granted, the target view is stored
     * and the picker opens. A plain denial shows a toast, and a permanent denial opens the
     * permission settings. While a single upload is pending, only the wait toast is shown.
     */
    public void selectPhotoAndAcceptPermission(boolean isEnableCrop, ImageView imageView) {
        // Only one single-image upload (ID card sides or head photo) may run at a time, because
        // myLocalMedia, upLoadImageView and the crop flag each hold one pending item. The gate
        // closes when a picture is picked. It reopens when the upload or its registration fails,
        // or on successful registration.
        if (isUpLoadSinglePicSuccess) {
            ToolUtil.requestPhoneStateEach(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new OnRxPermissionsListener() {
                @Override
                public void accept(Permission permission) {
                    if (permission.granted) {
                        upLoadImageView = imageView;
                        selectPhoto(isEnableCrop);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        //点击了拒绝没有完全禁止
                        ToastUtils.showToastBottom(ActivityApply.this, "请到设置中开启" + getResources().getString(R.string.app_name) + "的储存权限~");
                    } else {
                        //点击了 拒绝并禁止 访问
                        ToolUtil.jumpToPermissionSetting(ActivityApply.this, "请到设置中开启\n" + getResources().getString(R.string.app_name) + "的储存权限");
                    }
                }

                @Override
                public void accept(boolean granted) {

                }
            });
        } else {
            ToastUtils.showToastBottom(this, "请等待上传完成……");
        }

    }


    /**
     * 选择系统相册
     */
    private void selectPhoto(boolean isEnableCrop) {
        // Opens an image-only gallery limited to one selection. With cropping the image is cut to
        // 1:1 and the crop controls show; without it they stay hidden. selectionData is null, so
        // nothing is preselected.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).
                imageEngine(GlideEngine.createGlideEngine()).
                setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle()).
                isWeChatStyle(true).
                isWithVideoImage(true).
                isMaxSelectEnabledMask(true).
                maxSelectNum(PHOTO_MAX_COUNT_ID_CARD).
                minSelectNum(1).selectionMode(PictureConfig.MULTIPLE).
                isEnableCrop(isEnableCrop).
                withAspectRatio(1, 1).
                hideBottomControls(!isEnableCrop).
                isCropDragSmoothToCenter(true).
                isSingleDirectReturn(false).
                isPreviewImage(true).
                isPreviewVideo(true).
                isCamera(true).
                selectionData(null).
                isAutoScalePreviewImage(true).
                forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The gate closes and the crop choice is saved before the upload starts.
                        // setOssSetting reads both when the settings come back.
                        isUpLoadSinglePicSuccess = false;
                        isEnableCropSingelPic = isEnableCrop;
                        // maxSelectNum is 1, so the first result is the only picked image.
                        LocalMedia media = result.get(0);

                        myLocalMedia = new MyLocalMedia();
                        myLocalMedia.setLocalMedia(media);
                        myLocalMedia.setProgress(0);

                        // myLocalMedia must be set before this call, because the settings callback
                        // uploads from the path it holds.
                        getOssSetting();

                        // The preview is shown at once from the cropped or original file, before
                        // the upload finishes. A failed upload therefore leaves the preview in
                        // place while the slot's id stays as it was.
                        GlideLoadUtils.getInstance().glideLoadCornerImage(ActivityApply.this,
                                isEnableCrop ? media.getCutPath() : media.getRealPath(),
                                upLoadImageView, R.drawable.icon_default_fillet, 8);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 获取oss上传的信息
     */
    public void getOssSetting() {
        // A fresh OssUtils is made for each single upload. This activity is passed as both
        // arguments, so the result arrives in setOssSetting or getOssSettingFailure.
        oss = new OssUtils();
        oss.getKeyFromWeb("technician", this, this);
    }

    /**
     * 上传图片
     */
    public void uploadPicSmall(String localPath, int index) {
        // entity must already hold the settings from setOssSetting. Index 0 is fixed because only
        // one single image is in flight at a time.
        oss.uploadPicYaSuo(localPath, entity, index, this);
    }


    @Override
    public void stepListenersHasFileSize(long currentSize, long totalSize, int percent, int index) {

    }

    /**
     * Progress is only stored on the pending media and logged. The ID-card and head-photo slots do
     * not display it.
     */
    @Override
    public void stepListeners(int progress, int index) {
        myLocalMedia.setProgress(progress);
        LogUtil.log("传图的进度", progress + "");

    }

    @Override
    public void setVideoSetting(String pathVideo, String attachFileName, String pathImage, long duration, int index) {

    }

    /**
     * The settings are stored first, because setPicSetting later builds the attachment path from
     * them. The upload then starts at once, from the cropped path if the pick was cropped.
     */
    @Override
    public void setOssSetting(OssEntity entity) {
        this.entity = entity;
        hasGotSetSingelPic = true;
        uploadPicSmall(isEnableCropSingelPic ? myLocalMedia.getLocalMedia().getCutPath() : myLocalMedia.getLocalMedia().getRealPath(), 0);
    }

    /**
     * The preview stays, but no attach id is recorded, so the slot keeps whatever id it had
     * before.
     */
    @Override
    public void getOssSettingFailure() {
        // 取上传配置时网络出错：重新放开选图
        isUpLoadSinglePicSuccess = true;
    }

    @Override
    public void changeProText(int code, String path) {

    }

    /**
     * Called by OssUtils, and by setPicSetting when registration fails, so a failed upload at
     * either stage lets the user pick again.
     */
    @Override
    public void upLoadFailure(String path, String errorInfo) {
        isUpLoadSinglePicSuccess = true;
    }

    /**
     * Runs after the file upload and registers it with the server on the UI thread. The filename
     * is attachFileName plus the extension OssUtils takes from the local path, and the attachment
     * is entity's path followed by that same name. Size, width and height are read from the local
     * file.
     */
    @Override
    public void setPicSetting(String localPath, String attachFileName, int index) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<>();
                params.put("type", "technician");
                params.put("filename", attachFileName + "." + OssUtils.getExtensionName(localPath));
                params.put("filesize", "" + OssUtils.getImageSize(localPath));
                params.put("attachment", entity.getPath() + attachFileName + "." + OssUtils.getExtensionName(localPath));
                int[] widthAndHeight = OssUtils.getImageWidthHeight(localPath);
                params.put("width", "" + widthAndHeight[0]);
                params.put("height", "" + widthAndHeight[1]);

                OKhttpUtils.getInstance().doNewPost(ActivityApply.this, "CommonOss/callbackImage", params, new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        // A reply counts as success only if it is marked successful and also
                        // carries a data object, which supplies the attach id.
                        if (JsonUtil.getInstance().isSuccess(response) && response.has("data")) {
                            JSONObject jsonObject = response.optJSONObject("data");
                            String attach_id = jsonObject.optString("attach_id");
                            myLocalMedia.setAttach_id(attach_id);
                            myLocalMedia.setProgress(100);

                            ToastUtils.showToastBottom(ActivityApply.this, "上传成功");
                            isUpLoadSinglePicSuccess = true;
                            // The id goes to whichever view started the upload, chosen by that
                            // view's id. Its delete icon is shown so the user can clear it.
                            upLoadImageView.post(new Runnable() {
                                @Override
                                public void run() {
                                    switch (upLoadImageView.getId()) {
                                        case R.id.iv_idcard_1:
                                            iv_idcard_delete1.setVisibility(View.VISIBLE);
                                            picIdIdCard1 = attach_id;
                                            break;
                                        case R.id.iv_idcard_2:
                                            iv_idcard_delete2.setVisibility(View.VISIBLE);
                                            picIdIdCard2 = attach_id;
                                            break;
                                        case R.id.iv_idcard_3:
                                            iv_idcard_delete3.setVisibility(View.VISIBLE);
                                            picIdIdCard3 = attach_id;
                                            break;
                                        case R.id.iv_head_pic:
                                            iv_head_pic_delete.setVisibility(View.VISIBLE);
                                            picIdHead = attach_id;
                                            break;
                                    }
                                }
                            });

                        } else {
                            // 登记被拒：提示，并重新放开选图
                            ToastUtils.showToastBottom(ActivityApply.this, JsonUtil.getInstance().getMsgFromResponse(response, "上传失败"));
                            // A rejected registration is treated like a failed upload, which
                            // reopens the gate for picking.
                            upLoadFailure(localPath, "上传失败");
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        upLoadFailure(localPath, "网络异常");
                    }
                });


            }
        });
    }

    /**
     * Keeps each section's picker selection in step with the adapter when a picture is removed.
     * The position is checked against the list size. Type 2 has no picture selection to update.
     */
    @Override
    public void onDeletePhotoItem(int position, int type) {
        if (type == 0) {
            if (!NullUtil.isListEmpty(localListZhengShu) && localListZhengShu.size() > position) {
                localListZhengShu.remove(position);
            }
        } else if (type == 1) {

            if (!NullUtil.isListEmpty(localListLife) && localListLife.size() > position) {
                localListLife.remove(position);
            }
        }
    }

    /**
     * The whole video selection is cleared whatever the position, since this section holds at most
     * one video.
     */
    @Override
    public void onDeleteVideo(int position, int type) {
        if (!NullUtil.isListEmpty(localVideoListPersonal)) {
            localVideoListPersonal.clear();
        }
    }

    /**
     * Updates the section title and hides the add button when the maximum is reached. For example,
     * 15 certificates shows "15/15" and hides the button, and deleting one shows it again. For the
     * video section, one video hides its add button.
     */
    @Override
    public void onImgNumVideoNum(int imgNum, int videoNum, int type) {
        if (type == 0) {
            tv_zhengshu_title.setText("资格证书（" + imgNum + "/" + PHOTO_MAX_COUNTZhengShu + "）");
            if (imgNum >= PHOTO_MAX_COUNTZhengShu) {
                img_add_picZhengShu.setVisibility(View.GONE);
            } else {
                img_add_picZhengShu.setVisibility(View.VISIBLE);
            }
        } else if (type == 1) {
            tv_life_title.setText("生活照（" + imgNum + "/" + PHOTO_MAX_COUNTLife + "）");
            if (imgNum >= PHOTO_MAX_COUNTLife) {
                img_add_picLife.setVisibility(View.GONE);
            } else {
                img_add_picLife.setVisibility(View.VISIBLE);
            }
        } else if (type == 2) {
            if (videoNum >= 1) {
                img_add_videoPersonal.setVisibility(View.GONE);
            } else {
                img_add_videoPersonal.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * All three adapters write into this one field, so the latest report decides the branch taken
     * in ZhengShuchooseImg and lifechooseImg.
     */
    @Override
    public void onsetHasGotSet(boolean hasGotSet) {
        this.hasGotSet = hasGotSet;
    }

    @Override
    public void onOssUtils(OssUtils ossUtils) {
        // Keeps each adapter's uploader so onDestroy can cancel its task.
        listOss.add(ossUtils);
    }


    //资格证书图片****************************************************************************************************************************************
    public void ZhengShuchoosePicAndVideo(int choosePicOrVideoType) {
        // New picks are refused while any of the three adapters is still uploading, not only the
        // certificate one.
        if (mAdapterZhengShu.checkUploadComplete() && mAdapterLife.checkUploadComplete() && mAdapterPersonal.checkUploadComplete()) {
            TYPECHOOSEZhengShu = choosePicOrVideoType;
            ZhengShuselectPhotoAndAcceptPermission();
        } else {
            ToastUtils.showToastBottom(this, "上传中，请稍侯");
        }
    }

    /**
     * 选择资格证书图片 权限获取
     */
    public void ZhengShuselectPhotoAndAcceptPermission() {
        // Only a CHOODE_PIC type opens the gallery once permission is granted. Denials are handled
        // as in selectPhotoAndAcceptPermission.
        ToolUtil.requestPhoneStateEach(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new OnRxPermissionsListener() {
            @Override
            public void accept(Permission permission) {
                if (permission.granted) {
                    if (TYPECHOOSEZhengShu == AppConstant.CHOODE_PIC) {
                        ZhengShuselectPhoto();
                    }

                } else if (permission.shouldShowRequestPermissionRationale) {
                    //点击了拒绝没有完全禁止
                    ToastUtils.showToastBottom(ActivityApply.this, "请到设置中开启" + getResources().getString(R.string.app_name) + "的储存权限~");
                } else {
                    //点击了 拒绝并禁止 访问
                    ToolUtil.jumpToPermissionSetting(ActivityApply.this, "请到设置中开启\n" + getResources().getString(R.string.app_name) + "的储存权限");
                }
            }

            @Override
            public void accept(boolean granted) {
            }
        });
    }

    /**
     * 选择系统相册
     */
    private void ZhengShuselectPhoto() {
        // The earlier selection is passed in as preselected, and the result replaces it, so the
        // picker always returns the full set, up to 15 images.
        if (NullUtil.isListEmpty(localListZhengShu)) {
            localListZhengShu = new ArrayList<>();
        }
        PictureSelector.create(this).
                openGallery(PictureMimeType.ofImage()).
                imageEngine(GlideEngine.createGlideEngine()).
                setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle()).
                isWeChatStyle(true).
                isWithVideoImage(true).
                isMaxSelectEnabledMask(true).
                maxSelectNum(PHOTO_MAX_COUNTZhengShu).
                minSelectNum(1).selectionMode(PictureConfig.MULTIPLE).
                isSingleDirectReturn(false).
                isPreviewImage(true).
                isPreviewVideo(true).isCamera(true).
                selectionData(localListZhengShu).
                isAutoScalePreviewImage(true).
                forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        LocalMedia media = result.get(0);

                        // The result already includes the preselected items, so it replaces the
                        // list rather than being appended to it.
                        localListZhengShu = result;
                        ZhengShuchooseImg(localListZhengShu);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Turns the selection into real paths. If hasGotSet is true, those paths go straight to the
     * adapter's uploadPhotos. Otherwise the adapter list is rebuilt: paths already present keep
     * their progress, attach id and status text, new paths start at 0 with "压缩中", and video items
     * are added again at the end. Finally the adapter is reattached, told to use upload type 0,
     * and asked for upload settings.
     */
    public void ZhengShuchooseImg(List<LocalMedia> localMediaList) {
        ArrayList<String> imgPathList = new ArrayList<>();
        for (int i = 0; i < localMediaList.size(); i++) {
            LocalMedia localMedia = localMediaList.get(i);
            imgPathList.add(localMedia.getRealPath());
        }
        if (hasGotSet) {
            mAdapterZhengShu.uploadPhotos(imgPathList);
        } else {
            if (!NullUtil.isListEmpty(imgPathList)) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // The old items are copied before the list is cleared, so their state can be
                // looked up by path. This relies on PhotoModel equality in contains and indexOf.
                ArrayList<PhotoModel> tempObjects = new ArrayList<>();
                tempObjects.addAll(photoListZhengShu);
                photoListZhengShu.clear();


                for (String strPath : imgPathList) {
                    PhotoModel object = new PhotoModel();
                    object.setPath(strPath);
                    if (tempObjects.contains(object)) {
                        object.setProgress(tempObjects.get(tempObjects.indexOf(object)).getProgress());
                        object.setAttach_id(tempObjects.get(tempObjects.indexOf(object)).getAttach_id());
                        object.setProText(tempObjects.get(tempObjects.indexOf(object)).getProText());
                    } else {
                        object.setProgress(0);
                        object.setProText("压缩中");
                    }
                    photoListZhengShu.add(object);
                }

                // Video items are not part of the picture selection, so they are added back after
                // the pictures. Non-video items missing from the new selection are dropped.
                for (PhotoModel object : tempObjects) {
                    if (object.isVideo()) {
                        photoListZhengShu.add(object);
                    }
                }
                mAdapterZhengShu.notifyDataSetChanged();
            }
            mRecyclerView.setAdapter(mAdapterZhengShu);
            if (!NullUtil.isListEmpty(photoListZhengShu)) {
                // Type 0 is used for picture uploads here, while PersonalchooseVideo uses 1 for
                // the video.
                mAdapterZhengShu.setUploadType(0);
                mAdapterZhengShu.getOssSetting();
            }
        }
    }

    //生活照图片****************************************************************************************************************************************
    public void lifechoosePicAndVideo(int choosePicOrVideoType) {
        // Same cross-section upload guard as the certificate entry.
        if (mAdapterZhengShu.checkUploadComplete() && mAdapterLife.checkUploadComplete() && mAdapterPersonal.checkUploadComplete()) {
            TYPECHOOSELife = choosePicOrVideoType;
            lifeselectPhotoAndAcceptPermission();
        } else {
            ToastUtils.showToastBottom(this, "上传中，请稍侯");
        }
    }

    /**
     * 选择生活照 权限获取
     */
    public void lifeselectPhotoAndAcceptPermission() {
        // Mirrors the certificate permission flow, opening the life-photo picker only for a
        // CHOODE_PIC type.
        ToolUtil.requestPhoneStateEach(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new OnRxPermissionsListener() {
            @Override
            public void accept(Permission permission) {
                if (permission.granted) {
                    if (TYPECHOOSELife == AppConstant.CHOODE_PIC) {
                        lifeselectPhoto();
                    }

                } else if (permission.shouldShowRequestPermissionRationale) {
                    //点击了拒绝没有完全禁止
                    ToastUtils.showToastBottom(ActivityApply.this, "请到设置中开启" + getResources().getString(R.string.app_name) + "的储存权限~");
                } else {
                    //点击了 拒绝并禁止 访问
                    ToolUtil.jumpToPermissionSetting(ActivityApply.this, "请到设置中开启\n" + getResources().getString(R.string.app_name) + "的储存权限");
                }
            }

            @Override
            public void accept(boolean granted) {
            }
        });
    }


    /**
     * 选择系统相册
     */
    private void lifeselectPhoto() {
        // Same preselect-and-replace scheme as the certificate picker, capped at 9 images.
        if (NullUtil.isListEmpty(localListLife)) {
            localListLife = new ArrayList<>();
        }
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine()).setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle()).isWeChatStyle(true).isWithVideoImage(true).isMaxSelectEnabledMask(true).maxSelectNum(PHOTO_MAX_COUNTLife).minSelectNum(1).selectionMode(PictureConfig.MULTIPLE).isSingleDirectReturn(false).isPreviewImage(true).isPreviewVideo(true).isCamera(true).selectionData(localListLife).isAutoScalePreviewImage(true).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                LocalMedia media = result.get(0);
                // The result replaces the selection because it already contains the preselected
                // photos.
                localListLife = result;
                lifechooseImg(localListLife);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Mirrors ZhengShuchooseImg for photoListLife and mAdapterLife, including keeping existing
     * items' state, keeping videos last, and starting a type 0 upload.
     */
    public void lifechooseImg(List<LocalMedia> localMediaList) {
        ArrayList<String> imgPathList = new ArrayList<>();
        for (int i = 0; i < localMediaList.size(); i++) {
            LocalMedia localMedia = localMediaList.get(i);
            imgPathList.add(localMedia.getRealPath());
        }
        if (hasGotSet) {
            mAdapterLife.uploadPhotos(imgPathList);
        } else {
            if (!NullUtil.isListEmpty(imgPathList)) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ArrayList<PhotoModel> tempObjects = new ArrayList<>();
                tempObjects.addAll(photoListLife);
                photoListLife.clear();


                for (String strPath : imgPathList) {
                    PhotoModel object = new PhotoModel();
                    object.setPath(strPath);
                    if (tempObjects.contains(object)) {
                        object.setProgress(tempObjects.get(tempObjects.indexOf(object)).getProgress());
                        object.setAttach_id(tempObjects.get(tempObjects.indexOf(object)).getAttach_id());
                        object.setProText(tempObjects.get(tempObjects.indexOf(object)).getProText());
                    } else {
                        object.setProgress(0);
                        object.setProText("压缩中");
                    }
                    photoListLife.add(object);
                }

                for (PhotoModel object : tempObjects) {
                    if (object.isVideo()) {
                        photoListLife.add(object);
                    }
                }
                mAdapterLife.notifyDataSetChanged();
            }
            mRecyclerViewLife.setAdapter(mAdapterLife);
            if (!NullUtil.isListEmpty(photoListLife)) {
                mAdapterLife.setUploadType(0);
                mAdapterLife.getOssSetting();
            }
        }
    }


    //个人视频****************************************************************************************************************************************
    public void PersonalchoosePicAndVideo(int choosePicOrVideoType) {
        // Same cross-section upload guard before a video can be picked.
        if (mAdapterZhengShu.checkUploadComplete() && mAdapterLife.checkUploadComplete() && mAdapterPersonal.checkUploadComplete()) {
            TYPECHOOSEPersonal = choosePicOrVideoType;
            PersonalselectPhotoAndAcceptPermission();
        } else {
            ToastUtils.showToastBottom(this, "上传中，请稍侯");
        }
    }

    /**
     * 选择视频 权限获取
     */
    public void PersonalselectPhotoAndAcceptPermission() {
        // Only a CHOODE_VIDEO type opens the video picker after permission is granted.
        ToolUtil.requestPhoneStateEach(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new OnRxPermissionsListener() {
            @Override
            public void accept(Permission permission) {
                if (permission.granted) {
                    if (TYPECHOOSEPersonal == AppConstant.CHOODE_VIDEO) {
                        PersonalselectVideo();
                    }

                } else if (permission.shouldShowRequestPermissionRationale) {
                    //点击了拒绝没有完全禁止
                    ToastUtils.showToastBottom(ActivityApply.this, "请到设置中开启" + getResources().getString(R.string.app_name) + "的储存权限~");
                } else {
                    //点击了 拒绝并禁止 访问
                    ToolUtil.jumpToPermissionSetting(ActivityApply.this, "请到设置中开启\n" + getResources().getString(R.string.app_name) + "的储存权限");
                }
            }

            @Override
            public void accept(boolean granted) {
            }
        });
    }


    /**
     * 选择视频
     */
    private void PersonalselectVideo() {
        // The video picker allows exactly one file, and the earlier selection is passed in as
        // preselected.
        if (NullUtil.isListEmpty(localVideoListPersonal)) {
            localVideoListPersonal = new ArrayList<>();
        }
        PictureSelector.create(this).openGallery(PictureMimeType.ofVideo()).imageEngine(GlideEngine.createGlideEngine()).setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle()).isWeChatStyle(true).isWithVideoImage(true).isMaxSelectEnabledMask(true).maxSelectNum(VIDEO_MAX_COUNTPersonal).minSelectNum(1).maxVideoSelectNum(1).minVideoSelectNum(1).selectionMode(PictureConfig.MULTIPLE).isSingleDirectReturn(false).isPreviewImage(true).isPreviewVideo(true).isCamera(true).selectionData(localVideoListPersonal).isAutoScalePreviewImage(true).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                LocalMedia media = result.get(0);
                localVideoListPersonal = result;
                PersonalchooseVideo(localVideoListPersonal);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Takes the first selected video and appends it to photoListPersonal with its duration, then
     * starts a type 1 upload through the adapter. An empty list or empty path does nothing.
     */
    public void PersonalchooseVideo(List<LocalMedia> localVideoList) {
        if (!NullUtil.isListEmpty(localVideoList)) {
            LocalMedia localMedia = localVideoList.get(0);
            String videoPath = localMedia.getRealPath();
            long duration = localMedia.getDuration();
            if (!NullUtil.isStringEmpty(videoPath)) {
                PhotoModel videoPhoto = new PhotoModel();
                videoPhoto.setPath(videoPath);
                videoPhoto.setVideo(true);
                videoPhoto.setVideoDuration(duration);
                // The item is appended, not swapped in. Because onImgNumVideoNum hides the add
                // button once a video is reported, only one video is normally present.
                photoListPersonal.add(videoPhoto);
                if (myType.equals("3")) {
                    mAdapterPersonal.isEdit = false;
                }
                mAdapterPersonal.notifyDataSetChanged();
                // Type 1 tells the adapter this upload is a video, unlike the picture sections,
                // which use 0.
                mAdapterPersonal.setUploadType(1);
                mAdapterPersonal.getOssSetting();
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_apply;
    }

    @Override
    protected int getTitleRes() {
        return R.id.title_bar;
    }

    /**
     * Cancels the latest single-image uploader, every adapter uploader collected in listOss, and
     * the countdown timer, so their callbacks stop once the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (oss != null) {
            oss.cancleTask();
        }
        for (int i = 0; i < listOss.size(); i++) {
            listOss.get(i).cancleTask();
        }
        if (timer != null) {
            timer.purge();
            timer.cancel();
        }
    }
}
