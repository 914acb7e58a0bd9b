// Stand-in for MarqueeView's MarqueeFactory (com.gongwen.marqueen, not served): makes one item view per datum for a marquee.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    protected List<T> mViews = new ArrayList<>();
    protected List<E> datas;
    private ViewFlipper mMarqueeView;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        this.datas = datas;
        mViews.clear();
        if (datas != null) {
            for (E data : datas) mViews.add(generateMarqueeItemView(data));
        }
        if (mMarqueeView != null) fill();
    }

    public List<E> getData() {
        return datas;
    }

    public List<T> getMarqueeViews() {
        return mViews;
    }

    void attachTo(ViewFlipper marqueeView) {
        if (mMarqueeView != null && mMarqueeView != marqueeView) mMarqueeView.removeAllViews();
        mMarqueeView = marqueeView;
        fill();
    }

    private void fill() {
        mMarqueeView.removeAllViews();
        for (T view : mViews) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            mMarqueeView.addView(view);
        }
    }
}
