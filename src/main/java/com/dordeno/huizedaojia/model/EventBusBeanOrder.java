package com.dordeno.huizedaojia.model;

/**
 * 刷新工作台订单列表，tab 为列表下标或 "all"
 */
public class EventBusBeanOrder {
    private int type;
    private String tab;

    public EventBusBeanOrder(int type, String tab) {
        this.type = type;
        this.tab = tab;
    }

    public int getType() {
        return type;
    }

    public String getTab() {
        return tab;
    }
}
