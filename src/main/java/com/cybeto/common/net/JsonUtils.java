/*
 * Shared Gson helpers built on one lazily created instance with a millisecond, zone-offset date
 * format. fromJson and fromJsonType return null on failure rather than throwing, and toJson
 * returns an empty string. Only fromJson logs the failure, and only fromJson skips null or empty
 * input.
 */
package com.cybeto.common.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cybeto.common.log.Logger;

import java.lang.reflect.Type;

public class JsonUtils {

    private static transient Gson gson;

    public static <T> T fromJson(String json, Class<T> classOfT) {
        T fromJson = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                fromJson = getGson().fromJson(json, classOfT);
            } catch (Exception e) {
                Logger.error("getMessage", e.getMessage().toString());
            }
        }
        return fromJson;
    }

    public static <T> T fromJsonType(String json, Type typeOfT) {
        T fromJson = null;
        try {
            fromJson = getGson().fromJson(json, typeOfT);
        } catch (Exception e) {
        }
        return fromJson;
    }

    public static Gson getGson() {

        // The null check is outside the lock, so two threads may each build a Gson; both are
        // configured alike and the last assignment wins.
        if (gson == null) {

            Gson g = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();

            synchronized (JsonUtils.class) {
                gson = g;
            }
        }
        return gson;
    }

    public static String toJson(Object o) {
        String json = "";
        try {
            // An empty string here is what RequestBodies uses to detect a failed conversion.
            json = getGson().toJson(o);
        } catch (Exception e) {
        }
        return json;
    }
}
