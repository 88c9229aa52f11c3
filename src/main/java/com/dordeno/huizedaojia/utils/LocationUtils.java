/*
 * Wraps the AMap location client as one shared instance that gets a single location fix with
 * address data and reports it to a caller's listener. Callers first call setLocation with an
 * Activity and a listener. That call configures the options and builds a client on the application
 * context. Then startLocation asks for coarse and fine location permission and starts the client
 * only if both are granted. Results and errors go from the client callback into
 * OnLocationChangedListener, while a refusal sends the user to the permission settings screen.
 */
package com.dordeno.huizedaojia.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.application.MyApplication;
import com.dordeno.huizedaojia.interfaces.OnRxPermissionsListener;
import com.tbruyelle.rxpermissions2.Permission;

/**
 * 位置获取
 */
public class LocationUtils {
    /**
     * Created lazily by getInstance and shared by all callers, so the listener and activity belong
     * to the most recent setLocation call.
     */
    public static LocationUtils mLocationUtils;
     OnLocationChangedListener mListener;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption mLocationOption;
    private Activity activity;

    private LocationUtils() {
    }

    /**
     * The lock is taken only while no instance exists, and the second null check stops two threads
     * that both passed the first check from each building one.
     */
    public static LocationUtils getInstance() {
        if (mLocationUtils == null) {
            synchronized (LocationUtils.class) {
                if (mLocationUtils == null) {
                    mLocationUtils = new LocationUtils();
                }
            }
        }
        return mLocationUtils;
    }

    /**
     * Must run before startLocation, which uses the stored activity for the permission request and
     * the denial message; each call builds a new client.
     */
    public void setLocation(Activity context, OnLocationChangedListener listener) {
        this.mListener = listener;
        activity = context;
        init(MyApplication.getInstance());
    }

    /**
     * 配置定位参数
     */
    private void initOption() {
        // 设置定位参数
        mLocationOption = new AMapLocationClientOption();//声明AMapLocationClientOption对象
        mLocationOption.setNeedAddress(true);//设置返回逆地理地址信息
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置为高精度定位模式
        mLocationOption.setOnceLocation(true);
        //设置单次定位
        mLocationOption.setOnceLocationLatest(true);
    }

    /**
     * If the client constructor throws, the listener gets code -1 and locationClient keeps its
     * previous value, which is null on the first call.
     */
    private void init(Context mContext) {
        initOption();
        try {
            // 初始化定位
            locationClient = new AMapLocationClient(mContext);
            //设置定位回调监听
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    // A null result is ignored; an error code of zero is treated as success, and
                    // any other code is passed on with the SDK's error text.
                    if (amapLocation != null) {
                        if (amapLocation.getErrorCode() == 0) {
                            amapLocation.getLocationType();//获取当前定位结果来源
                            if (mListener != null) {
                                mListener.onSuccess(amapLocation);
                            }
                        } else {
                            //定位失败时，通过错误码和错误信息回调失败原因
                            if (mListener != null) {
                                mListener.onFail(amapLocation.getErrorCode(),
                                        amapLocation.getErrorInfo());
                            }
                        }
                    }
                }
            });

        } catch (Exception e) {
            if (mListener != null) {
                mListener.onFail(-1, "定位失败");
            }
        }
    }


    /**
     * 启动定位
     */
    public void startLocation() {
        String[]  permissions=new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        ToolUtil.requestRxPermissions(activity, permissions, new OnRxPermissionsListener() {
            @Override
            public void accept(boolean isOk) {
                if (isOk) {
                    // Returns without starting when no client exists, for example after creation
                    // failed in init.
                    if (locationClient == null) {
                        return;
                    }
                    // Options are applied on every start, and the client is stopped first so a
                    // repeated call begins a fresh single request.
                    locationClient.setLocationOption(mLocationOption);
                    locationClient.stopLocation();
                    locationClient.startLocation();
                } else {
                    String msg="请到设置中开启\n"+activity.getResources().getString(R.string.app_name)+"的定位权限";
                    ToolUtil.jumpToPermissionSetting(activity, msg);
                }
            }

            @Override
            public void accept(Permission permission) {

            }
        });
    }


    /**
     * 定位结果回调
     */
    public interface OnLocationChangedListener {
        void onSuccess(AMapLocation amapLocation);
        void onFail(int errCode, String errInfo);
    }

}
