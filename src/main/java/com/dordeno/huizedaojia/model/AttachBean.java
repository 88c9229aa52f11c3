package com.dordeno.huizedaojia.model;

import java.io.Serializable;

/**
 * 附件：id 和地址
 */
public class AttachBean implements Serializable {
    private int attach_id;
    private String url;

    public int getAttach_id() {
        return attach_id;
    }

    public String getUrl() {
        return url;
    }
}
