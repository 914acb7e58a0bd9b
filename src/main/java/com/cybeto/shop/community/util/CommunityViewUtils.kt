/*
 * Holds shared helpers for community screens: count abbreviation, price and discount labels, and
 * banner height. It also shows two one-time tooltips, each guarded by its own SPUtils boolean
 * flag. The banner-like hint runs as a chain: showBannerLikeTooltip registers
 * BannerLikeLayoutListener, which posts BannerLikeTooltip, which shows the balloon and sets the
 * flag.
 */
package com.cybeto.shop.community.util

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SPUtils
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.cybeto.common.model.product.SkuPrice
import com.cybeto.common.view2.buildPriceSpan
import com.cybeto.common.view2.screenWidth
import com.cybeto.common.view2.visible

object CommunityViewUtils {


    /**
     * 数量转为缩写，如 1k+、1w+、10w+
     */
    fun formatCount(count: Int): String {
        // Both ranges include their upper bound, and integer division drops the remainder, so 1500
        // becomes "1k+" and 15000 becomes "1w+".
        val formatInt = 999 < count && count <= 9999
        val formatWan = 9999 < count && count <= 99999
        val fmSb = {
            "${count / 1000}"
        }
        val fm = {
            "${count / 10000}w+"
        }

        // Counts above 99999 are capped at "10w+", while 999 and below, including zero and
        // negative counts, are printed unchanged.
        return if (formatInt) {
            fmSb.invoke() + "k+"
        } else if (formatWan) {
            fm()
        } else if (count > 99999) {
            "10w+"
        } else count.toString()
    }

    fun showPieceDetailTooltip(context: Context, owner: LifecycleOwner?, anchor: View) {
        val hasShow = SPUtils.getInstance().getBoolean("showPieceDetailToolTips", false)
        if (hasShow) {
            return
        }

        // 只提示一次，显示后记录标记
        Balloon.Builder(context)
            .setArrowSize(8)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowPosition(.5f)
            .setArrowColor(Color.BLACK)
            .setWidth(Int.MIN_VALUE)
            .setHeight(Int.MIN_VALUE)
            .setTextSize(15f)
            .setCornerRadius(8f)
            .setAlpha(.6f)
            .setPaddingLeft(24)
            .setPaddingRight(24)
            .setPaddingTop(6)
            .setPaddingBottom(6)
            .setText("可编辑作品中图片、文字")
            .setTextColor(Color.WHITE)
            .setBackgroundColor(Color.BLACK)
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setLifecycleOwner(owner)
            .build()
            .showAlignTop(anchor)
        // The flag is written right after showAlignTop is called, so the hint never appears again
        // even if it went unnoticed.
        SPUtils.getInstance().put("showPieceDetailToolTips", true)
    }

    fun showBannerLikeTooltip(context: Context, owner: LifecycleOwner?, anchor: View) {
        // Here the flag is written only by BannerLikeTooltip after the balloon shows, so each call
        // made before then adds another listener.
        val hasShow = SPUtils.getInstance().getBoolean("showPieceDetailBannerLikeToolTips", false)
        if (hasShow) {
            return
        }

        anchor.addOnLayoutChangeListener(
            BannerLikeLayoutListener(anchor, context, owner)
        )
    }


    fun setPriceAndDiscount(priceTv: TextView, discountTypeTv: TextView, price: SkuPrice?) {
        // Every named branch has a non-null subject, which lets it use price and price.discounts
        // directly. A null price, discounts or type falls to else, where buildPriceSpan receives a
        // null unitPrice.
        when (price?.discounts?.discountType) {
            "Ticket" -> {
                // Both coupon types use the "券后￥" prefix and show "包邮" only when isFreePostage is
                // exactly true. No branch hides or clears discountTypeTv, so an earlier label
                // stays when none is set.
                priceTv.text = buildPriceSpan(price.unitPrice, "券后￥")
                if (price.discounts.isFreePostage == true) {
                    discountTypeTv.text = "包邮"
                    discountTypeTv.visible()
                }
            }
            "FreePostageCoupon" -> {
                priceTv.text = buildPriceSpan(price.unitPrice, "券后￥")
                if (price.discounts.isFreePostage == true) {
                    discountTypeTv.visible()
                    discountTypeTv.text = "包邮"
                }

            }
            "LimitDiscount" -> {
                priceTv.text = buildPriceSpan(price.unitPrice, "￥")
                // Sets the label text and makes the label visible.
                discountTypeTv.text = "折扣价"
                discountTypeTv.visible()
            }
            "DailySales" -> {
                priceTv.text = buildPriceSpan(price.unitPrice, "￥")
            }
            else -> {
                priceTv.text = buildPriceSpan(price?.unitPrice, "￥")
            }
        }
    }

    fun adjustViewAspect(view: View, width: Int?, height: Int?) {
        val lp = view.layoutParams
        lp.width = view.context.screenWidth
        // The height keeps the image's width/height ratio at screen width, with a null dimension
        // counted as 1. On a 1080 screen, 1000x2000 gives 2160, clamped to 1404, while 1600x900
        // gives 607, which is kept.
        var aspectHeight =
            (view.context.screenWidth.div(
                (width?.toFloat() ?: 1f).div(height?.toFloat() ?: 1f)
            )).toInt()
        // The height is held between 56% and 130% of screen width. A zero height gives 0 and is
        // raised to the floor, and a zero width yields Int.MAX_VALUE and is cut to the ceiling.
        aspectHeight =
            if (aspectHeight > view.context.screenWidth * 1.3f) (view.context.screenWidth * 1.3f).toInt()
            else if (aspectHeight < view.context.screenWidth * 0.56f) (view.context.screenWidth * 0.56f).toInt()
            else aspectHeight
        lp.height = aspectHeight
        view.layoutParams = lp
    }


    class BannerLikeLayoutListener(
        private val anchor: View,
        private val context: Context,
        private val owner: LifecycleOwner?
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Removing itself first means only the first layout after registration schedules the
            // tooltip, three seconds later.
            v.removeOnLayoutChangeListener(this)
            anchor.postDelayed(BannerLikeTooltip(anchor, context, owner), 3000)
        }
    }


    class BannerLikeTooltip(
        private val anchor: View,
        private val context: Context,
        private val owner: LifecycleOwner?
    ) : Runnable {
        override fun run() {
            val rect = Rect()
            anchor.getLocalVisibleRect(rect)
            // A visible-rect top of 0 means the anchor's top edge is not clipped. Otherwise
            // nothing shows and the flag stays unset, so a later call can retry.
            val visible = rect.top == 0

            if (visible) {
                // The balloon sits below the anchor, raised by half its measured height, and
                // dismisses itself after 3000 ms.
                Balloon.Builder(context)
                    .setArrowSize(8)
                    .setArrowOrientation(ArrowOrientation.BOTTOM)
                    .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                    .setArrowPosition(.5f)
                    .setArrowColor(Color.parseColor("#fe6f6f"))
                    .setWidth(Int.MIN_VALUE)
                    .setHeight(Int.MIN_VALUE)
                    .setTextSize(15f)
                    .setCornerRadius(16f)
                    .setPaddingLeft(24)
                    .setPaddingRight(24)
                    .setPaddingTop(6)
                    .setPaddingBottom(6)
                    .setText("试试双击点赞")
                    .setTextColor(Color.WHITE)
                    .setBackgroundColor(Color.parseColor("#fe6f6f"))
                    .setLifecycleOwner(owner)
                    .setBalloonAnimation(BalloonAnimation.CIRCULAR)
                    .setCircularDuration(300)
                    .setAutoDismissDuration(3000)
                    .build()
                    .showAlignBottom(
                        anchor,
                        0,
                        -anchor.measuredHeight / 2
                    )
                SPUtils.getInstance().put("showPieceDetailBannerLikeToolTips", true)

            }
        }
    }

}
