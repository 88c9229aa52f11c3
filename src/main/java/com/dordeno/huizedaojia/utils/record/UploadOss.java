/*
 * Turns one stored RecordModel back into an audio file and starts its upload through
 * OssUploadFile. upload names the file from the order id and creation time, clears any old file
 * with that name, decodes the model's Base64 data into it and registers a callback. When the
 * callback's dataCallBack runs, the RecordModel it receives is deleted through the DAO and is_end
 * is passed on to the OnOssCallback. setCallback must be called before that answer arrives for the
 * caller to receive it.
 */
package com.dordeno.huizedaojia.utils.record;

import android.content.Context;

import com.dordeno.huizedaojia.application.MyApplication;
import com.dordeno.huizedaojia.model.RecordModel;
import com.dordeno.huizedaojia.utils.FileBase64;
import com.dordeno.huizedaojia.utils.OssUploadFile;

import java.io.File;

/**
 * Writes one stored RecordModel's Base64 audio to a cache file and uploads it. The model is
 * deleted locally once the server answers it (status 1 or -1).
 */
public class UploadOss {
    private Context context;
    private RecordModel model;
    private OnOssCallback callback;

    public UploadOss(Context context,RecordModel model){
        this.context = context;
        this.model = model;
    }

    /**
     * Same clearing loop as in RecordUtils: returns once the path is gone or is a directory.
     */
    private String getFileNameAndPath(String fileName) {
        String filePath;
        File file;
        while (true) {
            filePath = context.getExternalCacheDir().getAbsolutePath() + "/" + fileName;
            file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            if (!file.exists()) {
                return filePath;
            } else if (file.isDirectory()) {
                return filePath;
            }
        }
    }

    public void upload() {
        try {
            // E.g. orderId 42 and createTime 1001 give "42_1001", so the file is 42_1001.mp3, and
            // the same name goes to the upload call.
            String name = model.getOrderId() + "_" + model.getCreateTime();
            String finalPath = getFileNameAndPath(name + ".mp3");
            FileBase64.decoderBase64File(model.getData(), finalPath);// Base64 data -> mp3 file

            OssUploadFile.newInstance()
                    .takePhoteUpload(context,model,finalPath,name)
                    .setDataCallBack(new OssUploadFile.OnDataCallBack() {
                        @Override
                        public void dataCallBack(String is_end, String status, RecordModel recordModel) {
                            // status 1 服务器已收到，-1 服务器不要这段：都从表里删掉；没有答复的留着下次再传
                            MyApplication.getInstance().getDaoSession().getRecordModelDao().delete(recordModel);
                            if (callback != null)callback.success(is_end);
                        }

                        @Override
                        public void ShowCallBack(boolean is_end) {

                        }
                    });

        } catch (Exception e) {
            // Any failure in decoding or starting the upload is only printed, so the row stays in
            // the table for a later attempt.
            e.printStackTrace();
        }

    }

    public void setCallback(OnOssCallback callback) {
        this.callback = callback;
    }

    public interface OnOssCallback{
        void success(String is_end);
    }
}
