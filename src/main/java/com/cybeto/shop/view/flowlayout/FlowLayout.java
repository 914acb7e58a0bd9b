/*
 * Arranges children left to right in rows, wrapping when the next child plus its margins would not
 * fit inside the padded width. onMeasure measures each visible child and sums row widths and
 * heights to size the layout. When a row limit is set, it also records in limitChildIndex the
 * first child that would open a row past the limit. onLayout runs after measuring, repeats the
 * same wrapping with the measured sizes and stops at that index. It then stores the rows with
 * their widths and heights and places each row according to gravity. Children marked GONE take no
 * space.
 */
package com.cybeto.shop.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.TextUtilsCompat;

import com.cybeto.shop.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FlowLayout extends ViewGroup {
    /**
     * These three lists are rebuilt on every layout pass and run in parallel: row i's children,
     * height and width sit at index i in each.
     */
    protected List<List<View>> lines = new ArrayList<>();
    protected List<Integer> lineHeights = new ArrayList<>();
    protected List<Integer> lineWidths = new ArrayList<>();

    /**
     * The row being filled during onLayout. A new list replaces it at each wrap because the old
     * one is kept in lines.
     */
    private List<View> currentLine = new ArrayList<>();

    /**
     * A value of -1 means there is no row limit.
     */
    private int maxLines = -1;
    /**
     * The child index where onMeasure stopped because of maxLines, or -1 when every visible child
     * fits. It is reset at the start of each measure.
     */
    private int limitChildIndex = -1;
    private int gravity;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        gravity = a.getInt(2, -1);
        maxLines = a.getInt(0, -1);
        int direction = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());

        if (direction == LAYOUT_DIRECTION_RTL) {
            // Under a right-to-left locale, left (-1) becomes right (1) and any other value
            // becomes left (-1).
            gravity = gravity == -1 ? 1 : -1;
        }
        a.recycle();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // These three overrides give every child MarginLayoutParams, which onMeasure and onLayout
        // cast to without checking.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * 存储所有的view，按行记录
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        lines.clear();
        lineHeights.clear();
        lineWidths.clear();
        currentLine.clear();

        // getWidth includes the padding, so the wrap test below subtracts both sides.
        int width = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;

        int cCount = getChildCount();

        // Rows are built with the same wrap rule as onMeasure. When a wrap happens at
        // limitChildIndex the loop ends, so that child and every later one are left out of all
        // rows and not positioned in this pass.
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);

            //过滤掉GONE状态的view
            if (child.getVisibility() == GONE)
                continue;

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // 如果需要换行
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                // 达到行数限制时停止
                if (i == limitChildIndex)
                    break;

                // 记录LineHeight
                lineHeights.add(lineHeight);
                // 记录当前行的Views
                lines.add(currentLine);
                lineWidths.add(lineWidth);

                //另一行开始
                lineWidth = 0;
                // The new row starts from this child's height with margins; the lines below then
                // add its width and keep the larger height.
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;

                currentLine = new ArrayList<>();
            }
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            currentLine.add(child);
        }

        // 处理最后一行
        lineHeights.add(lineHeight);
        // The last row is stored after the loop because no wrap closes it. With no visible
        // children, this adds one empty row of width and height 0.
        lineWidths.add(lineWidth);//add last line width
        lines.add(currentLine);

        int left = getPaddingLeft();
        int top = getPaddingTop();

        int lineNum = lines.size();
        for (int i = 0; i < lineNum; i++) {
            // 每一行
            currentLine = lines.get(i);
            lineHeight = lineHeights.get(i);
            lineWidth = lineWidths.get(i);

            // -1:居左 0:居中 1:居右
            switch (gravity) {
                case -1:
                    left = getPaddingLeft();
                    break;
                case 0:
                    // Example: width 300, padding 10 on each side and a row 100 wide. Centered,
                    // left starts at (300 - 100) / 2 + 10 = 110.
                    left = (width - lineWidth) / 2 + getPaddingLeft();
                    break;
                case 1:
                    // Same example, right-aligned: left = 300 - (100 + 10) - 10 = 180, so the row
                    // ends at 280, the inner right edge. Reversing puts the row's last child
                    // leftmost, and the stored row in lines stays reversed after this pass.
                    left = width - (lineWidth + getPaddingLeft()) - getPaddingRight();
                    Collections.reverse(currentLine);
                    break;
            }

            for (int j = 0; j < currentLine.size(); j++) {
                View child = currentLine.get(j);

                if (child.getVisibility() == View.GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child
                        .getLayoutParams();

                // Each child sits at the running left position plus its left margin. left then
                // advances by the child's full width with both margins.
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);

                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            // Rows stack by their recorded height, which includes the tallest child's vertical
            // margins.
            top += lineHeight;
        }
    }

    /**
     * 测量所有的childView，计算自身宽高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // Example: 300 px available, no padding, and three visible children each 120 wide and 40
        // tall with margins. The third overflows at 360, so width becomes 240, height 40 and
        // lineCount 1. With maxLines 1, the loop stops there with limitChildIndex 2 and height 40.
        // Otherwise the third child starts a row and, being last, adds 40 for a height of 80.
        limitChildIndex = -1;
        int width = 0; // 自身的宽高，这里也是需要我们自己来测量
        int lineCount = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;

        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                // A GONE last child still has to close the open row, because the last-child step
                // below is never reached for it.
                if (i == cCount - 1) {
                    width = Math.max(lineWidth, width);
                    height += lineHeight;
                }
                continue;
            }

            // 测量每一个child的宽和高
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // 得到child的lp
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // 当前子空间实际占据的宽度
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // 当前子空间实际占据的高度
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            /**
             * 如果加入当前child，则超出最大宽度，则另起一行
             */
            if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                // 将当前行的最大宽度与当前最大宽度对比，选出最大的
                width = Math.max(width, lineWidth);
                height += lineHeight;
                //limit max line
                lineCount++;
                // lineCount counts rows already closed, so reaching maxLines here means this child
                // would open one row too many.
                if (maxLines != -1 && lineCount == maxLines) {
                    limitChildIndex = i;
                    break;
                }
                // 重新开启新行，开始记录
                lineWidth = childWidth;
                // 新一行的高度
                lineHeight = childHeight;
            } else {
                // 否则累加值lineWidth, lineHeight取最大高度
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // 如果是最后一个，则将当前记录的最大宽度和当前lineWidth做比较
            if (i == cCount - 1) {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }

        // With EXACTLY, the given size is used as is; otherwise the summed content size plus
        // padding is used.
        setMeasuredDimension(
                modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width + getPaddingLeft() + getPaddingRight(),
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
