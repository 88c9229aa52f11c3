package com.dordeno.huizedaojia.model;

/**
 * 录音：1 开始录音
 */
public class EventBusRecord {
    private int type;

    public EventBusRecord(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
