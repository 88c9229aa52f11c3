package com.dordeno.huizedaojia.model;

import java.util.List;

/**
 * 服务管理：类目、预约时间单位、工作时间（HH:mm）
 */
public class ServerManageModel {
    private List<ServerManageItem> list;
    private int appointment_time_unit;
    private String start_time;
    private String end_time;

    public List<ServerManageItem> getList() {
        return list;
    }

    public int getAppointment_time_unit() {
        return appointment_time_unit;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
