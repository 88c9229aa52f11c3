/*
 * Bundles a LocalMedia with an attach_id string and an int progress, each set and read through
 * plain accessors with no logic.
 */
package com.dordeno.huizedaojia.model;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;

public class MyLocalMedia implements Serializable {
    private LocalMedia localMedia;

    /**
     * Starts as an empty string rather than null, and progress starts at 0.
     */
    private String attach_id = "";
    private int progress;

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    public void setLocalMedia(LocalMedia localMedia) {

        this.localMedia = localMedia;
    }

    public String getAttach_id() {
        return attach_id;
    }

    public void setAttach_id(String attach_id) {
        this.attach_id = attach_id;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
