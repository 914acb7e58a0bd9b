package com.cybeto.shop.community.util

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.u
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.c_2
import com.skydoves.balloon.f_2
import com.cybeto.common.model.product.SkuPrice
import com.cybeto.common.ext.view2.buildPriceSpan
import com.cybeto.common.ext.view2.getScreenWidth
import com.cybeto.common.ext.view2.visible

object CommunityViewUtils {


    /**
     * 数量转为缩写，如 1k+、1w+、10w+
     */
    fun formatCount(count: Int): String {
        // Integer division truncates: 1500 gives "1k+", 25000 gives "2w+", anything above 99999
        // gives "10w+", and 999 or less, including negatives, is shown as is.
        val formatInt = 999 < count && count <= 9999
        val formatWan = 9999 < count && count <= 99999
        val fmSb = {
            "${count / 1000}"
        }
        val fm = {
            "${count / 10000}w+"
        }

        return if (formatInt) {
            fmSb.invoke() + "k+"
        } else if (formatWan) {
            fm()
        } else if (count > 99999) {
            "10w+"
        } else count.toString()
    }

    fun showPieceDetailTooltip(context: Context, owner: LifecycleOwner?, anchor: View) {
        val hasShow = u.b().a("showPieceDetailToolTips", false)
        // The flag is written right after the first show, so this tooltip appears at most once.
        if (hasShow) {
            return
        }

        // 只提示一次，显示后记录标记
        Balloon.a(context)
            .g(8)
            .d(com.skydoves.balloon.a.TOP)
            .f(c_2.ALIGN_ANCHOR)
            .e(.5f)
            .c(Color.BLACK)
            .w(Int.MIN_VALUE)
            .n(Int.MIN_VALUE)
            .v(15f)
            .l(8f)
            .b(.6f)
            .q(24)
            .r(24)
            .s(6)
            .p(6)
            .t("可编辑作品中图片、文字")
            .u(Color.WHITE)
            .i(Color.BLACK)
            .j(f_2.FADE)
            .o(owner)
            .a()
            .t0(anchor)
        // Recorded as soon as the tooltip is shown, not when it is dismissed.
        u.b().h("showPieceDetailToolTips", true)
    }

    fun showBannerLikeTooltip(context: Context, owner: LifecycleOwner?, anchor: View) {
        val hasShow = u.b().a("showPieceDetailBannerLikeToolTips", false)
        if (hasShow) {
            return
        }

        // Wait for a layout pass so the anchor has a size and position before the delayed
        // visibility check.
        anchor.addOnLayoutChangeListener(
            BannerLikeLayoutListener(anchor, context, owner)
        )
    }


    fun setPriceAndDiscount(priceTv: TextView, discountTypeTv: TextView, price: SkuPrice?) {
        // A null price or null discounts falls through to the plain price branch.
        when (price?.discounts?.discountType) {
            "Ticket" -> {
                priceTv.text = buildPriceSpan(price.unitPrice, "券后￥")
                // The discount label is only made visible here; otherwise its visibility is left
                // as it was.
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
                // Text only; visibility of the label is not changed.
                discountTypeTv.text = "折扣价"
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
        lp.width = view.context.getScreenWidth()
        // Height is screen width divided by the width/height ratio, with a null dimension taken as
        // 1; on a 1080 screen a 1000x1500 image gives 1620.
        var aspectHeight =
            (view.context.getScreenWidth().div(
                (width?.toFloat() ?: 1f).div(height?.toFloat() ?: 1f)
            )).toInt()
        // Clamp to between 0.56 and 1.3 times screen width; the 1620 above becomes 1404.
        aspectHeight =
            if (aspectHeight > view.context.getScreenWidth() * 1.3f) (view.context.getScreenWidth() * 1.3f).toInt()
            else if (aspectHeight < view.context.getScreenWidth() * 0.56f) (view.context.getScreenWidth() * 0.56f).toInt()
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
            // Removed on the first callback so only one delayed tooltip is ever posted per
            // listener.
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
            // Shown only when the anchor's top edge is not clipped.
            val visible = rect.top == 0

            if (visible) {
                Balloon.a(context)
                    .g(8)
                    .d(com.skydoves.balloon.a.BOTTOM)
                    .f(c_2.ALIGN_ANCHOR)
                    .e(.5f)
                    .c(Color.parseColor("#fe6f6f"))
                    .w(Int.MIN_VALUE)
                    .n(Int.MIN_VALUE)
                    .v(15f)
                    .l(16f)
                    .q(24)
                    .r(24)
                    .s(6)
                    .p(6)
                    .t("试试双击点赞")
                    .u(Color.WHITE)
                    .i(Color.parseColor("#fe6f6f"))
                    .o(owner)
                    .j(f_2.CIRCULAR)
                    .k(300)
                    .h(3000)
                    .a()
                    .r0(
                        anchor,
                        0,
                        -anchor.measuredHeight / 2
                    )
                // The flag is set only when the tooltip actually shows, so a hidden anchor leaves
                // it to be tried on a later call.
                u.b().h("showPieceDetailBannerLikeToolTips", true)

            }
        }
    }

}
