/*
 * Describes one level grade as text fields plus a primitive int platform_level_id, with plain
 * getters and setters and no logic; thresholds and ratios are all kept as Strings, so any numeric
 * comparison needs parsing first. It is Serializable and declares no serialVersionUID, so Java
 * derives one from the class structure, and changing fields can stop older serialized copies from
 * being read.
 */
package com.dordeno.huizedaojia.model;

import java.io.Serializable;

public class LevelGradeBean implements Serializable {
    private String level_icon_on;

    /**
     * An int defaulting to 0, while LevelDetailBean stores platform_level_id as an Integer;
     * comparing the two with == unboxes the Integer and throws NullPointerException if it is null.
     */
    private int platform_level_id;
    private String level_name;
    private String online_time_format;
    /**
     * online_time and cumulative_order_amount are Strings here but Integers in LevelDetailBean, so
     * matching a detail against a grade means parsing these, and null or non-numeric text throws.
     */
    private String online_time;
    private String cumulative_order_amount;
    private String cumulative_order_amount_format;
    private String uporder_ratio;
    private String default_sharing_ratio;
    private String uporder_sharing_ratio;
    /**
     * Text like the ratio fields; no code here checks that it holds a number.
     */
    private String benefit_retention_day;

    public String getLevel_icon_on() {
        return level_icon_on;
    }

    public void setLevel_icon_on(String level_icon_on) {
        this.level_icon_on = level_icon_on;
    }

    public int getPlatform_level_id() {
        return platform_level_id;
    }

    public void setPlatform_level_id(int platform_level_id) {
        this.platform_level_id = platform_level_id;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getOnline_time_format() {
        return online_time_format;
    }

    public void setOnline_time_format(String online_time_format) {
        this.online_time_format = online_time_format;
    }

    public String getOnline_time() {
        return online_time;
    }

    public void setOnline_time(String online_time) {
        this.online_time = online_time;
    }

    public String getCumulative_order_amount() {
        return cumulative_order_amount;
    }

    public void setCumulative_order_amount(String cumulative_order_amount) {
        this.cumulative_order_amount = cumulative_order_amount;
    }

    public String getCumulative_order_amount_format() {
        return cumulative_order_amount_format;
    }

    public void setCumulative_order_amount_format(String cumulative_order_amount_format) {
        this.cumulative_order_amount_format = cumulative_order_amount_format;
    }

    public String getUporder_ratio() {
        return uporder_ratio;
    }

    public void setUporder_ratio(String uporder_ratio) {
        this.uporder_ratio = uporder_ratio;
    }

    public String getDefault_sharing_ratio() {
        return default_sharing_ratio;
    }

    public void setDefault_sharing_ratio(String default_sharing_ratio) {
        this.default_sharing_ratio = default_sharing_ratio;
    }

    public String getUporder_sharing_ratio() {
        return uporder_sharing_ratio;
    }

    public void setUporder_sharing_ratio(String uporder_sharing_ratio) {
        this.uporder_sharing_ratio = uporder_sharing_ratio;
    }

    public String getBenefit_retention_day() {
        return benefit_retention_day;
    }

    public void setBenefit_retention_day(String benefit_retention_day) {
        this.benefit_retention_day = benefit_retention_day;
    }
}
