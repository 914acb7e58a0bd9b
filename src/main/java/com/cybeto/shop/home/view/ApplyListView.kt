/*
 * Builds a horizontally scrolling shelf of icon-and-name items in two rows, with a small strip
 * that tracks the scroll position. setData inflates one item per list entry, places it in a row,
 * sets its margins, then computes the total content width. It stores that width in scrollRange and
 * uses it to size the strip or hide it. The scroll listener installed at construction reads the
 * same scrollRange to move the strip.
 */
package com.cybeto.shop.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible

import com.sankuai.waimai.router.common.DefaultUriRequest
import com.cybeto.common.view2.setDebouncedClickListener
import com.cybeto.common.model.main.HomeShelvesMo
import com.cybeto.common.view2.dpToPx
import com.cybeto.common.view2.screenWidth
import com.cybeto.common.view2.loadImage
import com.cybeto.shop.analytics.setPageSeed
import com.cybeto.shop.home.R
import com.cybeto.shop.home.databinding.LayoutApplyListBinding

import kotlin.math.ceil

class ApplyListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var mBinding: LayoutApplyListBinding

    init {
        initView()
    }

    /**
     * These initializers run after the init block, which does no harm because initView only
     * installs a listener that reads them later. scrollRange holds the content width in pixels.
     */
    private var scrollRange = 0
    private var stripWidth = 0

    private fun initView() {
        mBinding =
            LayoutApplyListBinding.inflate(LayoutInflater.from(context), this, true)

        val stripLayout = mBinding.stripView.layoutParams as FrameLayout.LayoutParams
        // Moves the strip along a 24dp track in proportion to l: with scrollRange 1000 and l 500,
        // the left margin becomes 12dp. Until setData sets scrollRange, the scroll view's own
        // width is used instead. A zero result skips the update, which avoids dividing by zero.
        mBinding.scrollRoot.setOnScrollListener { l, _ ->
            if (scrollRange == 0)
                scrollRange = mBinding.scrollRoot.width
            if (scrollRange != 0) {
                stripLayout.leftMargin = l * dpToPx(context, 24) / scrollRange
                mBinding.stripView.layoutParams = stripLayout
            }

        }
    }

    fun setData(list: List<HomeShelvesMo>?) {
        // Null leaves the current rows untouched, while an empty list clears them.
        if (list == null)
            return

        mBinding.topLayout.removeAllViews()
        mBinding.bottomLayout.removeAllViews()

        val size = list.size
        //屏幕宽度 - 左右两边的间距 - item 宽度之和 除以（5-1）
        val marginSpace =
            (context.screenWidth - dpToPx(context, 318)) / 4
        //一个Item 宽度 + 间距
        val itemSpace = dpToPx(context, 58) + marginSpace
        if (size > 0) {
            for (i in 0 until size) {
                val view =
                    LayoutInflater.from(context)
                        .inflate(R.layout.include_layout_apply_item, null)
                val linearLayout = view.findViewById<LinearLayout>(R.id.root)
                val linearLayoutParams = linearLayout.layoutParams as FrameLayout.LayoutParams

                val imageView: ImageView = view.findViewById(R.id.image)
                val name: TextView = view.findViewById(R.id.name)

                name.text = list[i].name
                imageView.loadImage(list[i].imgUrl)
                linearLayout.setDebouncedClickListener {
                    this.setPageSeed("home", "top_slide", "value=${list[i].name}")
                    DefaultUriRequest(context, "/product_category")
                        .putExtra("text", list[i].name)
                        .start()
                }


                // Items 0-4 fill the top row and items 5-9 fill the bottom row. From index 10 on,
                // even indices go to the top row and odd ones to the bottom.
                if (i < 5) {
                    mBinding.topLayout.addView(view)
                } else if (i < 10) {
                    mBinding.bottomLayout.addView(view)
                } else {
                    if (i % 2 == 0)
                        mBinding.topLayout.addView(view)
                    else
                        mBinding.bottomLayout.addView(view)
                }
                // Row edges get a 14dp margin. Indices 0 and 5 start the rows. Indices 4 and 9 end
                // the rows when there are ten or fewer items; otherwise the last two indices end
                // them.
                if (i == 0) {
                    linearLayoutParams.leftMargin = dpToPx(context, 14)
                }
                if (i == 5) {
                    linearLayoutParams.leftMargin = dpToPx(context, 14)
                }
                if (i == 4) {
                    if (list.size > 10) {
                        linearLayoutParams.rightMargin = marginSpace
                    } else {
                        linearLayoutParams.rightMargin = dpToPx(context, 14)
                    }

                } else if (i == 9) {
                    if (list.size > 10) {
                        linearLayoutParams.rightMargin = marginSpace
                    } else {
                        linearLayoutParams.rightMargin = dpToPx(context, 14)
                    }
                } else {
                    linearLayoutParams.rightMargin = marginSpace
                    if (i >= 10) {
                        if (i == (list.size - 1) || i == (list.size - 2)) {
                            linearLayoutParams.rightMargin = dpToPx(context, 14)
                        }
                    }
                }
                linearLayout.layoutParams = linearLayoutParams
            }
        }
        //屏幕宽度打底,有多少item, 二分之一商品数量，超出屏幕宽度的部分取一个Item， 第二个取两个Item，一次类推 -1是因为第一个不用算
        var width =
            context.screenWidth + (ceil(list.size * 1.0 / 2 / 5 - 1) * itemSpace).toInt()
        if (width == 0)
            width = context.screenWidth
        //可滚动的宽度 提高给 scrollRange
        scrollRange = width
        if (width > context.screenWidth) {
            mBinding.stripFrame.isVisible = true
            // The strip covers the visible fraction of the 24dp track: content twice the screen
            // width gives a 12dp strip.
            stripWidth = context.screenWidth * dpToPx(context, 24) / width
            val stripLayout = mBinding.stripView.layoutParams
            stripLayout.width = stripWidth
            mBinding.stripView.layoutParams = stripLayout
        } else {
            mBinding.stripFrame.isVisible = false
        }
    }
}
