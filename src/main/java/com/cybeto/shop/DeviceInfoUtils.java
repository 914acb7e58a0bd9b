/*
 * Static helpers that answer device and app identity queries with fixed results: the identifier
 * getters return empty strings, package info is null, the hardware address is an empty array and
 * the version name is a constant.
 */
package com.cybeto.shop;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;

public class DeviceInfoUtils {
    public static String getDeviceId(TelephonyManager tm) {
        return "";
    }

    public static PackageInfo getPackageInfo(Context context) {
        return null;
    }

    public static String getSimSerialNumber(TelephonyManager tm) {
        return "";
    }

    public static String getSubscriberId(TelephonyManager tm) {
        return "";
    }

    public static String getWifiMacAddress(WifiInfo wm) {
        return "";
    }

    public static byte[] getHardwareAddress(NetworkInterface nif) {
        return new byte[0];
    }

    /**
     * 返回固定的应用版本号
     */
    public static String getAppVersionName() {
        return "1.1.5";
    }

    public static String getSystemSetting(ContentResolver cr, String name){
        // Only the android_id key gets an empty string; any other name is read from
        // Settings.System through the given resolver.
        if("android_id".equals(name)){
            return "";
        }
        return Settings.System.getString(cr, name);
    }
}
