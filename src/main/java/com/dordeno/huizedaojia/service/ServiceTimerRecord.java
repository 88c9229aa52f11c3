package com.dordeno.huizedaojia.service;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.dordeno.huizedaojia.application.MyApplication;
import com.dordeno.huizedaojia.model.PlayAudioEvent;
import com.dordeno.huizedaojia.model.RecordModel;
import com.dordeno.huizedaojia.model.TimerCountEvent;
import com.dordeno.huizedaojia.service.keeplive.BaseKeepLiveService;
import com.dordeno.huizedaojia.utils.FileBase64;
import com.dordeno.huizedaojia.utils.PreferencesService;
import com.dordeno.huizedaojia.utils.TimerCountUtils;
import com.dordeno.huizedaojia.utils.record.RecordUtils;
import com.dordeno.huizedaojia.utils.record.UploadOss;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 服务中：倒计时（TimerCountEvent 3 开始 / 4 结束）、提醒音（PlayAudioEvent 3 播放 / 4 停止）、
 * 分段录音并上传（EventBusRecord 1，订单 id 取自 "record"）
 */
public class ServiceTimerRecord extends BaseKeepLiveService {
    public static final String EXTRA_TIMER = "timer";
    public static final String EXTRA_RECORD = "record";
    /**
     * 每段录音的时长
     */
    public static final long RECORD_PIECE_TIME = 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean counting = false;
    private MediaPlayer mediaPlayer;
    private String audioUrl;
    /**
     * 提醒音状态：0 播放中 1 未就绪 2 已停止
     */
    private int audioType = 1;
    private RecordUtils recordUtils;
    private String orderId;
    private boolean recording = false;

    private final Runnable nextPiece = new Runnable() {
        @Override
        public void run() {
            // 一段结束：停下交出文件，再录下一段
            recordUtils.stopRecord(true);
            if (recording) {
                recordUtils.startRecord();
                handler.postDelayed(this, RECORD_PIECE_TIME);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int result = super.onStartCommand(intent, flags, startId);
        if (intent != null && intent.hasExtra(EXTRA_TIMER)) {
            timerEvent((TimerCountEvent) intent.getSerializableExtra(EXTRA_TIMER));
        }
        if (intent != null && intent.getIntExtra(EXTRA_RECORD, 0) == 1) {
            startRecord(PreferencesService.getInstance().get("record", ""));
        }
        return result;
    }

    // ================= 倒计时 =================

    private void timerEvent(TimerCountEvent event) {
        if (event.getType() == 3) {
            counting = true;
            audioUrl = event.getPlayAudioEvent().getMusicUrl();
            TimerCountUtils.getInstance()
                    .setTime(event.getStartTime(), event.getPlayAudioEvent().getMusicPlaySecond(), audioUrl)
                    .setOnTimerCount(new TimerCountUtils.OnTimerCount() {
                        @Override
                        public void onTick(String time) {
                            EventBus.getDefault().post(new TimerCountEvent(0, time, new PlayAudioEvent(audioType)));
                        }

                        @Override
                        public void onPlayAudio(String url) {
                            playAudio(url);
                        }

                        @Override
                        public void onFinish() {
                            endCount();
                        }
                    })
                    .startCount();
        } else if (event.getType() == 4) {
            TimerCountUtils.getInstance().stopCount();
            endCount();
        }
    }

    private void endCount() {
        counting = false;
        stopAudio();
        audioType = 1;
        EventBus.getDefault().post(new TimerCountEvent(1));
        stopIfIdle();
    }

    /**
     * 计时页的播放 / 停止按钮
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayAudio(PlayAudioEvent event) {
        if (event.getType() == 3) {
            playAudio(audioUrl);
        } else if (event.getType() == 4) {
            stopAudio();
        }
    }

    private void playAudio(String url) {
        stopAudio();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
                setAudioType(0);
            });
            mediaPlayer.setOnCompletionListener(mp -> stopAudio());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopAudio() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            setAudioType(2);
        }
    }

    private void setAudioType(int type) {
        audioType = type;
        EventBus.getDefault().post(new PlayAudioEvent(type));
    }

    // ================= 录音 =================

    private void startRecord(String orderId) {
        this.orderId = orderId;
        if (recordUtils == null) {
            recordUtils = new RecordUtils(this);
            recordUtils.setOnRecordListener(new RecordUtils.OnRecordListener() {
                @Override
                public void onRecordStart() {
                }

                @Override
                public void onRecordStop(String filePath, long startTime) {
                    savePiece(filePath, startTime);
                }
            });
        }
        if (recording) {
            return;
        }
        // 上次没传上的先补传
        for (RecordModel model : MyApplication.getInstance().getDaoSession().getRecordModelDao().loadAll()) {
            upload(model);
        }
        recording = true;
        recordUtils.startRecord();
        handler.postDelayed(nextPiece, RECORD_PIECE_TIME);
    }

    private void savePiece(String filePath, long startTime) {
        try {
            RecordModel model = new RecordModel(null, orderId, startTime, FileBase64.encodeBase64File(filePath));
            MyApplication.getInstance().getDaoSession().getRecordModelDao().insert(model);
            upload(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void upload(RecordModel model) {
        UploadOss uploadOss = new UploadOss(this, model);
        uploadOss.setCallback(is_end -> {
            // 订单已结束服务，停止录音
            if ("1".equals(is_end)) {
                stopRecord();
            }
        });
        uploadOss.upload();
    }

    private void stopRecord() {
        if (!recording) {
            return;
        }
        recording = false;
        handler.removeCallbacks(nextPiece);
        recordUtils.stopRecord(true);
        stopIfIdle();
    }

    private void stopIfIdle() {
        if (!counting && !recording) {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        TimerCountUtils.getInstance().stopCount();
        stopAudio();
        handler.removeCallbacks(nextPiece);
        if (recordUtils != null) {
            recordUtils.onDestroy();
        }
        super.onDestroy();
    }
}
