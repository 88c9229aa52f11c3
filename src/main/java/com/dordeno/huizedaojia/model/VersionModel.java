/*
 * Holds app-version and update data for Android and iOS as a plain Serializable bean, with one
 * getter and setter per field and no logic of its own. Nothing here compares versions or decides
 * whether an update is forced; callers read the raw values and decide. No serialVersionUID is
 * declared, so the serialization identity is computed from the class shape. Adding, removing or
 * renaming a field therefore stops copies serialized before the change from being read.
 */
package com.dordeno.huizedaojia.model;

import java.io.Serializable;

public class VersionModel implements Serializable {

    private String android_url;

    private String android_version;

    private String android_version_name;

    private String ios_version_name;

    private String ios_content;

    /**
     * Held as a String rather than a boolean, so callers test it by its text, and it stays null
     * when it is never set.
     */
    private String is_review;//是否是审核

    /**
     * The int flags default to 0 when never set, so an absent value reads the same as an explicit
     * 0.
     */
    private int android_has_new_update;//android是否有新版本

    private int ios_is_forced_update;//ios是否强制更新

    /**
     * Unlike ios_is_forced_update, this availability flag is a String, so the two iOS flags cannot
     * be read the same way.
     */
    private String ios_is_available_update;//iOS是否有可用更新

    private String ios_min_version;//IOS 最小强制更新版本号

    private int android_is_forced_update;//android是否强制更新

    private String android_content;

    /**
     * Minimum versions are kept as text, so any numeric ordering is up to the caller; plain string
     * comparison would put "10" before "9".
     */
    private String android_min_version;//Android 最小强制更新版本号


    public String getIs_review() {
        return is_review;
    }

    public void setIs_review(String is_review) {
        this.is_review = is_review;
    }

    public int getIos_is_forced_update() {
        return ios_is_forced_update;
    }

    public void setIos_is_forced_update(int ios_is_forced_update) {
        this.ios_is_forced_update = ios_is_forced_update;
    }

    public String getIos_is_available_update() {
        return ios_is_available_update;
    }

    public void setIos_is_available_update(String ios_is_available_update) {
        this.ios_is_available_update = ios_is_available_update;
    }

    public String getIos_version_name() {
        return ios_version_name;
    }

    public void setIos_version_name(String ios_version_name) {
        this.ios_version_name = ios_version_name;
    }

    public String getIos_content() {
        return ios_content;
    }

    public void setIos_content(String ios_content) {
        this.ios_content = ios_content;
    }

    public String getIos_min_version() {
        return ios_min_version;
    }

    public void setIos_min_version(String ios_min_version) {
        this.ios_min_version = ios_min_version;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    public String getAndroid_version_name() {
        return android_version_name;
    }

    public void setAndroid_version_name(String android_version_name) {
        this.android_version_name = android_version_name;
    }

    public int getAndroid_is_forced_update() {
        return android_is_forced_update;
    }

    public void setAndroid_is_forced_update(int android_is_forced_update) {
        this.android_is_forced_update = android_is_forced_update;
    }

    public String getAndroid_content() {
        return android_content;
    }

    public void setAndroid_content(String android_content) {
        this.android_content = android_content;
    }

    public String getAndroid_min_version() {
        return android_min_version;
    }

    public void setAndroid_min_version(String android_min_version) {
        this.android_min_version = android_min_version;
    }

    public int getAndroid_has_new_update() {
        return android_has_new_update;
    }

    public void setAndroid_has_new_update(int android_has_new_update) {
        this.android_has_new_update = android_has_new_update;
    }
}
