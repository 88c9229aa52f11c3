/*
 * Finds which map apps listed in MapEnum are installed and launches driving directions to a
 * HisLocationBean destination in one of them. hasMap checks each package from mapsList with
 * isAvilible and returns display titles. navigation expects a package name instead, so a title
 * must go through MapEnum.getKeyFromTitle first. navigation then builds that app's own URI and
 * starts it with an ACTION_VIEW intent.
 */
package com.dordeno.huizedaojia.utils.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:地图类
 */

public class MapUtil {

    /**
     * 判断某个app 是否安装
     *
     * @param packageName 包名
     * @return true 安装  false 未安装
     */
    public static boolean isAvilible(Context context, String packageName) {

        final PackageManager packageManager = context.getPackageManager();

        // Flag 0 asks for no extra package details; only packageName is read below.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);

        List<String> pName = new ArrayList<String>();

        // A null list leaves pName empty, so the method answers false.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                pName.add(pinfo.get(i).packageName);
            }
        }
        return pName.contains(packageName);
    }

    /**
     * 获取自己所有的地图应用包名
     */
    public static List<String> mapsList() {
        // A fresh list is built on each call. Its order, TENCENT then GAODE then BAIDU, is the
        // order in which hasMap returns titles.
        List<String> maps = new ArrayList<>();
        maps.add(MapEnum.TENCENT.getKey());
        maps.add(MapEnum.GAODE.getKey());
        maps.add(MapEnum.BAIDU.getKey());
        return maps;
    }

    /**
     * 获取自己手机上高德 腾讯 百度
     */
    public static List<String> hasMap(Context context) {
        List<String> maps = mapsList();
        List<String> myHas = new ArrayList<>();
        for (int index = 0; index < maps.size(); index++) {
            if (isAvilible(context, maps.get(index))) {
                // Stores the display title, not the package name. The lookup always finds a match
                // because every key here came from MapEnum.
                myHas.add(MapEnum.getTitleFromKey(maps.get(index)));
            }
        }
        return myHas;
    }


    /**
     * 导航 3种
     * key = MapEnum.TENCENT.getKey()
     * key = MapEnum.BAIDU.getKey()
     * key = MapEnum.GAODE.getKey()
     */
    public static void navigation(Context context, String key, HisLocationBean info) {
        // Compares against package names, so a title or an unknown key falls through and nothing
        // is launched. A null key throws NullPointerException.
        if (key.equals(MapEnum.TENCENT.getKey())) {
            toTencent(context, info);
        } else if (key.equals(MapEnum.BAIDU.getKey())) {
            toBaidu(context, info);
        } else if (key.equals(MapEnum.GAODE.getKey())) {
            toGaodeNavi(context, info);
        }
    }

    private static void toBaidu(Context context, HisLocationBean info) {

        // The destination is given as latitude,longitude with driving mode and gcj02 coordinates.
        // startActivity throws ActivityNotFoundException when no installed app handles the scheme.
        String uri = "baidumap://map/direction?destination=latlng:"
                + info.getLat() + "," + info.getLon() + "|name:我的目的地"
                + "&mode=driving" + "&&coord_type=gcj02";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        context.startActivity(intent);
    }

    private static void toGaodeNavi(Context context, HisLocationBean info) {

        String uri = "androidamap://route?sourceApplication=appName"
                + "&slat=" + "&slon=" + "&sname=" + "我的位置"
                + "&dlat=" + info.getLat()
                + "&dlon=" + info.getLon() + "&dname=" + "目的地"
                + "&dev=0" + "&t=2";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        context.startActivity(intent);
    }

    private static void toTencent(Context context, HisLocationBean info) {

        // tocoord takes latitude first, so lat 39.9 and lon 116.4 give tocoord=39.9,116.4. The
        // from fields are left empty.
        StringBuilder builder = new StringBuilder("qqmap://map/routeplan?")
                .append("type=drive")
                .append("&from=")
                .append("&fromcoord=")
                .append("&to=目的地")
                .append("&tocoord=")
                .append(info.getLat())
                .append(",")
                .append(info.getLon())
                .append("&policy=0")
                .append("&referer=")
                .append("appName");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(builder.toString()));
        context.startActivity(intent);
    }
}
