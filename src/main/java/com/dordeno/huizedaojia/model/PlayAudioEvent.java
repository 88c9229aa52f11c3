package com.dordeno.huizedaojia.model;

import java.io.Serializable;

/**
 * 提醒音频：0 播放中 1 未就绪 2 已停止 3 请求播放 4 请求停止
 */
public class PlayAudioEvent implements Serializable {
    private int type;
    private long musicPlaySecond;
    private String musicUrl;

    public PlayAudioEvent(int type) {
        this.type = type;
    }

    /**
     * 剩余 musicPlaySecond 秒时播放 musicUrl
     */
    public PlayAudioEvent(long musicPlaySecond, String musicUrl) {
        this.type = 1;
        this.musicPlaySecond = musicPlaySecond;
        this.musicUrl = musicUrl;
    }

    public int getType() {
        return type;
    }

    public long getMusicPlaySecond() {
        return musicPlaySecond;
    }

    public String getMusicUrl() {
        return musicUrl;
    }
}
