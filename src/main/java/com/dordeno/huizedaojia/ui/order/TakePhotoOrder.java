/*
 * Takes one camera photo, uploads it to OSS and registers it with the server, then reports the
 * resulting attach_id through OnDataCallBack. takePhoteUpload asks for camera permission and opens
 * the camera. onResult wraps the photo and calls getOssSetting. OssUtils answers in setOssSetting,
 * which starts a compressed upload. When the upload finishes, setPicSetting posts the file details
 * to the server. Every step passes through fields of one shared instance, so starting a new photo
 * replaces the media record of the previous one.
 */
package com.dordeno.huizedaojia.ui.order;

import android.Manifest;
import android.app.Activity;

import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.interfaces.OnRxPermissionsListener;
import com.dordeno.huizedaojia.model.MyLocalMedia;
import com.dordeno.huizedaojia.model.OssEntity;
import com.dordeno.huizedaojia.network.JsonResponseHandler;
import com.dordeno.huizedaojia.network.JsonUtil;
import com.dordeno.huizedaojia.network.OKhttpUtils;
import com.dordeno.huizedaojia.utils.GlideEngine;
import com.dordeno.huizedaojia.utils.LogUtil;
import com.dordeno.huizedaojia.utils.OssUtils;
import com.dordeno.huizedaojia.utils.ToastUtils;
import com.dordeno.huizedaojia.utils.ToolUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.Permission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TakePhotoOrder implements OssUtils.StepListener {
    private int PHOTO_MAX_COUNT_ID_CARD = 1;

    /**
     * The instance returned by newInstance, which keeps its activity, entity and media record
     * between uses.
     */
    private static TakePhotoOrder instance = new TakePhotoOrder();
    private Activity activity;

    /**
     * Null until setOssSetting runs, and read by setPicSetting to build the attachment path.
     */
    private OssEntity entity = null;
    private OssUtils oss;
    private boolean hasGotSetSingelPic;

    private OnDataCallBack onDataCallBack;
    private MyLocalMedia myLocalMedia;

    public static TakePhotoOrder newInstance() {
        return instance;
    }

    public TakePhotoOrder() {
    }

    /**
     * Returns this for chaining with setDataCallBack. The permission result arrives later, so a
     * callback set right after this call is in place before the photo is taken.
     */
    public TakePhotoOrder takePhoteUpload(final Activity activity) {
        this.activity = activity;
        ToolUtil.requestPhoneStateEach(activity, new String[]{Manifest.permission.CAMERA}, new OnRxPermissionsListener() {
            @Override
            public void accept(boolean aBoolean) {

            }

            @Override
            public void accept(Permission permission) {
                // Granted opens the camera. A denial that still allows a rationale shows a toast.
                // A permanent denial opens the permission settings with a message.
                if (permission.granted) {
                    PictureSelector.create(activity)
                            .openCamera(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {

                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    // ShowCallBack(true) is sent as soon as a photo exists, before
                                    // the upload settings are requested.
                                    if (onDataCallBack != null) {
                                        onDataCallBack.ShowCallBack(true);
                                    }
                                    // Only the first captured item is used.
                                    LocalMedia localMedia = result.get(0);
                                    myLocalMedia = new MyLocalMedia();
                                    myLocalMedia.setLocalMedia(localMedia);
                                    myLocalMedia.setProgress(0);
                                    getOssSetting();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });

                } else if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToastBottom(activity, "请到设置中开启\n" + activity.getResources().getString(R.string.app_name) + "的相机权限~");
                } else {
                    String message = "请到设置中开启\n" + activity.getResources().getString(R.string.app_name) + "的相机权限";
                    ToolUtil.jumpToPermissionSetting(activity, message);
                }
            }
        });

        return this;
    }


    public void uploadPicSmall(String localPath, int index) {
        // Uses index 0 because there is only one photo. Progress arrives in stepListeners, and the
        // result arrives in setPicSetting or upLoadFailure.
        oss.uploadPicYaSuo(localPath, entity, index, TakePhotoOrder.this);
    }

    public void getOssSetting() {
        // A new OssUtils is created for each photo. It requests keys for the "technician" type,
        // and its answer comes back in setOssSetting.
        oss = new OssUtils();
        oss.getKeyFromWeb("technician", activity, TakePhotoOrder.this);
    }

    public TakePhotoOrder setDataCallBack(OnDataCallBack onDataCallBack) {
        this.onDataCallBack = onDataCallBack;
        return this;
    }

    @Override
    public void setOssSetting(OssEntity entity) {
        this.entity = entity;
        hasGotSetSingelPic = true;
        // Starts the upload with the captured photo's real path, which is why myLocalMedia must
        // already be set when this is called.
        uploadPicSmall(myLocalMedia.getLocalMedia().getRealPath(), 0);
    }

    @Override
    public void setPicSetting(final String path, final String newName, final int index) {
        // The request is built and sent on the UI thread, whichever thread the upload callback
        // arrived on.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<>();
                params.put("type", "technician");
                // The stored name is newName plus the local file's extension. For example, newName
                // "abc" with extension jpg gives filename "abc.jpg" and attachment
                // entity.getPath() + "abc.jpg".
                params.put("filename", newName + "." + OssUtils.getExtensionName(path));
                params.put("filesize", OssUtils.getImageSize(path) + "");
                params.put("attachment", entity.getPath() + newName + "." + OssUtils.getExtensionName(path));
                // getImageWidthHeight returns width at index 0 and height at index 1.
                params.put("width", OssUtils.getImageWidthHeight(path)[0] + "");
                params.put("height", OssUtils.getImageWidthHeight(path)[1] + "");
                OKhttpUtils.getInstance().doNewPost(activity, "CommonOss/callbackImage", params, new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        // Success requires both a success status and a data object. The attach_id
                        // is then stored and progress is marked as 100.
                        if (JsonUtil.getInstance().isSuccess(response)) {
                            if (response.has("data")) {
                                JSONObject jsonObject = response.optJSONObject("data");
                                String attach_id = jsonObject.optString("attach_id");
                                myLocalMedia.setAttach_id(attach_id);
                                myLocalMedia.setProgress(100);
                                if (onDataCallBack != null) {
                                    onDataCallBack.dataCallBack(attach_id);
                                }

                            } else {
                                // A missing data object and a failed status are reported the same
                                // way.
                                upLoadFailure(path, "数据异常");
                            }
                        } else {
                            upLoadFailure(path, "数据异常");
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        upLoadFailure(path, "网络异常");
                    }
                });
            }
        });
    }

    @Override
    public void upLoadFailure(String path, String msg) {
        if (onDataCallBack != null) {
            onDataCallBack.dataCallBack("");
        }
    }

    /**
     * This video callback from StepListener does nothing here.
     */
    @Override
    public void setVideoSetting(String localPath, String newName, String newPicName, long timeLong, int index) {

    }

    @Override
    public void changeProText(int code, String path) {

    }


    @Override
    public void stepListenersHasFileSize(long currentSize, long totalSize, int percent, int index) {
    }


    @Override
    public void stepListeners(int progress, int index) {
        // Upload progress is written only to the media record and the log.
        myLocalMedia.setProgress(progress);
        LogUtil.log("传图的进度", progress + "");
    }

    @Override
    public void getOssSettingFailure() {

    }

    /**
     * dataCallBack receives the attach_id, or an empty string on failure. ShowCallBack(true) fires
     * once a photo has been taken.
     */
    public interface OnDataCallBack {
        void dataCallBack(String attach_id);

        void ShowCallBack(boolean isShow);
    }
}
