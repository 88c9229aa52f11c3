/*
 * Holds one technician's level record: numeric counters, their text _format forms, a nested
 * technician summary, the current grade, a completion object and the list of grades. Everything is
 * plain storage with getters and setters, and no field is computed from another, so raw values and
 * their _format text, or level_info and the entries of level_grade, agree only if whoever fills
 * the object makes them agree. Boxed Integer fields and nested objects read back as null until
 * set, and lists are returned by reference.
 */
package com.dordeno.huizedaojia.model;

import java.util.List;

public class LevelDetailBean {

    /**
     * All these ids are boxed, so any of them may be null, and comparing two of them with ==
     * checks object identity rather than value.
     */
    private Integer id;
    private Integer platform_id;
    private Integer agent_id;
    private Integer technician_id;
    private Integer level_month;
    /**
     * online_time and cumulative_order_amount are Integers here, while online_time_format and
     * cumulative_order_amount_format hold separate text; changing a number leaves its text
     * unchanged.
     */
    private Integer online_time;
    private Integer refuse_num;
    private Integer cumulative_order_amount;
    /**
     * uporder_ratio is a String here, an Integer in LevelCompleteDTO and a String again in
     * LevelGradeBean, so comparing them requires parsing or conversion and a null check on each
     * side.
     */
    private String uporder_ratio;
    private Integer platform_level_id;
    private Integer agent_level_id;
    private Integer update_time;
    private String online_time_format;
    private String cumulative_order_amount_format;
    private TechnicianDTO technician;
    /**
     * level_info is a single LevelGradeBean held apart from the level_grade list; nothing ties it
     * to an element of that list or to platform_level_id.
     */
    private LevelGradeBean level_info;
    private LevelCompleteDTO level_complete;
    /**
     * Both lists are stored and returned without copying, so changes made through a getter's
     * result alter this object; either may also be null.
     */
    private List<String> time_interval;
    private List<LevelGradeBean> level_grade;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getPlatform_id() {
        return platform_id;
    }

    public void setPlatform_id(Integer platform_id) {
        this.platform_id = platform_id;
    }

    public Integer getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(Integer agent_id) {
        this.agent_id = agent_id;
    }

    public Integer getTechnician_id() {
        return technician_id;
    }

    public void setTechnician_id(Integer technician_id) {
        this.technician_id = technician_id;
    }

    public Integer getLevel_month() {
        return level_month;
    }

    public void setLevel_month(Integer level_month) {
        this.level_month = level_month;
    }

    public Integer getOnline_time() {
        return online_time;
    }

    public void setOnline_time(Integer online_time) {
        this.online_time = online_time;
    }

    public Integer getRefuse_num() {
        return refuse_num;
    }

    public void setRefuse_num(Integer refuse_num) {
        this.refuse_num = refuse_num;
    }

    public Integer getCumulative_order_amount() {
        return cumulative_order_amount;
    }

    public void setCumulative_order_amount(Integer cumulative_order_amount) {
        this.cumulative_order_amount = cumulative_order_amount;
    }

    public String getUporder_ratio() {
        return uporder_ratio;
    }

    public void setUporder_ratio(String uporder_ratio) {
        this.uporder_ratio = uporder_ratio;
    }

    public Integer getPlatform_level_id() {
        return platform_level_id;
    }

    public void setPlatform_level_id(Integer platform_level_id) {
        this.platform_level_id = platform_level_id;
    }

    public Integer getAgent_level_id() {
        return agent_level_id;
    }

    public void setAgent_level_id(Integer agent_level_id) {
        this.agent_level_id = agent_level_id;
    }

    public Integer getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Integer update_time) {
        this.update_time = update_time;
    }

    public String getOnline_time_format() {
        return online_time_format;
    }

    public void setOnline_time_format(String online_time_format) {
        this.online_time_format = online_time_format;
    }

    public String getCumulative_order_amount_format() {
        return cumulative_order_amount_format;
    }

    public void setCumulative_order_amount_format(String cumulative_order_amount_format) {
        this.cumulative_order_amount_format = cumulative_order_amount_format;
    }

    public LevelGradeBean getLevel_info() {
        return level_info;
    }

    public void setLevel_info(LevelGradeBean level_info) {
        this.level_info = level_info;
    }

    public LevelCompleteDTO getLevel_complete() {
        return level_complete;
    }

    public void setLevel_complete(LevelCompleteDTO level_complete) {
        this.level_complete = level_complete;
    }

    public List<String> getTime_interval() {
        return time_interval;
    }

    public void setTime_interval(List<String> time_interval) {
        this.time_interval = time_interval;
    }

    public List<LevelGradeBean> getLevel_grade() {
        return level_grade;
    }

    public void setLevel_grade(List<LevelGradeBean> level_grade) {
        this.level_grade = level_grade;
    }

    public TechnicianDTO getTechnician() {
        return technician;
    }

    public void setTechnician(TechnicianDTO technician) {
        this.technician = technician;
    }


    /**
     * Static nested class, so it can be created on its own; it holds a few technician fields that
     * are kept apart from the parent's technician_id.
     */
    public static class TechnicianDTO {

        private String name;
        private String work_attach_id_format;
        private String is_level_profitsharing_format;
        /**
         * A primitive int, so it reads 0 when never set, unlike the boxed work_attach_id;
         * is_level_profitsharing_format is separate text that setIs_level_profitsharing does not
         * update.
         */
        private int is_level_profitsharing;
        private Integer work_attach_id;

        public String getIs_level_profitsharing_format() {
            return is_level_profitsharing_format;
        }

        public void setIs_level_profitsharing_format(String is_level_profitsharing_format) {
            this.is_level_profitsharing_format = is_level_profitsharing_format;
        }

        public int getIs_level_profitsharing() {
            return is_level_profitsharing;
        }

        public void setIs_level_profitsharing(int is_level_profitsharing) {
            this.is_level_profitsharing = is_level_profitsharing;
        }


        public String getWork_attach_id_format() {
            return work_attach_id_format;
        }

        public void setWork_attach_id_format(String work_attach_id_format) {
            this.work_attach_id_format = work_attach_id_format;
        }

        public Integer getWork_attach_id() {
            return work_attach_id;
        }

        public void setWork_attach_id(Integer work_attach_id) {
            this.work_attach_id = work_attach_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Static nested class with three boxed values named like the parent's online_time,
     * cumulative_order_amount and uporder_ratio; it neither reads nor writes those parent fields.
     */
    public static class LevelCompleteDTO {

        private Integer online_time;
        private Integer cumulative_order_amount;
        /**
         * An Integer here, unlike the parent's String uporder_ratio, so a value moved between them
         * needs an explicit conversion such as Integer.parseInt, which throws
         * NumberFormatException on text like "1.5".
         */
        private Integer uporder_ratio;

        public Integer getOnline_time() {
            return online_time;
        }

        public void setOnline_time(Integer online_time) {
            this.online_time = online_time;
        }

        public Integer getCumulative_order_amount() {
            return cumulative_order_amount;
        }

        public void setCumulative_order_amount(Integer cumulative_order_amount) {
            this.cumulative_order_amount = cumulative_order_amount;
        }

        public Integer getUporder_ratio() {
            return uporder_ratio;
        }

        public void setUporder_ratio(Integer uporder_ratio) {
            this.uporder_ratio = uporder_ratio;
        }
    }
}
