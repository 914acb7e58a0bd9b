/*
 * Builds the price header for time-limited discounts. showCouponDialog inflates the binding, shows
 * the original price, joins the discount tags, starts a one-second countdown and binds the coupon
 * text. It also registers the object as a lifecycle observer, so the activity's ON_DESTROY cancels
 * the timer. The countdown runs on a java.util.Timer thread, keeps its state in remainingSeconds
 * and posts each view change to the main thread through the activity's lifecycleScope. getView,
 * getContainer and bindCoupon read lateinit fields, so showCouponDialog must run first.
 */
package com.cybeto.shop.mall.impl

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.cybeto.common.view2.gone
import com.cybeto.common.view2.setDebouncedClickListener
import com.cybeto.common.view2.visible
import com.cybeto.common.model.product.CouponBaseBean
import com.cybeto.common.model.product.ProductDetailBean
import com.cybeto.shop.mall.coupon.CouponDialogHost
import com.cybeto.shop.mall.coupon.ViewCallback
import com.cybeto.shop.mall.databinding.MallLayoutProductDescTimeBinding
import com.cybeto.shop.mall.util.CouponTextFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 限时折扣的子类
 **/
class TimePriceLayout :  CouponDialogHost, LifecycleObserver {

    lateinit var productDetailBean: ProductDetailBean
    lateinit var binding: MallLayoutProductDescTimeBinding
    /**
     * Non-null only while a countdown is scheduled. startCountdown uses it as a guard, and
     * cancelTimer clears it.
     */
    private var timer: java.util.Timer? = null

    override fun getView(): View {
        return binding.root
    }

    override fun getContainer() : ViewGroup{
        return binding.titleLayout
    }

    override fun showCouponDialog(
        fragmentActivity: FragmentActivity,
        productDetailBean: ProductDetailBean, /* 数据 */
        couponBase: CouponBaseBean, /* 默认值 */
        viewCallback: ViewCallback
    ) {
        this.productDetailBean = productDetailBean
        binding = MallLayoutProductDescTimeBinding.inflate(fragmentActivity.layoutInflater)

        // ORs strike-through into the paint's existing flags.
        binding.originPriceTv.paint.flags = binding.originPriceTv.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

        //原价
        if (productDetailBean.unitPrice == productDetailBean.originalPrice) {
            binding.originPriceTv.gone()
        } else {
            binding.originPriceTv.visible()
            binding.originPriceTv.text = "￥${productDetailBean.originalPrice / 100f}"
        }

        // Lets onDestroy receive this activity's ON_DESTROY event, so the timer is cancelled along
        // with the activity.
        fragmentActivity.lifecycle.addObserver(this)

        //优惠券
        binding.couponContain.setDebouncedClickListener {
            viewCallback.onViewReady(it)
        }

        //折扣标签
        val noMoneyStr = StringBuilder()
        // Tags are joined with commas and no trailing separator, so [A, B] gives "A,B"; null or
        // empty tags leave the text empty. This runs before bindCoupon, which is also given
        // noMoneyTv.
        for ((index, item) in productDetailBean.discounts.tags.orEmpty().withIndex()) {
            if (index != 0) {
                noMoneyStr.append(",")
            }
            noMoneyStr.append(item)
        }
        binding.noMoneyTv.text = noMoneyStr

        //1.处理时间
        startCountdown(fragmentActivity, productDetailBean.discounts.endTime)

        //3.处理优惠券
        bindCoupon(couponBase)
    }

    /**
     * endTime is treated as a count of seconds left, not a timestamp: it is copied into
     * remainingSeconds and decremented once per tick. A second call while a timer exists is
     * ignored, so the countdown is never restarted or doubled.
     */
    fun startCountdown(fragmentActivity: FragmentActivity,endTime: Long) {
        if (timer == null) {
            remainingSeconds = endTime
            timer = java.util.Timer("timer", true)
            // The timer runs on a daemon thread with no initial delay and a 1000 ms period. The
            // first tick therefore fires at once and already subtracts one second.
            timer!!.schedule(object : java.util.TimerTask() {
                @SuppressLint("SetTextI18n")
                override fun run() {
                    remainingSeconds--
                    if (remainingSeconds > 0) {
                        // Splits the remaining seconds into units. For example, 90060 gives day 1,
                        // hour 1, minute 1 and second 0, shown as 01, 01, 01, 00.
                        val second = remainingSeconds % 60
                        val minute = remainingSeconds /60 % 60
                        val hour = remainingSeconds /60 / 60 % 24
                        val day = remainingSeconds/60/60/24
                        //转换成天
                        val dayStr = formatUnit(day)
                        //转时
                        val hourStr = formatUnit(hour)
                        //转分
                        val minutesStr = formatUnit(minute)
                        //转秒
                        val secondStr = formatUnit(second)
                        // The tick runs on the timer thread, so view updates are launched on the
                        // main dispatcher in the activity's lifecycleScope.
                        fragmentActivity.lifecycleScope.launch(Dispatchers.Main) {
                            // Days and their label appear only when at least one whole day
                            // remains.
                            if (day > 0) {
                                binding.dayTv.visible()
                                binding.dayDescTv.visible()
                                binding.dayTv.text = dayStr
                            } else {
                                binding.dayTv.gone()
                                binding.dayDescTv.gone()
                            }
                            if (hour >= 0 || day > 0) {
                                binding.hourTv.visible()
                                binding.hourDescTv.visible()
                                binding.hourTv.text = hourStr
                            } else {
                                binding.hourTv.gone()
                                binding.hourDescTv.gone()
                            }
                            if (minute >= 0 || hour > 0 || day > 0) {
                                binding.minTv.visible()
                                binding.minDescTv.visible()
                                binding.minTv.text = minutesStr
                            } else {
                                binding.minTv.gone()
                                binding.minDescTv.gone()
                            }
                            if (second > 0 || minute > 0 || hour > 0 || day > 0) {
                                binding.secondTv.visible()
                                binding.secondTv.text = secondStr
                            } else {
                                binding.secondTv.gone()
                            }
                        }
                    } else {
                        // Once the count reaches zero or below, the whole time block is hidden.
                        // The timer is then cancelled from inside its own task, so no further
                        // ticks run.
                        remainingSeconds = 0
                        fragmentActivity.lifecycleScope.launch(Dispatchers.Main) {
                            binding.timeLayout.gone()
                        }
                        cancelTimer()
                    }
                }
            }, 0, 1000)
        }
    }

    /**
     * Also lets startCountdown run again, since it only starts a timer when timer is null.
     */
    fun cancelTimer(){
        timer?.cancel()
        timer = null
    }

    /**
     * Pads each unit to two digits: a negative value gives "00", 7 gives "07", and 12 or 123 stay
     * as they are.
     */
    private fun formatUnit(unit: Long): String {
        var result = ""
        if (unit < 0) {
            result = "00"
        } else if (unit < 10) {
            result = "0$unit"
        } else if (unit >= 10) {
            result = unit.toString()
        }
        return result
    }

    /* 剩余秒数 */
    var remainingSeconds = 0L

    /**
     * Requires showCouponDialog to have set binding and productDetailBean. It can be called again
     * to show another coupon.
     */
    override fun bindCoupon(defaultCouponBase: CouponBaseBean) {
        CouponTextFormatter.bindCouponView(
            priceTv = binding.priceTv,
            discountTypeTv = binding.discountedTv,
            quantityTv = binding.quantityTv,
            couponTv = binding.couponTv,
            noMoneyTv = binding.noMoneyTv,
            getCouponTv = binding.getCouponTv,
            couponLayout = binding.couponLayout,
            /* top */
            quantityTopTv = binding.quantityTopTv,
            //data
            detail = productDetailBean,
            couponBase = defaultCouponBase
        )
    }

    /**
     * Called through the registered observer when the activity is destroyed, so the timer thread
     * stops ticking.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(){
        cancelTimer()
    }
}
