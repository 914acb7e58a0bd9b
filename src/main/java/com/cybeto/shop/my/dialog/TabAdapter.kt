/*
 * Supplies the tab strip for AddProductDialog's navigator: one bold title view per string in list
 * and a single line indicator. Colors are resolved through the dialog. Each title click logs an
 * event under dialog.pageName and moves the dialog's pager to the same index, so the order of list
 * must match the order of the pager's pages.
 */
package com.cybeto.shop.my.dialog

import android.content.Context
import android.graphics.Typeface
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.cybeto.common.view2.getFragmentColor
import com.cybeto.shop.analytics.setPageSeed
import com.cybeto.shop.my.R
import com.cybeto.shop.my.view.CustomPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil

class TabAdapter(
    private val list: MutableList<String>, private val dialog: AddProductDialog
) : CommonNavigatorAdapter() {
    /**
     * An empty list produces no tabs.
     */
    override fun getCount(): Int {
        return list.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        // 创建自定义的指示器
        val indicator = LinePagerIndicator(context)
        // MODE_EXACTLY draws the line at the fixed lineWidth of 15dp instead of the title's width.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
        indicator.lineWidth = UIUtil.dip2px(context, 15.0).toFloat()
        indicator.roundRadius = UIUtil.dip2px(context, 1.5).toFloat()
        indicator.startInterpolator = AccelerateInterpolator() // 入场动画
        indicator.endInterpolator = DecelerateInterpolator(2.0f) // 出场动画
        indicator.setColors(
            dialog.getFragmentColor(R.color.text_36)
        )
        return indicator
    }

    /**
     * i is the tab index, and it is used both for the label and as the pager page index.
     */
    override fun getTitleView(context: Context, i: Int): IPagerTitleView {
        // 创建自定义的标题视图
        val view = CustomPagerTitleView(context)
        view.normalColor = dialog.getFragmentColor(R.color.text_99)
        view.selectedColor = dialog.getFragmentColor(R.color.text_22)

        view.text = list[i]
        view.normalTextType = Typeface.BOLD
        // Both states use bold text, so selection shows only through the color change from text_99
        // to text_22.
        view.selectedTextType = Typeface.BOLD
        view.textSize = 16f
        view.setOnClickListener {
            setPageSeed(
                dialog.pageName,
                "chose_tap",
                if (i == 0) "production" else "prod"
            )
            // Because swiping is disabled, this is the user's only way to change the page.
            dialog.mBinding.viewPager.setCurrentItem(i)
        }
        return view
    }
}
