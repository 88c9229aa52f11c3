package com.dordeno.huizedaojia.model.orderDetailSub;

import java.io.Serializable;

/**
 * 服务地址
 */
public class Address implements Serializable {
    private String name;
    private String address;
    private String address_info;
    private double lat;
    private double lng;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress_info() {
        return address_info;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
