package com.dordeno.huizedaojia.model;

/**
 * 服务城市
 */
public class CityBean {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
