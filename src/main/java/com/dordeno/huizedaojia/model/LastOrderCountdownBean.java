/*
 * Carries the timing of one order's service plus a nested Config, using primitive int fields with
 * plain accessors and no logic; countdown is stored as given and is never derived here from now,
 * start_service_time, end_service_time or time_long. Both classes are Serializable and declare no
 * serialVersionUID, so Java derives one from the class structure, and adding, removing or retyping
 * a field can stop older serialized copies from being read.
 */
package com.dordeno.huizedaojia.model;

import java.io.Serializable;

public class LastOrderCountdownBean implements Serializable {

    /**
     * Every int field defaults to 0, so an unset value and a real zero cannot be told apart.
     */
    private int order_id;
    private int start_service_time;
    private int end_service_time;
    private int time_long;
    private int now;
    private int countdown;
    /**
     * Null until setConfig is called; getConfig returns the stored object itself.
     */
    private Config config;


    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getStart_service_time() {
        return start_service_time;
    }

    public void setStart_service_time(int start_service_time) {
        this.start_service_time = start_service_time;
    }

    public int getEnd_service_time() {
        return end_service_time;
    }

    public void setEnd_service_time(int end_service_time) {
        this.end_service_time = end_service_time;
    }

    public int getTime_long() {
        return time_long;
    }

    public void setTime_long(int time_long) {
        this.time_long = time_long;
    }

    public int getNow() {
        return now;
    }

    public void setNow(int now) {
        this.now = now;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }


    /**
     * Static, so a Config can be built and serialized without an outer LastOrderCountdownBean
     * instance.
     */
    public static class Config implements Serializable {

        private int platform_id;
        /**
         * music_format is the only reference field in Config and is null until set; the two int
         * fields default to 0.
         */
        private String music_format;
        private int music_play_time;
        private int music_play_second;


        public int getPlatform_id() {
            return platform_id;
        }

        public void setPlatform_id(int platform_id) {
            this.platform_id = platform_id;
        }

        public int getMusic_play_time() {
            return music_play_time;
        }

        public void setMusic_play_time(int music_play_time) {
            this.music_play_time = music_play_time;
        }

        public int getMusic_play_second() {
            return music_play_second;
        }

        public void setMusic_play_second(int music_play_second) {
            this.music_play_second = music_play_second;
        }

        public String getMusic_format() {
            return music_format;
        }

        public void setMusic_format(String music_format) {
            this.music_format = music_format;
        }
    }


}
