package com.dordeno.huizedaojia.model;

/**
 * 开工状态：is_work 1 服务中 0 休息中
 */
public class EventBusBeanWorkType {
    private int type;
    private String isWork;

    public EventBusBeanWorkType(int type, String isWork) {
        this.type = type;
        this.isWork = isWork;
    }

    public int getType() {
        return type;
    }

    public String getIsWork() {
        return isWork;
    }
}
