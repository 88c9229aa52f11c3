/*
 * Holds a user's profile summary: a name, service minutes, a status code with its formatted text
 * and a reject reason, several preformatted finance and settlement strings, an attachment id
 * string, and a nested Level that wraps a LevelGradeBean. Every member is a plain field with a
 * getter and setter. No value is computed or validated here, so each formatted string is shown
 * exactly as it was set.
 */
package com.dordeno.huizedaojia.model;

import java.io.Serializable;

public class UserMyBean implements Serializable {

    private String name;
    /**
     * service_minute and status are boxed Integers, so they can be null. Auto-unboxing a null, as
     * in int s = getStatus(), throws NullPointerException.
     */
    private Integer service_minute;
    private String reject_reason;
    private Integer status;
    private String status_format;
    /**
     * These *_format values are plain Strings that are stored as given, and no numeric counterpart
     * is kept alongside them in this class.
     */
    private String service_finance_format;
    private String car_finance_format;
    private String service_finance_settled_format;
    private String car_finance_settled_format;
    private String is_settlement_bank_format;

    /**
     * level is null until set, so getLevel().getLevel_info() throws NullPointerException unless
     * getLevel() is checked first.
     */
    private Level level;
    private String work_attach_id_format;

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public String getWork_attach_id_format() {
        return work_attach_id_format;
    }

    public void setWork_attach_id_format(String work_attach_id_format) {
        this.work_attach_id_format = work_attach_id_format;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getService_minute() {
        return service_minute;
    }

    public void setService_minute(Integer service_minute) {
        this.service_minute = service_minute;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatus_format() {
        return status_format;
    }

    public void setStatus_format(String status_format) {
        this.status_format = status_format;
    }

    public String getService_finance_format() {
        return service_finance_format;
    }

    public void setService_finance_format(String service_finance_format) {
        this.service_finance_format = service_finance_format;
    }

    public String getCar_finance_format() {
        return car_finance_format;
    }

    public void setCar_finance_format(String car_finance_format) {
        this.car_finance_format = car_finance_format;
    }

    public String getService_finance_settled_format() {
        return service_finance_settled_format;
    }

    public void setService_finance_settled_format(String service_finance_settled_format) {
        this.service_finance_settled_format = service_finance_settled_format;
    }

    public String getCar_finance_settled_format() {
        return car_finance_settled_format;
    }

    public void setCar_finance_settled_format(String car_finance_settled_format) {
        this.car_finance_settled_format = car_finance_settled_format;
    }

    public String getIs_settlement_bank_format() {
        return is_settlement_bank_format;
    }

    public void setIs_settlement_bank_format(String is_settlement_bank_format) {
        this.is_settlement_bank_format = is_settlement_bank_format;
    }

    /**
     * Level is a non-static inner class. Each instance holds a hidden reference to its enclosing
     * UserMyBean and can only be created as outer.new Level(). Serializing a Level therefore also
     * serializes that enclosing bean.
     */
    public class Level implements Serializable {

        /**
         * level_info is null until set. For serialization to succeed, a non-null value must be
         * Serializable.
         */
        private LevelGradeBean level_info;

        public LevelGradeBean getLevel_info() {
            return level_info;
        }

        public void setLevel_info(LevelGradeBean level_info) {
            this.level_info = level_info;
        }
    }

}
