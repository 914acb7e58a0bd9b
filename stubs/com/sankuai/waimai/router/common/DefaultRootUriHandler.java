// Stand-in for WMRouter's DefaultRootUriHandler (com.sankuai.waimai.router, not served): resolves a request's path to the
// activity whose @RouterUri names it (classes listed in the resource META-INF/router/uris) and starts it.
package com.sankuai.waimai.router.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.annotation.RouterUri;

import java.util.HashMap;
import java.util.Map;

public class DefaultRootUriHandler {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_NOT_FOUND = 404;
    public static final int CODE_ERROR = 500;
    static final String URIS_RESOURCE = "META-INF/router/uris";

    private final Context mContext;
    private Map<String, Class<?>> mRoutes;

    public DefaultRootUriHandler(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return mContext;
    }

    private synchronized Map<String, Class<?>> routes() {
        if (mRoutes == null) {
            mRoutes = new HashMap<>();
            for (Class<?> target : Router.loadListedClasses(URIS_RESOURCE)) {
                RouterUri uri = target.getAnnotation(RouterUri.class);
                if (uri == null) {
                    Log.e(Router.TAG, target.getName() + " is listed in " + URIS_RESOURCE + " but has no @RouterUri");
                    continue;
                }
                for (String path : uri.path()) mRoutes.put(normalize(path), target);
            }
        }
        return mRoutes;
    }

    private static String normalize(String path) {
        if (path == null) return "/";
        return path.startsWith("/") ? path : "/" + path;
    }

    /** Starts the request's activity; returns CODE_SUCCESS, or the error code that was reported. */
    public int startUri(DefaultUriRequest request) {
        // Routes match on the URI's path alone, so scheme and host play no part. WMRouter's
        // @RouterUri also takes a scheme and a host, and its real handler matches on those as
        // well.
        Class<?> target = routes().get(normalize(request.getUri().getPath()));
        if (target == null) return onError(request, CODE_NOT_FOUND, "no @RouterUri for this path");
        Context context = request.getContext() != null ? request.getContext() : mContext;
        Intent intent = new Intent(context, target);
        intent.setData(request.getUri());
        intent.putExtras(request.getExtras());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return onError(request, CODE_NOT_FOUND, e.toString());
        }
        Log.i(Router.TAG, "<--- onSuccess " + request.getUri() + " -> " + target.getName());
        return CODE_SUCCESS;
    }

    private int onError(DefaultUriRequest request, int code, String message) {
        Log.e(Router.TAG, "<--- onError(" + code + ") " + request.getUri() + ": " + message);
        return code;
    }
}
