package com.dordeno.huizedaojia.model;

import java.io.Serializable;

/**
 * 视频：封面和视频地址
 */
public class VideoBean implements Serializable {
    private String cover_url;
    private String video_url;

    public String getCover_url() {
        return cover_url;
    }

    public String getVideo_url() {
        return video_url;
    }
}
