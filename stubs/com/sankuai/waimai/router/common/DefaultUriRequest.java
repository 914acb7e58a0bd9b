// Stand-in for WMRouter's DefaultUriRequest (com.sankuai.waimai.router, not served): a route with the extras for its activity.
package com.sankuai.waimai.router.common;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.sankuai.waimai.router.Router;

public class DefaultUriRequest {
    private final Context mContext;
    private final Uri mUri;
    private final Bundle mExtras = new Bundle();

    public DefaultUriRequest(Context context, String uri) {
        mContext = context;
        mUri = Uri.parse(uri == null ? "" : uri);
    }

    public Context getContext() {
        return mContext;
    }

    public Uri getUri() {
        return mUri;
    }

    public Bundle getExtras() {
        return mExtras;
    }

    public DefaultUriRequest putExtra(String name, String value) {
        mExtras.putString(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, boolean value) {
        mExtras.putBoolean(name, value);
        return this;
    }

    public void start() {
        Router.startUri(this);
    }
}
