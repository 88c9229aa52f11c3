/*
 * Describes one service line inside an order's detail as a Serializable bean of ids, amounts and
 * display strings, with trivial getters and setters. The numeric amounts and their _format strings
 * are stored side by side and never derived from each other here, so whoever fills the object must
 * keep them in step. No serialVersionUID is declared, so changing the set of fields alters the
 * identity of the serialized form.
 */
package com.dordeno.huizedaojia.model.orderDetailSub;

import java.io.Serializable;

public class ServiceList implements Serializable {

    private String server_range;
    /**
     * The _format strings are separate display copies; setting service_cover, service_price or
     * sum_service_price does not update them.
     */
    private String service_cover_format;
    private String service_price_format;
    private String sum_service_price_format;
    /**
     * Ids are primitive ints, so a missing id reads as 0 rather than null and cannot be told apart
     * from a real 0.
     */
    private int order_service_id;
    private int platform_id;
    private int uid;
    private int order_id;
    private int service_id;
    private int service_cover;
    private String service_name;
    /**
     * Price and count are plain ints, and this class checks neither their unit nor their range.
     */
    private int service_price;
    private int service_num;
    private int time_long;
    /**
     * Stored independently and not computed from service_price and service_num: with service_price
     * 50 and service_num 2, it still holds whatever was set rather than 100.
     */
    private int sum_service_price;
    /**
     * This total is likewise not derived from time_long and service_num, so it must be set
     * explicitly.
     */
    private int sum_time_long;
    private int order_type;

    public String getServer_range() {
        return server_range;
    }

    public void setServer_range(String server_range) {
        this.server_range = server_range;
    }

    public String getService_cover_format() {
        return service_cover_format;
    }

    public void setService_cover_format(String service_cover_format) {
        this.service_cover_format = service_cover_format;
    }

    public String getService_price_format() {
        return service_price_format;
    }

    public void setService_price_format(String service_price_format) {
        this.service_price_format = service_price_format;
    }

    public String getSum_service_price_format() {
        return sum_service_price_format;
    }

    public void setSum_service_price_format(String sum_service_price_format) {
        this.sum_service_price_format = sum_service_price_format;
    }

    public int getOrder_service_id() {
        return order_service_id;
    }

    public void setOrder_service_id(int order_service_id) {
        this.order_service_id = order_service_id;
    }

    public int getPlatform_id() {
        return platform_id;
    }

    public void setPlatform_id(int platform_id) {
        this.platform_id = platform_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getService_id() {
        return service_id;
    }

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }

    public int getService_cover() {
        return service_cover;
    }

    public void setService_cover(int service_cover) {
        this.service_cover = service_cover;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public int getService_price() {
        return service_price;
    }

    public void setService_price(int service_price) {
        this.service_price = service_price;
    }

    public int getService_num() {
        return service_num;
    }

    public void setService_num(int service_num) {
        this.service_num = service_num;
    }

    public int getTime_long() {
        return time_long;
    }

    public void setTime_long(int time_long) {
        this.time_long = time_long;
    }

    public int getSum_service_price() {
        return sum_service_price;
    }

    public void setSum_service_price(int sum_service_price) {
        this.sum_service_price = sum_service_price;
    }

    public int getSum_time_long() {
        return sum_time_long;
    }

    public void setSum_time_long(int sum_time_long) {
        this.sum_time_long = sum_time_long;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

}
