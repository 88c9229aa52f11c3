/*
 * Groups several blocks of figures into one serializable bean. The top level holds a month block,
 * a week block, a technician block, a long interval and a platform name; the month block in turn
 * holds a level info block and a level completion block. Each class is plain storage whose getters
 * return the stored reference and whose setters assign it, with no logic between fields. A reader
 * walks from the top bean into the nested objects through the getters, and any block that was
 * never set reads as null, so each step needs a null check.
 */
package com.dordeno.huizedaojia.model;

import java.io.Serializable;
import java.util.List;

/**
 * 首页实体类
 */
public class HomeBean implements Serializable {
    /**
     * The nested types of these three fields are Serializable too, so the whole bean serializes.
     * No serialVersionUID is declared, so changing the field set also changes the computed one.
     */
    private MonthStatistics month_statistics;
    /**
     * These three references stay null until their setters run; nothing here creates default
     * instances.
     */
    private WeekStatisticsDTO weekStatistics;
    private TechnicianDataDTO technician_data;

    /**
     * sync_location_interval is a primitive long, so an unset value reads 0 rather than null. The
     * class records no unit and does not check that the value is positive, so a caller using it as
     * a delay must guard against 0 and negative values.
     */
    private long sync_location_interval;

    public MonthStatistics getMonth_statistics() {
        return month_statistics;
    }

    public void setMonth_statistics(MonthStatistics month_statistics) {
        this.month_statistics = month_statistics;
    }

    public WeekStatisticsDTO getWeekStatistics() {
        return weekStatistics;
    }

    public void setWeekStatistics(WeekStatisticsDTO weekStatistics) {
        this.weekStatistics = weekStatistics;
    }

    public TechnicianDataDTO getTechnician_data() {
        return technician_data;
    }

    public void setTechnician_data(TechnicianDataDTO technician_data) {
        this.technician_data = technician_data;
    }

    public long getSync_location_interval() {
        return sync_location_interval;
    }

    public void setSync_location_interval(long sync_location_interval) {
        this.sync_location_interval = sync_location_interval;
    }


    /**
     * Declared among the accessors, but platform_name is an ordinary instance field and is
     * serialized like the others.
     */
    private String platform_name;

    public String getPlatform_name() {
        return  platform_name;
    }

    public void setPlatform_name(String platform_name) {
        this.platform_name = platform_name;
    }

    /**
     * As a static nested class, it holds no reference to an enclosing HomeBean, so instances can
     * be created and serialized on their own. The same holds for the other nested classes.
     */
    public static class WeekStatisticsDTO implements Serializable {
        /**
         * order_count is an Integer, so it is null when never set. Assigning getOrder_count() to
         * an int unboxes it and throws NullPointerException in that case.
         */
        private Integer order_count;
        /**
         * sum_service_price_foramt and proportion are Strings and are never parsed here, so any
         * numeric use needs parsing by the caller.
         */
        private String sum_service_price_foramt;
        private String proportion;
        /**
         * Declared as a List, so serializing the bean works only when the list instance stored
         * here is itself serializable, as java.util.ArrayList is. Otherwise writeObject throws
         * NotSerializableException.
         */
        private List<String> time_arr;

        public Integer getOrder_count() {
            return order_count;
        }

        public void setOrder_count(Integer order_count) {
            this.order_count = order_count;
        }

        public String getSum_service_price_foramt() {
            return sum_service_price_foramt;
        }

        public void setSum_service_price_foramt(String sum_service_price_foramt) {
            this.sum_service_price_foramt = sum_service_price_foramt;
        }

        public String getProportion() {
            return proportion;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }

        /**
         * Hands back the stored list itself, so changes made through the returned reference show
         * up in this bean. The setter likewise keeps the caller's list rather than a copy.
         */
        public List<String> getTime_arr() {
            return time_arr;
        }

        public void setTime_arr(List<String> time_arr) {
            this.time_arr = time_arr;
        }

    }

    public static class MonthStatistics implements Serializable {


        /**
         * The raw and _format versions of cumulative_order_amount and online_time are independent
         * Strings; setting one leaves the other as it was.
         */
        private String cumulative_order_amount_format;
        private String cumulative_order_amount;
        private String online_time;
        private String online_time_format;

        private String uporder_ratio;
        /**
         * Both references are null until set. Calling getLevel_info().getLevel_name() on a month
         * block that lacks level_info therefore throws NullPointerException.
         */
        private LevelInfo level_info;
        private LevelComplete level_complete;
        /**
         * time_interval is held and returned by reference in the same way as time_arr, and has the
         * same serializability requirement.
         */
        private List<String> time_interval;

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

        public String getCumulative_order_amount() {
            return cumulative_order_amount;
        }

        public void setCumulative_order_amount(String cumulative_order_amount) {
            this.cumulative_order_amount = cumulative_order_amount;
        }

        public String getUporder_ratio() {
            return uporder_ratio;
        }

        public void setUporder_ratio(String uporder_ratio) {
            this.uporder_ratio = uporder_ratio;
        }

        public LevelInfo getLevel_info() {
            return level_info;
        }

        public void setLevel_info(LevelInfo level_info) {
            this.level_info = level_info;
        }

        public LevelComplete getLevel_complete() {
            return level_complete;
        }

        public void setLevel_complete(LevelComplete level_complete) {
            this.level_complete = level_complete;
        }

        public List<String> getTime_interval() {
            return time_interval;
        }

        public void setTime_interval(List<String> time_interval) {
            this.time_interval = time_interval;
        }

        public String getOnline_time() {
            return online_time;
        }

        public void setOnline_time(String online_time) {
            this.online_time = online_time;
        }


        public static class LevelInfo implements Serializable {
            private String level_name;
            private String level_icon_on;
            private String benefit_retention_day;
            private String default_sharing_ratio;
            private String uporder_sharing_ratio;

            public String getLevel_name() {
                return level_name;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            public String getLevel_icon_on() {
                return level_icon_on;
            }

            public void setLevel_icon_on(String level_icon_on) {
                this.level_icon_on = level_icon_on;
            }

            public String getBenefit_retention_day() {
                return benefit_retention_day;
            }

            public void setBenefit_retention_day(String benefit_retention_day) {
                this.benefit_retention_day = benefit_retention_day;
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
        }

        /**
         * Its fields share names with fields of MonthStatistics but are primitive ints. They read
         * 0 when unset and are entirely separate from the String values in the enclosing month
         * block, so changing one never changes the other.
         */
        public static class LevelComplete implements Serializable {
            private int uporder_ratio;
            private int online_time;
            private int cumulative_order_amount;

            public int getOnline_time() {
                return online_time;
            }

            public void setOnline_time(int online_time) {
                this.online_time = online_time;
            }

            public int getCumulative_order_amount() {
                return cumulative_order_amount;
            }

            public void setCumulative_order_amount(int cumulative_order_amount) {
                this.cumulative_order_amount = cumulative_order_amount;
            }

            public int getUporder_ratio() {
                return uporder_ratio;
            }

            public void setUporder_ratio(int uporder_ratio) {
                this.uporder_ratio = uporder_ratio;
            }
        }


    }

    public static class TechnicianDataDTO implements Serializable {
        /**
         * longitude and latitude are Strings, not numbers. Nothing here parses or range-checks
         * them, so malformed text passes through unchanged and must be parsed and checked by the
         * reader.
         */
        private String longitude;
        private String latitude;
        private String address;
        /**
         * is_work, is_sync_location and technician_id are Integer, so each may be null and throws
         * NullPointerException when unboxed to int. Comparing two of them with == compares
         * references, which can be false for equal values outside the small cached range, so
         * equals or intValue is needed.
         */
        private Integer is_work;
        private Integer is_sync_location;
        private Integer technician_id;
        private String location_time_format;
        private String work_attach_id_format;

        public String getLocation_time_format() {
            return location_time_format;
        }

        public void setLocation_time_format(String location_time_format) {
            this.location_time_format = location_time_format;
        }

        public String getWork_attach_id_format() {
            return work_attach_id_format;
        }

        public void setWork_attach_id_format(String work_attach_id_format) {
            this.work_attach_id_format = work_attach_id_format;
        }

        public Integer getTechnician_id() {
            return technician_id;
        }

        public void setTechnician_id(Integer technician_id) {
            this.technician_id = technician_id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public Integer getIs_work() {
            return is_work;
        }

        public void setIs_work(Integer is_work) {
            this.is_work = is_work;
        }

        public Integer getIs_sync_location() {
            return is_sync_location;
        }

        public void setIs_sync_location(Integer is_sync_location) {
            this.is_sync_location = is_sync_location;
        }
    }
}
