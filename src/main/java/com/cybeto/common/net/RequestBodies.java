package com.cybeto.common.net;

import android.text.TextUtils;

import e.d0;
import e.y;

import java.util.Map;

import org.json.JSONObject;

public class RequestBodies {

    public static d0 createBody(String mediaType, Map<String, Object> params) {
        String json = JsonUtils.toJson2(params);

        // toJson2 returns an empty string only when Gson fails. Only then is the map serialized
        // with org.json instead.
        if (!TextUtils.isEmpty(json)) {
            return d0.create(y.g(mediaType), json);
        } else {
            JSONObject jsonObject = new JSONObject(params);
            return d0.create(y.g(mediaType), jsonObject.toString());
        }
    }

    public static d0 createJsonBody(Map<String, Object> params) {
        return createBody("application/json; charset=utf-8", params);
    }
}
