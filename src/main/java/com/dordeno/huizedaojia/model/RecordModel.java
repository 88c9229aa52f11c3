package com.dordeno.huizedaojia.model;

/**
 * 服务中录制的一段录音，等待上传（greenDAO 表 RECORD_MODEL）
 */
public class RecordModel {
    private Long id;
    private String orderId;
    /**
     * 录音开始时间，秒
     */
    private long createTime;
    /**
     * 录音文件的 Base64
     */
    private String data;

    public RecordModel() {
    }

    public RecordModel(Long id, String orderId, long createTime, String data) {
        this.id = id;
        this.orderId = orderId;
        this.createTime = createTime;
        this.data = data;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getData() {
        return data;
    }
}
