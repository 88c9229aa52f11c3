/*
 * Pairs each supported map app's Android package name (key) with its display title, and looks
 * either one up from the other. Both lookups return null when nothing matches.
 */
package com.dordeno.huizedaojia.utils.map;

/**
 * Description:packname 和 地图名称的设置
 * 导航所需要的数据类
 */
public enum MapEnum {

    BAIDU("com.baidu.BaiduMap", "百度地图"),
    TENCENT("com.tencent.map", "腾讯地图"),
    GAODE("com.autonavi.minimap", "高德地图");

    private String key;
    private String title;

    MapEnum(String key, String title) {
        this.key = key;
        this.title = title;
    }

    /**
     * 根据包名去匹配对应的地图名称
     */
    public static String getTitleFromKey(String key) {
        // Scans the constants in declaration order. equals is called on the constant's own key, so
        // a null or unknown argument gets null rather than an exception.
        for (MapEnum d : MapEnum.values()) {
            if (d.getKey().equals(key)) {
                return d.getTitle();
            }
        }
        return null;
    }

    /**
     * 根据地图名称去匹配对应的包名
     */
    public static String getKeyFromTitle(String txt) {
        for (MapEnum d : MapEnum.values()) {
            if (d.getTitle().equals(txt)) {
                return d.getKey();
            }
        }
        return null;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }
}
