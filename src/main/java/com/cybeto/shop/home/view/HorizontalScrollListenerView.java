/*
 * Extends the platform horizontal scroll view so that one registered listener is told the new left
 * and top offsets each time the scroll position changes.
 */
package com.cybeto.shop.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class HorizontalScrollListenerView extends HorizontalScrollView {

    /**
     * Null until setOnScrollListener is called, and a later call replaces the earlier listener.
     */
    private OnScrollListener scrollListener;

    public HorizontalScrollListenerView(Context context) {
        super(context);
    }

    public HorizontalScrollListenerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalScrollListenerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Only the new offsets are passed, so a listener that needs the scroll delta must
            // remember the previous value itself.
            scrollListener.onScrolled(l, t);
        }
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public interface OnScrollListener {
        void onScrolled(int l, int t);
    }
}
