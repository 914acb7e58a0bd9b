/*
 * A DWebView that builds itself on a substituted context on some API levels and forwards each
 * scroll change to an optional callback as a bottom-edge position and scroll deltas.
 */
package com.yg.common_view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;

import wendu.dsbridge.DWebView;

public class JSWebView extends DWebView {
    private OnScrollChangedCallback scrollCallback;

    /**
     * On API 17 to 22 returns a context created with a fresh configuration;
     * on other versions returns the given context unchanged.
     *
     * @param context the original context
     * @return the context to build the web view with
     */
    public static Context wrapContext(Context context) {
        // API 17 up to but not including 23 (M) get a context built from a new, empty
        // Configuration; every other level uses the caller's context as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return context.createConfigurationContext(new Configuration());
        } else {
            return context;
        }
    }

    public JSWebView(Context context) {
        super(wrapContext(context));
    }

    public JSWebView(Context context, AttributeSet attr) {
        super(wrapContext(context), attr);
    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return scrollCallback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollCallback != null) {
            // Bottom edge of the viewport in view pixels: a height of 800 scrolled to 1200 gives
            // 2000.
            float webnow = getHeight() + getScrollY();
            float webcontent = getContentHeight() * getScale();
            // deltaY is positive when the content moves down the page, negative when scrolling
            // back up.
            scrollCallback.onScrollPosition(webnow, (t - oldt));

            scrollCallback.onScrollDelta((l - oldl), (t - oldt));
        }
    }

    /**
     * Passing null stops all scroll reporting, since onScrollChanged checks for it first.
     */
    public void setOnScrollChangedCallback(final OnScrollChangedCallback onScrollChangedCallback) {
        this.scrollCallback = onScrollChangedCallback;
    }

    public interface OnScrollChangedCallback {
        void onScrollPosition(float curr, int deltaY);

        void onScrollDelta(int deltaX, int deltaY);
    }
}
