package com.dordeno.huizedaojia.model;

/**
 * 服务类目，is_have 1 为已开通
 */
public class ServerManageItem {
    private int category_id;
    private String title;
    private int is_have;

    public int getCategory_id() {
        return category_id;
    }

    public String getTitle() {
        return title;
    }

    public int getIs_have() {
        return is_have;
    }

    public void setIs_have(int is_have) {
        this.is_have = is_have;
    }
}
