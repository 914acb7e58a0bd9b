/*
 * Pager title that blends its text color between the normal and selected colors by the scroll
 * fraction as a page moves in or out. When configured, it also switches to a fixed text size and
 * to bold or regular weight. All of this happens in onEnter and onLeave. onSelected and
 * onDeselected have empty bodies, so a discrete selection changes nothing by itself. The size and
 * type fields start at -1, which leaves size and weight alone until a setter gives them a value.
 */
package com.cybeto.shop.my.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;

/**
 * @describe：自定义pagerTitleView 用于选中和未选中 字体粗细和文字大小不一样的情况
 */
public class CustomPagerTitleView extends SimplePagerTitleView {

    /**
     * Sizes are applied in dip, and only when greater than 0, so 0 or the default -1 keeps the
     * current size.
     */
    protected int selectedTextSize = -1;
    protected int normalTextSize = -1;

    /**
     * 不小于0时生效：选中时加粗，未选中时恢复常规字体
     */
    protected int selectedTextType = -1;
    /**
     * Any value of 0 or more makes onLeave reset to a regular face, while -1 skips that step.
     */
    protected int normalTextType = -1;

    public CustomPagerTitleView(Context context) {
        super(context);
    }

    /**
     * 选中动画
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // A fraction of 0 gives the normal color and 1 gives the selected one; 0.5 lands halfway
        // between them.
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
        if (selectedTextSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, selectedTextSize);
        }
        if (selectedTextType >= 0) {
            // Keeps the current typeface family and asks for its bold style.
            setTypeface(getTypeface(), Typeface.BOLD);
        }
    }

    /**
     * 未选中
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // The blend runs the other way here: a fraction of 0 keeps the selected color and 1
        // reaches the normal one.
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
        if (normalTextSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalTextSize);
        }
        if (normalTextType >= 0) {
            // Passing null rather than the current typeface falls back to the default family as
            // well as the normal style.
            setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    public int getNormalTextSize() {
        return normalTextSize;
    }

    public int getNormalTextType() {
        return normalTextType;
    }

    public int getSelectedTextSize() {
        return selectedTextSize;
    }

    public int getSelectedTextType() {
        return selectedTextType;
    }


    public void setNormalTextSize(int normalTextSize) {
        this.normalTextSize = normalTextSize;
    }

    public void setNormalTextType(int normalTextType) {
        this.normalTextType = normalTextType;
    }

    public void setSelectedTextSize(int selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
    }

    public void setSelectedTextType(int selectedTextType) {
        this.selectedTextType = selectedTextType;
    }

}
