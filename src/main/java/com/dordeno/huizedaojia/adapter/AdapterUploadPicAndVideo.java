/*
 * Shows picked photos and videos in a grid, each with an upload progress bar, and drives their
 * upload. Callers start with uploadPhotos, doUploadPhotosApi or doUploadVideosApi. While the
 * OssEntity for that kind is null, the request turns into getOssSetting, and setOssSetting later
 * restarts every pending upload of the kind chosen by uploadType. Progress, text and failure
 * callbacks post messages to progressHandler, so the list changes and redraws happen on that
 * handler's thread. Once a file is stored, setPicSetting or setVideoSetting posts its details to
 * the server, and the returned attachment ids are later joined by getImgIdStr and getVideoIdStr.
 */
package com.dordeno.huizedaojia.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.model.FormFile;
import com.dordeno.huizedaojia.model.OssEntity;
import com.dordeno.huizedaojia.model.PhotoModel;
import com.dordeno.huizedaojia.network.JsonResponseHandler;
import com.dordeno.huizedaojia.network.JsonUtil;
import com.dordeno.huizedaojia.network.OKhttpUtils;
import com.dordeno.huizedaojia.utils.GlideLoadUtils;
import com.dordeno.huizedaojia.utils.NullUtil;
import com.dordeno.huizedaojia.utils.OssUtils;
import com.dordeno.huizedaojia.utils.ToastUtils;
import com.dordeno.huizedaojia.utils.ToolUtil;
import com.dordeno.huizedaojia.utils.media.Bimp;
import com.dordeno.huizedaojia.utils.media.Compress;
import com.dordeno.huizedaojia.view.ProgressUpload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * photo和video
 */
public class AdapterUploadPicAndVideo extends BaseQuickAdapter<PhotoModel, BaseViewHolder> implements OssUtils.StepListener {

    /**
     * Used as the Glide and toast context, and to move upload steps onto the UI thread through
     * runOnUiThread.
     */
    public Activity mContext;
    /**
     * When true, video cells load the cover from getVideoImage instead of building a thumbnail
     * from the local file.
     */
    public boolean isEdit;
    /**
     * The same list object passed to the base adapter. uploadPhotos refills it in place rather
     * than replacing it, so the adapter and this field keep sharing one list.
     */
    public ArrayList<PhotoModel> mDatas;
    /**
     * video位于ArrayList size-1的位置
     */
    public static final int ACT_NOTIFY = 444;
    /**
     * arg1 carries the progress from 0 to 100 and arg2 the list position. The handler ignores
     * positions outside the list.
     */
    public static final int ACT_UPDATE_PROGRESS = 555;
    /**
     * arg1 of 0 sets the compressing text and any other value sets the uploading text. The item is
     * found by the path in the bundle.
     */
    private static final int ACT_UPDATE_PROTEXT = 666;
    /**
     * The bundle holds the path and the reason. The handler removes the first item whose path
     * matches.
     */
    public static final int ACT_UPLOAD_ERROR = 1111;

    public static final int TYPE_MAIN_PIC = 11;
    //上传的类型，根据type来变换setting
    private String ossSettingType;
    /**
     * Not interpreted here; it is handed back unchanged in every OnItemChangeListener callback
     * that takes it.
     */
    private int changJing;

    public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener;
    }

    /**
     * May stay null; every call site checks it before use.
     */
    public OnItemChangeListener onItemChangeListener;
    //上传的类型，0-pic，1-video
    private int uploadType = 0;

    /**
     * ossSettingType is the key sent by getOssSetting when upload settings are requested.
     */
    public AdapterUploadPicAndVideo(Activity mContext, ArrayList<PhotoModel> mDatas, String ossSettingType, int changJing) {
        super(R.layout.item_upload_view, mDatas);
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.ossSettingType = ossSettingType;
        this.changJing = changJing;
    }

    /**
     * Must match the kind being uploaded before settings arrive: setOssSetting and
     * getOssSettingFailure treat 0 as photos and any other value as video.
     */
    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    /**
     * Upload settings for each kind. They stay null until setOssSetting stores them, and while
     * null an upload request only fetches settings.
     */
    private OssEntity entityImg = null;
    private OssEntity entityVideo = null;

    /**
     * 调用上传p接口
     */
    public void doUploadPhotosApi(FormFile imgFile, final int position) {
        // No photo upload starts on this branch. Once setOssSetting receives the settings, it
        // calls this method again for each photo below 100. imgFile is not what gets uploaded; the
        // path is read from mDatas at position.
        if (entityImg == null) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getOssSetting();
                }
            });
        } else {
            // The path is read when the runnable runs, so position must still point at the same
            // item then.
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uploadPic(mDatas.get(position).getPath(), position);
                }
            });

        }
    }

    /**
     * 调用上传video
     */
    public void doUploadVideosApi(PhotoModel videoPath, final int position) {
        // Same pattern as photos: with no video settings, only a settings request is made, and
        // setOssSetting re-enters here for each video.
        if (entityVideo == null) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getOssSetting();
                }
            });
        } else {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The first frame gives the width and height kept for the video and, once
                    // compressed, the cover bytes sent with it. If no frame comes back, nothing is
                    // uploaded.
                    Bitmap videoFrameAtTime = ToolUtil.getVideoCover(videoPath.getPath());
                    if (null != videoFrameAtTime) {
                        videoWidth = videoFrameAtTime.getWidth();
                        videoHeight = videoFrameAtTime.getHeight();
                        byte[] bytes = Compress.compressPicByte(videoFrameAtTime);
                        OssUtils ossUtils = new OssUtils();
                        if (onItemChangeListener != null) {
                            onItemChangeListener.onOssUtils(ossUtils);
                        }
                        // The index passed is the last list slot rather than position, so
                        // callbacks for this upload address the final item, where uploadPhotos
                        // places videos.
                        ossUtils.uploadVideoPicMix(bytes, videoPath.getPath(), entityVideo, videoPath.getVideoDuration(), AdapterUploadPicAndVideo.this, mDatas.size() - 1);
                    }
                }
            });

        }
    }

    /**
     * 获取OSS配置
     */
    public void getOssSetting() {
        // A new OssUtils is made for each request, with this adapter passed as its listener. It is
        // not reported through onOssUtils.
        OssUtils ossUtils = new OssUtils();
        ossUtils.getKeyFromWeb(ossSettingType, mContext, this);
    }

    //视频的宽高
    private int videoWidth;
    private int videoHeight;

    /**
     * Progress is not applied here. It is posted to progressHandler so the model change and redraw
     * happen on that handler's thread.
     */
    @Override
    public void stepListeners(int progress, int pos) {
        Message message = Message.obtain();
        message.what = ACT_UPDATE_PROGRESS;
        message.arg1 = progress;
        message.arg2 = pos;
        progressHandler.sendMessage(message);
    }

    private long image_fengmian_filesize = 0;

    @Override
    public void stepListenersHasFileSize(long currentSize, long totalSize, int progress, int position) {
        // Keeps only the total size from the latest call; the current size, progress and position
        // are dropped.
        image_fengmian_filesize = totalSize;
    }

    /**
     * Posted instead of applied directly, for the same thread reason as stepListeners.
     */
    @Override
    public void changeProText(int code, String path) {
        Message message = Message.obtain();
        message.what = ACT_UPDATE_PROTEXT;
        message.arg1 = code;
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        message.setData(bundle);
        progressHandler.sendMessage(message);
    }

    /**
     * Set by setVideoSetting: 0 for a rotation of 0 or 180, 1 for any other rotation such as 90.
     */
    private int direction;

    /**
     * The field that receives the entity depends only on uploadType at the moment of the call.
     */
    @Override
    public void setOssSetting(OssEntity entity) {
        if (uploadType == 0) {
            entityImg = entity;
            if (onItemChangeListener != null)
                onItemChangeListener.onsetHasGotSet(true);
        } else {
            entityVideo = entity;
        }
        // Restarts every photo below 100, not just the one that asked. Several photos waiting on
        // one settings request all start from it. Example: photo(100), photo(0), video, photo(30)
        // starts indices 1 and 3.
        if (uploadType == 0) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (!mDatas.get(i).isVideo()) {
                    //进度小于100都需要调用
                    if (mDatas.get(i).getProgress() < 100)
                        doUploadPhotosApi(null, i);
                }
            }
        } else {
            // Each video with a non-empty path is started, whatever its current progress.
            for (int i = 0; i < mDatas.size(); i++) {
                PhotoModel videoPath = mDatas.get(i);
                if (videoPath.isVideo() && !NullUtil.isStringEmpty(videoPath.getPath())) {
                    doUploadVideosApi(videoPath, i);
                }
            }
        }
    }

    @Override
    public void getOssSettingFailure() {
        ToastUtils.showToastBottom(mContext, "获取网络配置失败，请检查您的网络");
        // With one item, the list is emptied. Otherwise photo mode drops every photo not yet
        // uploaded and video mode drops the last item, which holds the video.
        if (mDatas.size() == 1) {
            mDatas.clear();
        } else if (uploadType == 0) {
            Iterator<PhotoModel> iterator = mDatas.iterator();
            while (iterator.hasNext()) {
                PhotoModel model = iterator.next();
                if (!model.isVideo() && model.getProgress() < 100) iterator.remove();
            }
        } else {
            //直接删掉最后一个
            mDatas.remove(mDatas.size() - 1);
        }
        // The redraw runs on the calling thread, unlike the handler-based removals.
        notifyDataSetChanged();
    }

    /**
     * Reached from upload callbacks and from both server replies. The removal is done by path on
     * the handler's thread, because positions may have shifted by then.
     */
    @Override
    public void upLoadFailure(String path, String reason) {
        Message message = Message.obtain();
        message.what = ACT_UPLOAD_ERROR;
        Bundle bundle = new Bundle();
        bundle.putString("reason", reason);
        bundle.putString("path", path);
        message.setData(bundle);
        progressHandler.sendMessage(message);
    }

    /**
     * 拿到url等信息
     *
     * @param path
     * @param position
     */
    @Override
    public void setPicSetting(final String path, final String newName, final int position) {
        // On the UI thread, reports the stored photo to CommonOss/callbackImage: new file name
        // with the source extension, byte size, pixel size, and the attachment path under
        // entityImg's path prefix.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<>();
                params.put("type", "technician");
                params.put("filename", newName + "." + OssUtils.getExtensionName(path));
                params.put("filesize", OssUtils.getImageSize(path) + "");
                // entityImg must be non-null here; the attachment key is the settings path
                // followed by the new file name and extension.
                params.put("attachment", entityImg.getPath() + newName + "." + OssUtils.getExtensionName(path));
                params.put("width", "" + OssUtils.getImageWidthHeight(path)[0]);
                params.put("height", "" + OssUtils.getImageWidthHeight(path)[1]);

                //回传信息到服务器
                OKhttpUtils.getInstance().doNewPost(mContext, "CommonOss/callbackImage", params, new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        // Only a success reply that carries data marks the item done. A success
                        // reply without data changes nothing, and any other reply removes the item
                        // through upLoadFailure.
                        if (JsonUtil.getInstance().isSuccess(response)) {
                            if (response.has("data")) {
                                JSONObject jsonObject = response.optJSONObject("data");
                                String attach_id = jsonObject.optString("attach_id");
                                // 按路径找条目：上传失败的条目移除后，后面条目的位置已变
                                PhotoModel uploaded = new PhotoModel();
                                uploaded.setPath(path);
                                // The probe has only its path set, so this lookup finds the item
                                // only when PhotoModel equality compares paths.
                                int index = mDatas.indexOf(uploaded);
                                // The model is set to 100 directly, and the message then drives
                                // the redraw through the handler's progress case.
                                mDatas.get(index).setAttach_id(attach_id);
                                mDatas.get(index).setProgress(100);
                                Message message = Message.obtain();
                                message.what = ACT_UPDATE_PROGRESS;
                                message.arg1 = 100;
                                message.arg2 = index;
                                progressHandler.sendMessage(message);
                            }
                        } else {
                            upLoadFailure(path, "网络异常");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // Transport failures take the same removal path as a rejected reply.
                        upLoadFailure(path, "网络异常");
                    }
                });
            }
        });

    }

    /**
     * Holds the duration from the latest setVideoSetting call; it is sent as video_discription.
     */
    private int duration;
    private int recordRotation;
    /**
     * One retriever is reused for every setVideoSetting call.
     */
    private MediaMetadataRetriever mmr = new MediaMetadataRetriever();

    //拿到video的参数，然后回传服务器，完成上传
    @Override
    public void setVideoSetting(final String path, final String newName, final String imgeVideoPath, long duration, final int position) {
        this.duration = (int) duration;
        // The rotation is read on the calling thread, before moving to the UI thread.
        mmr.setDataSource(path);
        String rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        recordRotation = Integer.parseInt(rotation);
        if (recordRotation == 0 || recordRotation == 180)
            direction = 0;
        else
            direction = 1;
        // On the UI thread, reports the stored video to CommonOss/callbackVideo with name, size,
        // attachment path under entityVideo's prefix, and duration.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<>();
                params.put("type", "technician");
                params.put("video_filename", newName + "." + OssUtils.getExtensionName(path));
                params.put("video_filesize", OssUtils.getImageSize(path) + "");
                params.put("video_attachment", entityVideo.getPath() + newName + "." + OssUtils.getExtensionName(path));
                params.put("video_discription", AdapterUploadPicAndVideo.this.duration + "");
                //回传信息到服务器
                OKhttpUtils.getInstance().doNewPost(mContext, "CommonOss/callbackVideo", params, new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        if (JsonUtil.getInstance().isSuccess(response)) {
                            if (response.has("data")) {
                                JSONObject jsonObject = response.optJSONObject("data");
                                String imageID = jsonObject.optString("image_attach_id");
                                String videoID = jsonObject.optString("video_attach_id");
                                // Unlike photos, the item is addressed by the position argument,
                                // which doUploadVideosApi sets to the last index. Both the video
                                // id and the cover image id are kept on it.
                                mDatas.get(position).setAttach_id(videoID);
                                mDatas.get(position).setImage_attach_id(imageID);
                                mDatas.get(position).setProgress(100);
                                Message message = Message.obtain();
                                message.what = ACT_UPDATE_PROGRESS;
                                message.arg1 = 100;
                                message.arg2 = position;
                                progressHandler.sendMessage(message);

                            }
                        } else {
                            upLoadFailure(path, "网络异常");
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

    /**
     * Only called once entityImg is set. uploadPicYaSuo receives this adapter as its listener, and
     * the instance is first handed to the host through onOssUtils.
     */
    public void uploadPic(final String path, int position) {
        OssUtils ossUtils = new OssUtils();
        if (onItemChangeListener != null) {
            onItemChangeListener.onOssUtils(ossUtils);
        }
        ossUtils.uploadPicYaSuo(path, entityImg, position, this);
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * created the adapter. All list changes from upload callbacks go through it.
     */
    public Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ACT_NOTIFY:
                    notifyDataSetChanged();
                    break;
                case ACT_UPLOAD_ERROR:
                    // 根据路径找到上传失败的条目并移除
                    String failedPath = msg.getData().getString("path");
                    PhotoModel uploadModel = null;
                    // Only the first item with that path is removed. If none matches, the grid
                    // still refreshes and the failure toast still shows.
                    for (int j = 0; j < mDatas.size(); j++) {
                        if (mDatas.get(j).getPath().equals(failedPath)) {
                            uploadModel = mDatas.get(j);
                            break;
                        }
                    }
                    if (uploadModel != null)
                        mDatas.remove(uploadModel);
                    notifyDataSetChanged();
                    ToastUtils.showToastBottom(mContext, "上传失败");
                    break;
                case ACT_UPDATE_PROGRESS:
                    int progress = msg.arg1;
                    int pos = msg.arg2;
                    // Drops updates for positions no longer in the list. Example: after a failure
                    // shrinks the list from 3 items to 2, an update for pos 2 is ignored.
                    if (pos >= 0 && pos < mDatas.size()) {
                        mDatas.get(pos).setProgress(progress);
                        notifyDataSetChanged();
                    }
                    Log.i("小明的进度", progress + "");
                    break;
                case ACT_UPDATE_PROTEXT:
                    String path = msg.getData().getString("path");
                    int index = -1;
                    // When no path matches, the item has left the list and no text is changed.
                    for (int j = 0; j < mDatas.size(); j++) {
                        if (mDatas.get(j).getPath().equals(path)) {
                            index = j;
                            break;
                        }
                    }
                    if (index == -1) break;
                    // Code 0 sets the compressing text and any other code sets the uploading text;
                    // each redraws the whole grid.
                    if (msg.arg1 == 0) {
                        mDatas.get(index).setProText("压缩中");
                        notifyDataSetChanged();
                    } else {
                        mDatas.get(index).setProText("上传中");
                        notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    /**
     * Runs for every bound cell, so the host gets fresh photo and video counts on each redraw.
     */
    @Override
    protected void convert(BaseViewHolder helper, final PhotoModel item) {
        if (onItemChangeListener != null) {
            onItemChangeListener.onImgNumVideoNum(getPhotoCount(), getVideoCount(), changJing);
        }
        if (!item.isVideo()) {//是照片时
            showPic(helper, item);
        } else {
            showVideo(helper, item);
        }
    }

    /**
     * 展现图片
     *
     * @param helper
     * @param item
     */
    public void showPic(BaseViewHolder helper, final PhotoModel item) {
        ((ImageView) helper.getView(R.id.iv_video_pic_sign)).setImageResource(R.drawable.icon_pic);
        // Bytes held in the model take priority; without them the image is loaded from the path or
        // URL.
        if (item.getmByte() != null) {
            Glide.with(mContext).load(item.getmByte()).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).
                    placeholder(R.drawable.icon_default_fillet).error(R.drawable.icon_default_fillet).into((ImageView) helper.getView(R.id.id_grid_img));
        } else {
            GlideLoadUtils.getInstance().glideLoadNormal(mContext, item.getPath(), helper.getView(R.id.id_grid_img), R.drawable.icon_default_fillet);
        }
        int progress = item.getProgress();
        ((ProgressUpload) helper.getView(R.id.progress_upload)).setProgress(progress);
        // The bar hides only at 100 or more; for example, 99 keeps it visible.
        helper.getView(R.id.progress_upload).setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
        // Text is only replaced when the model has some, so an empty value leaves the bar's
        // current text.
        if (!NullUtil.isStringEmpty(item.getProText())) {
            ((ProgressUpload) helper.getView(R.id.progress_upload)).setProText(item.getProText());
        }

        // Deletion is refused while any item, photo or video, is below 100, because
        // checkUploadComplete scans the whole list.
        helper.getView(R.id.id_grid_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果这些个视频没有传完，就不能删除上传失败的那个
                if (checkUploadComplete()) {
                    // The position is read before removal, so it still identifies the deleted
                    // item.
                    if (onItemChangeListener != null)
                        onItemChangeListener.onDeletePhotoItem(getItemPosition(item), changJing);
                    getData().remove(item);
                    if (onItemChangeListener != null) {
                        onItemChangeListener.onImgNumVideoNum(getPhotoCount(), getVideoCount(), changJing);
                    }
                    notifyDataSetChanged();
                } else {
                    ToastUtils.showToastBottom(mContext, "上传中，请稍侯");
                }
            }
        });
        helper.getView(R.id.id_grid_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //不处理
            }
        });
    }

    /**
     * 展现视频
     *
     * @param helper
     * @param item
     */
    public void showVideo(BaseViewHolder helper, final PhotoModel item) {
        ((ImageView) helper.getView(R.id.iv_video_pic_sign)).setImageResource(R.drawable.icon_video);
        // In edit mode the cover comes from the server; otherwise a local thumbnail is built on
        // each bind.
        if (isEdit) {
            GlideLoadUtils.getInstance().glideLoadNormal(mContext, item.getVideoImage(), helper.getView(R.id.id_grid_img),
                    R.drawable.icon_default_fillet);
        } else {
            // Built on the binding thread and cropped to 260 by 260 from the full-screen frame.
            Bitmap imgBimp = getVideoThumbnail(item.getPath(), 260, 260, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
            ((ImageView) helper.getView(R.id.id_grid_img)).setImageBitmap(imgBimp);
        }
        ((ProgressUpload) helper.getView(R.id.progress_upload)).setProgress(item.getProgress());
        helper.getView(R.id.progress_upload).setVisibility(item.getProgress() >= 100 ? View.GONE : View.VISIBLE);
        // The same rule as photo deletion: nothing can be removed until every item has reached
        // 100.
        helper.getView(R.id.id_grid_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果这些个视频没有传完，就不能删除上传失败的那个
                if (checkUploadComplete()) {
                    if (onItemChangeListener != null)
                        onItemChangeListener.onDeleteVideo(getData().indexOf(item), changJing);
                    mDatas.remove(item);
                    if (onItemChangeListener != null) {
                        onItemChangeListener.onImgNumVideoNum(getPhotoCount(), getVideoCount(), changJing);
                    }
                    notifyItemRemoved(getData().indexOf(item));
                    notifyDataSetChanged();
                } else {
                    ToastUtils.showToastBottom(mContext, "上传中，请稍候");
                }
            }
        });
        helper.getView(R.id.id_grid_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //不处理
            }
        });

    }

    /**
     * Returns false at the first item below 100. A null or empty list counts as complete.
     */
    public boolean checkUploadComplete() {
        if (mDatas != null && mDatas.size() > 0) {
            for (PhotoModel model : mDatas) {
                //包含视频
                if (model.getProgress() < 100) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 获取视频缩略图
     *
     * @param videoPath 视频的路径
     * @param width     指定输出视频缩略图的宽度
     * @param height    指定输出视频缩略图的高度度
     * @param kind      参照MediaStore.Images.Thumbnails类中的常量MINI_KIND和MICRO_KIND。
     *                  其中，MINI_KIND: 512 x 384，MICRO_KIND: 96 x 96
     * @return 指定大小的视频缩略图
     */
    public Bitmap getVideoThumbnail(String videoPath, int width, int height,
                                    int kind) {
        // 获取视频的缩略图
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        // OPTIONS_RECYCLE_INPUT lets the full-size frame be recycled once the cropped copy exists.
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }

    /**
     * 修改item中的图片数组
     */
    public void uploadPhotos(final ArrayList<String> paths) {
        // 此处为耗时操作，开线程
        new Thread() {
            @Override
            public void run() {
                // This runs on a worker thread. The new list is built here; mDatas is replaced and
                // the uploads start on the handler's thread, the one that binds the views.
                super.run();
                // With null or empty paths, the list is not rebuilt, but the upload runnable below
                // still runs on the current list.
                if (!NullUtil.isListEmpty(paths)) {
                    // Snapshot of the current items, so progress, attach id and text can be
                    // carried over to entries whose path is picked again.
                    ArrayList<PhotoModel> originDatas = new ArrayList<>();
                    originDatas.addAll(mDatas);
                    final ArrayList<PhotoModel> newDatas = new ArrayList<>();
                    Iterator<String> iterator = paths.iterator();
                    while (iterator.hasNext()) {
                        String item = iterator.next();
                        // Remote paths are kept without decoding. One not seen before starts with
                        // the compressing text.
                        if (item.contains("http") || item.contains("https")) {
                            PhotoModel photoModel = new PhotoModel();
                            photoModel.setPath(item);
                            // contains and indexOf compare against a model that holds only the
                            // path, so a carry-over happens only when equality matches on path.
                            if (originDatas.contains(photoModel)) {
                                photoModel.setProgress(originDatas.get(originDatas.indexOf
                                        (photoModel)).getProgress());
                                photoModel.setAttach_id(originDatas.get(originDatas.indexOf
                                        (photoModel)).getAttach_id());
                                photoModel.setProText(originDatas.get(originDatas.indexOf
                                        (photoModel)).getProText());
                            } else {
                                photoModel.setProText("压缩中");
                            }
                            newDatas.add(photoModel);
                            continue;
                        }
                        //加一层判断，有的图片不能用Bitmap打开
                        Bitmap bitmap = null;
                        try {
                            // A local file that Bimp cannot turn into a bitmap is removed from
                            // paths itself, so the caller's list shrinks as well.
                            bitmap = Bimp.compressionToBitmap(item);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (bitmap == null) {
                            iterator.remove();
                        } else {
                            PhotoModel photoModel = new PhotoModel();
                            photoModel.setPath(item);
                            if (originDatas.contains(photoModel)) {
                                photoModel.setProgress(originDatas.get(originDatas.indexOf
                                        (photoModel)).getProgress());
                                photoModel.setAttach_id(originDatas.get(originDatas.indexOf
                                        (photoModel)).getAttach_id());
                                photoModel.setProText(originDatas.get(originDatas.indexOf
                                        (photoModel)).getProText());
                            } else {
                                photoModel.setProText("压缩中");
                            }
                            newDatas.add(photoModel);
                        }
                    }
                    // Videos from the old list are appended after every photo, so a video ends up
                    // in the last slots that video uploads address.
                    for (PhotoModel model : originDatas) {
                        if (model.isVideo()) {
                            newDatas.add(model);
                        }
                    }
                    // Posted so that mDatas changes on the handler's thread. The upload runnable
                    // is posted after it on the same handler, so it sees the rebuilt list.
                    progressHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mDatas.clear();
                            mDatas.addAll(newDatas);
                            notifyDataSetChanged();
                        }
                    });
                }
                // Runs on every call, so photos still below 100 are retried even when no new paths
                // were given.
                progressHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<FormFile> arrayList = parseImageList();
                        uploadPics(arrayList);
                    }
                });
            }
        }.start();
    }

    /**
     * 上传本地的List
     *
     * @return
     */
    public ArrayList<FormFile> parseImageList() {
        // Returns null for a null or empty list. Otherwise it returns one FormFile per non-null
        // photo in list order, with videos skipped.
        ArrayList<FormFile> list;
        if (null != mDatas && !NullUtil.isListEmpty(mDatas)) {
            list = new ArrayList<FormFile>();
            for (int i = 0; i < mDatas.size(); i++) {
                if (null == mDatas.get(i) || mDatas.get(i).isVideo()) continue;
                String sourcePath = mDatas.get(i).getPath();
                String name = null;
                // Example: /sdcard/a/b.jpg gives b.jpg. A path with no slash, such as pic.png,
                // gives the current milliseconds followed by png.
                int lastIndex = sourcePath.lastIndexOf("/");
                if (lastIndex != -1)
                    name = sourcePath.substring(lastIndex + 1);
                else {
                    int dotIndex = sourcePath.lastIndexOf(".");
                    name = System.currentTimeMillis() + sourcePath.substring(dotIndex + 1);
                }
                FormFile formFile = null;
                // Photos below 100 get a stream read by Bimp. Finished ones get an empty FormFile
                // that carries only the progress, so uploadPics skips them.
                if (mDatas.get(i).getProgress() < 100) {
                    formFile = new FormFile(Bimp.getInputStreamFromLocal(sourcePath, false), name, "pic", "application/octet-stream");
                } else {
                    //就填充
                    formFile = new FormFile();
                }
                if (!NullUtil.isListEmpty(mDatas)) {
                    formFile.setProgress(mDatas.get(i).getProgress());
                    list.add(formFile);
                }
            }
        } else {
            return null;
        }
        return list;
    }

    /**
     * Skips null entries and those at 100. Example: progresses 100, 0, 40 with settings loaded
     * start indices 1 and 2.
     */
    public void uploadPics(ArrayList<FormFile> arrayList) {
        if (null == arrayList || arrayList.size() <= 0)
            return;
        for (int i = 0; i < arrayList.size(); i++) {
            FormFile formFile = arrayList.get(i);
            if (null == formFile || formFile.getProgress() >= 100) {
                continue;
            } else
                doUploadPhotosApi(formFile, i);
            // Without settings one request is enough: setOssSetting then uploads every photo below
            // 100.
            if (entityImg == null) break;
        }
    }

    /**
     * 获取视频数量
     *
     * @return
     */
    protected int getVideoCount() {
        // Counts video items; a null list gives 0.
        if (null == mDatas) return 0;
        int count = 0;
        for (PhotoModel model : mDatas) {
            if (model.isVideo()) count++;
        }
        return count;
    }

    /**
     * 获取图片数量
     *
     * @return
     */
    protected int getPhotoCount() {
        // Counts non-video items; a null list gives 0.
        if (null == mDatas) return 0;
        int count = 0;
        for (PhotoModel model : mDatas) {
            if (!model.isVideo()) count++;
        }
        return count;
    }

    /**
     * 获取imgID
     */
    public String getImgIdStr() {
        // Joins the non-empty photo attach ids in list order. For example, ids 7 and 9 give 7,9,
        // and an empty list gives an empty string.
        if (NullUtil.isListEmpty(mDatas)) return "";
        String sb = "";
        for (PhotoModel model : mDatas) {
            if (!model.isVideo()) {
                if (!NullUtil.isStringEmpty(model.getAttach_id())) {
                    sb += model.getAttach_id() + ",";
                }
            }
        }
        return removeComma(sb);
    }

    /**
     * 获取videoID
     */
    public String getVideoIdStr() {
        // Same join as getImgIdStr, but over video items.
        String sb = "";
        for (PhotoModel model : mDatas) {
            if (model.isVideo()) {
                if (!NullUtil.isStringEmpty(model.getAttach_id())) {
                    sb += model.getAttach_id() + ",";
                }
            }
        }
        return removeComma(sb);
    }

    /**
     * Strips a single trailing comma only; an empty string is returned unchanged.
     */
    private String removeComma(String str) {
        if (!NullUtil.isStringEmpty(str) && str.endsWith(",")) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * Callbacks to the hosting screen. changJing is echoed back as it was given to the
     * constructor.
     */
    public interface OnItemChangeListener {
        void onImgNumVideoNum(int photoCount, int videoCount, int changJing);

        /**
         * Receives each OssUtils made for a photo or video upload, but not those made for settings
         * requests.
         */
        void onOssUtils(OssUtils ossUtils);

        void onDeletePhotoItem(int position, int changJing);

        void onDeleteVideo(int position, int changJing);

        /**
         * In the shown code, only called with true, from setOssSetting in photo mode.
         */
        void onsetHasGotSet(boolean hasGot);
    }

}
