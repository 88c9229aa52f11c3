// Stand-in for AMap location SDK (com.amap.api.location): reports the last fix Android's LocationManager holds, on the main thread.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.List;
import java.util.Locale;

/**
 * Each report reads only the last fix that Android's LocationManager already holds, trying
 * providers in the order the mode picks. The AMap SDK locates actively, but this stub never asks
 * for a fresh fix, so a device with no stored fix gets error 4. The address comes from Android's
 * Geocoder when one is present. The city code covers only the fourteen listed cities, matched by
 * geocoded city name or by lying within 80 km of a centre, so any other place gets an empty code
 * where the SDK would give that city's code.
 */
public class AMapLocationClient {
    /** Area codes of some cities and their centres, for the city code of a fix. */
    private static final Object[][] CITIES = {
            {"北京", "010", 39.9042, 116.4074}, {"上海", "021", 31.2304, 121.4737},
            {"广州", "020", 23.1291, 113.2644}, {"深圳", "0755", 22.5431, 114.0579},
            {"杭州", "0571", 30.2741, 120.1551}, {"宁波", "0574", 29.8683, 121.5440},
            {"苏州", "0512", 31.2989, 120.5853}, {"南京", "025", 32.0603, 118.7969},
            {"天津", "022", 39.3434, 117.3616}, {"重庆", "023", 29.5630, 106.5516},
            {"成都", "028", 30.5728, 104.0668}, {"武汉", "027", 30.5928, 114.3055},
            {"西安", "029", 34.3416, 108.9398}, {"长沙", "0731", 28.2282, 112.9388},
    };

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    /** One report soon after; with a continuous option, one every interval until stopLocation. */
    public void startLocation() {
        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                AMapLocation location = locate();
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
                if (!option.onceLocation) {
                    handler.postDelayed(this, option.interval);
                }
            }
        });
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    private AMapLocation locate() {
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return failure(12, "缺少定位权限");
        }
        String[] providers;
        switch (option.mode) {
            case Device_Sensors:
                providers = new String[]{LocationManager.GPS_PROVIDER};
                break;
            case Battery_Saving:
                providers = new String[]{LocationManager.NETWORK_PROVIDER};
                break;
            default:
                providers = new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                        "fused", LocationManager.PASSIVE_PROVIDER};
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        for (int i = 0; manager != null && fix == null && i < providers.length; i++) {
            try {
                fix = manager.getLastKnownLocation(providers[i]);
            } catch (RuntimeException e) {
                // provider unknown or not allowed
            }
        }
        if (fix == null) {
            return failure(4, "定位失败，无可用位置");
        }
        AMapLocation location = new AMapLocation(fix);
        String provider = fix.getProvider();
        location.locationType = LocationManager.GPS_PROVIDER.equals(provider) ? 1
                : LocationManager.NETWORK_PROVIDER.equals(provider) ? 5 : 9;
        Address found = geocode(fix.getLatitude(), fix.getLongitude());
        if (option.needAddress) {
            location.address = found != null ? describe(found) : "";
            if (location.address.isEmpty()) {
                location.address = String.format(Locale.US, "纬度%.6f,经度%.6f附近", fix.getLatitude(), fix.getLongitude());
            }
        }
        location.cityCode = cityCode(found, fix.getLatitude(), fix.getLongitude());
        return location;
    }

    private static AMapLocation failure(int code, String info) {
        AMapLocation location = new AMapLocation("lbs");
        location.errorCode = code;
        location.errorInfo = info;
        return location;
    }

    private Address geocode(double lat, double lon) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(lat, lon, 1);
            return list == null || list.isEmpty() ? null : list.get(0);
        } catch (Exception e) {
            return null;
        }
    }

    private static String describe(Address a) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
            sb.append(a.getAddressLine(i));
        }
        if (sb.length() == 0) {
            String[] parts = {a.getAdminArea(), a.getLocality(), a.getSubLocality(), a.getThoroughfare(),
                    a.getSubThoroughfare(), a.getFeatureName()};
            for (String part : parts) {
                if (part != null && sb.indexOf(part) < 0) {
                    sb.append(part);
                }
            }
        }
        return sb.toString();
    }

    /** By the geocoded city name when there is one, else the nearest listed city within 80 km. */
    private static String cityCode(Address found, double lat, double lon) {
        String city = found == null ? null : found.getLocality();
        float best = 80000;
        String code = "";
        for (Object[] c : CITIES) {
            if (city != null && city.contains((String) c[0])) {
                return (String) c[1];
            }
            float[] d = new float[1];
            Location.distanceBetween(lat, lon, (Double) c[2], (Double) c[3], d);
            if (d[0] < best) {
                best = d[0];
                code = (String) c[1];
            }
        }
        return code;
    }
}
