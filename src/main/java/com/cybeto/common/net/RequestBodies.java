package com.cybeto.common.net;

import android.text.TextUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.Map;

import org.json.JSONObject;

public class RequestBodies {

    public static RequestBody createBody(String mediaType, Map<String, Object> params) {
        String json = JsonUtils.toJson(params);

        // toJson returns an empty string only when Gson fails. Only then is the map serialized
        // with org.json instead.
        if (!TextUtils.isEmpty(json)) {
            return RequestBody.create(MediaType.get(mediaType), json);
        } else {
            JSONObject jsonObject = new JSONObject(params);
            return RequestBody.create(MediaType.get(mediaType), jsonObject.toString());
        }
    }

    public static RequestBody createJsonBody(Map<String, Object> params) {
        return createBody("application/json; charset=utf-8", params);
    }
}
