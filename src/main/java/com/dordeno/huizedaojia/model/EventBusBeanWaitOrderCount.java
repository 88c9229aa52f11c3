package com.dordeno.huizedaojia.model;

/**
 * 工作台标签上的订单数
 */
public class EventBusBeanWaitOrderCount {
    private int type;
    private String count;
    private int tabIndex;

    public EventBusBeanWaitOrderCount(int type, String count, int tabIndex) {
        this.type = type;
        this.count = count;
        this.tabIndex = tabIndex;
    }

    public int getType() {
        return type;
    }

    public String getCount() {
        return count;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
