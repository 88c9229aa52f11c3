/*
 * Records microphone audio into a fixed file in the app's external cache directory and reports a
 * renamed copy to a listener. startRecord builds a fresh MediaRecorder and leaves isRecording true
 * only if prepare and start both succeed. stopRecord and onDestroy both release the recorder,
 * stopping it first only while isRecording is true. stopRecord can rename recording.mp3 to
 * upload.mp3 and pass that path, with the start time in seconds, to onRecordStop; onDestroy clears
 * the listener and reports nothing.
 */
package com.dordeno.huizedaojia.utils.record;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.File;

/**
 * 录音工具类
 */
public class RecordUtils {

    private Context context;
    private MediaRecorder mRecorder;
    private OnRecordListener onRecordListener;
    private boolean  isRecording = false;
    private String mFilePath;
    private long startTime;

    public RecordUtils(Context context) {
        // Both recording.mp3 and upload.mp3 are fixed names inside this one directory, so each new
        // recording overwrites the last.
        mFilePath = context.getExternalCacheDir().getAbsolutePath();
        this.context = context;
    }

    /**
     * 开始录音
     */
    public void startRecord() {
        mRecorder = new MediaRecorder();
        // MediaRecorder needs this order: audio source, then output format, then encoder and
        // output file, then prepare and start.
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mRecorder.setOutputFile(mFilePath + "/recording.mp3");
        try {
            // Set before prepare and cleared in the catch, so it stays true only once start has
            // returned.
            isRecording = true;
            mRecorder.prepare();
            mRecorder.start();
            // Whole seconds, e.g. 12345678 ms gives 12345.
            startTime = System.currentTimeMillis() / 1000L;

            if (onRecordListener != null) {
                onRecordListener.onRecordStart();
            }
        } catch (Exception e) {
            // 没开始录（麦克风被占用、没有权限），停止时不能再调 stop
            isRecording = false;
            e.printStackTrace();
        }
    }

    /**
     * 停止录音
     */
    public void stopRecord(boolean isCallBack) {
        if (mRecorder != null) {
            // stop is only valid on a started recorder, so a failed startRecord skips stop and
            // reset.
            if (isRecording) {
                try {
                    mRecorder.stop();
                } catch (RuntimeException e) {
                    // 刚开始就停、还没录到声音时 stop 会抛异常，这段没有可用的录音
                    new File(mFilePath + "/recording.mp3").delete();
                }
                mRecorder.reset();
            }
            isRecording = false;
            mRecorder.release();
            // Short-circuit order means the rename runs only when a listener exists and isCallBack
            // is true; if the file was deleted after a failed stop, renameTo returns false and no
            // callback fires.
            if (onRecordListener != null && isCallBack && reNameMp3()) {
                onRecordListener.onRecordStop(mFilePath + "/upload.mp3",startTime);
            }
        }
    }


    private boolean reNameMp3() {
        // The target is cleared first so renameTo does not meet an existing upload.mp3.
        return  new File(mFilePath + "/recording.mp3").renameTo(new File(getFileNameAndPath("/upload.mp3")));
    }

    private String getFileNameAndPath(String fileName) {
        String filePath;
        File file;
        // Returns as soon as the path no longer exists or is a directory; otherwise it deletes and
        // checks again.
        while (true) {
            filePath = mFilePath + fileName;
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

    public void onDestroy() {
        if (mRecorder != null) {
            onRecordListener = null;
            if (isRecording) {
                try {
                    mRecorder.stop();
                } catch (RuntimeException e) {
                    // 刚开始就停、还没录到声音时 stop 会抛异常
                }
                mRecorder.reset();
            }
            isRecording = false;
            mRecorder.release();
            // Nulling the recorder makes later stopRecord or onDestroy calls return at once.
            mRecorder = null;
        }
    }

    public boolean isRecording(){
        return isRecording;
    }

    public interface OnRecordListener {

        void onRecordStart();
        void onRecordStop(String filePath,long startTime);

    }

    public void setOnRecordListener(OnRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }
}
