/*
 * Latitude and longitude kept as the strings given. Nothing parses or validates them, and they
 * cannot change after construction.
 */
package com.dordeno.huizedaojia.utils.map;

/**
 * 导航目的地的纬度和经度
 */
public class HisLocationBean {
    private String lat;
    private String lon;

    public HisLocationBean(String lat, String lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }
}
