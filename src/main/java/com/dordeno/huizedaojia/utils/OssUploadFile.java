/*
 * Uploads one recorded audio file for an order and registers it with the server. takePhoteUpload
 * stores the order model, file path and name, then asks OssUtils for storage settings with this
 * object as its StepListener. setOssSetting keeps those settings and starts the upload at position
 * 0. setPicSetting posts the file's metadata to Order/upOrderAudio, deletes the local file and
 * reports the outcome to the OnDataCallBack set through setDataCallBack.
 */
package com.dordeno.huizedaojia.utils;

import android.content.Context;

import com.dordeno.huizedaojia.model.MyLocalMedia;
import com.dordeno.huizedaojia.model.OssEntity;
import com.dordeno.huizedaojia.model.RecordModel;
import com.dordeno.huizedaojia.network.JsonResponseHandler;
import com.dordeno.huizedaojia.network.JsonUtil;
import com.dordeno.huizedaojia.network.OKhttpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OssUploadFile    implements OssUtils.StepListener{
    private OssUtils oss;
    private OssEntity    entity= null;
    private Context           context = null;
    private static OssUploadFile instance;
    private OnDataCallBack    onDataCallBack;


    private MyLocalMedia myLocalMedia;
    private boolean          hasGotSetSingelPic = false;
    private String mfilePath;
    private String myName;
    private RecordModel model;

    public OssUploadFile() {

    }
    /**
     * Each call builds a fresh uploader and also stores it in the static field, so earlier
     * instances are not reused.
     */
    public static OssUploadFile newInstance() {
        return instance = new OssUploadFile();
    }

    /**
     * Returns this so setDataCallBack can be chained; the callback must be in place before the
     * server answers, since it is read only then.
     */
    public OssUploadFile takePhoteUpload(Context context, RecordModel model,String mfilePath,String myName) {
        this.context = context;
        this.mfilePath= mfilePath;
        this.myName= myName;
        this.model= model;
        getOssSetting();
        return this;
    }

    /**
     * 上传文件
     * @param filePath 本地文件路径
     * @param position
     */
    public void uploadFile(String filePath,int position){
        // Relies on entity, which setOssSetting assigns just before calling this method.
        oss.uploadFlie( myName,filePath, entity,position,this);

    }

    /**
     * 获取OSS配置信息
     */
    public void getOssSetting() {
        this.oss = new OssUtils();
        this.oss.getKeyFromWeb("technician",context,this);
    }


    /**
     * 设置回调监听
     */
    public OssUploadFile setDataCallBack(OnDataCallBack onDataCallBack) {
        this.onDataCallBack = onDataCallBack;
        return this;
    }

    @Override
    public void stepListeners(int completedPercent, int position) {
        LogUtil.log("进度",completedPercent+"");
    }

    @Override
    public void getOssSettingFailure() {

    }

    @Override
    public void stepListenersHasFileSize(long currentSize, long totalSize, int completedPercent, int position) {

    }

    @Override
    public void upLoadFailure(String path, String reason) {

    }

    @Override
    public void changeProText(int code, String path) {
    }

    @Override
    public void setOssSetting(OssEntity ossSetting) {
        entity = ossSetting;
        hasGotSetSingelPic = true;
        // The upload starts only after the settings arrive, so entity is non-null here and in the
        // attachment path built in setPicSetting.
        uploadFile(mfilePath, 0);
    }



    @Override
    public void setVideoSetting(String path, String key, String newPicName, long videoTime, int position) {

    }
    @Override
    public void setPicSetting(final String path, String key, int position) {
        //录音
        Map<String, String> params = new HashMap<>();
        params.put("order_id", model.getOrderId());//订单id
        params.put("audio_time", model.getCreateTime() + "");//语音录制时间
        // The filename is the object key plus the local file's extension, so key k1 with extension
        // mp3 gives k1.mp3. The attachment puts the settings path in front, giving audio/k1.mp3
        // for a path of audio/.
        params.put("filename", key+"."+ OssUtils.getExtensionName(path));
        params.put("filesize", OssUtils.getImageSize(path)+"");//文件大小
        params.put("attachment",entity.getPath() + key+"."+ OssUtils.getExtensionName(path));//文件路径
        params.put("description",FileBase64.getAudioFileVoiceTime(path)+"");//录音时长
        OKhttpUtils.getInstance().doNewPost(context, "Order/upOrderAudio", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                // The local file is deleted as soon as any response arrives, whether or not the
                // server accepted it.
                deleteFile(  path);
                if (JsonUtil.getInstance().isSuccess(response)) {
                    // A success that carries a data object reports is_end with status "1", while a
                    // success without data goes to upLoadFailure.
                    if (response.has("data")){
                        JSONObject data= response.optJSONObject("data");
                        String is_end =data.optString("is_end");
                        if (onDataCallBack!=null){
                            onDataCallBack.dataCallBack(is_end,"1",model);
                        }
                    }else {
                        upLoadFailure(path,"数据异常");
                    }
                }else {
                    // Only a status of "-1" is forwarded to the callback, with an empty is_end;
                    // every other failure reaches only upLoadFailure.
                    if (onDataCallBack!=null&&response.has("status")&&response.optString("status").equals("-1")){
                        String status =response.optString("status");
                        onDataCallBack.dataCallBack("",status,model);
                    }
                    upLoadFailure(path,"数据异常");

                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                upLoadFailure(path,"网络异常");
                deleteFile(  path);
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {

            }
        });

    }
    /**
     * 删除单个文件
     * @param   filePath    被删除文件的文件名
     * @return 文件删除成功返回true，否则返回false
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);

        // Returns true only when the path names an existing regular file that was removed;
        // directories and missing paths give false, and each outcome is printed to standard
        // output.
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                System.out.println("删除单个文件" + filePath + "成功！");
                return true;
            } else {
                System.out.println("删除单个文件" + filePath + "失败！");
                return false;
            }
        } else {
            System.out.println("删除单个文件失败：" + filePath + "不存在！");
            return false;
        }
    }

    public interface OnDataCallBack {
        /**
         * Status is "1" after a successful registration and "-1" when the server returns that
         * status; ShowCallBack is not called in this class.
         */
        void dataCallBack(String is_end, String status ,RecordModel model);
        void ShowCallBack(boolean is_end);

    }

}
