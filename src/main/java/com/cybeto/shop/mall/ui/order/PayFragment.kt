/*
 * Shows a bottom dialog that lets the user pick a payment channel for an order and starts the
 * payment. Channel codes, order id and fee arrive through the arguments bundle. doInitView shows
 * one row per known code, preselects a channel and labels the pay button with the amount. Tapping
 * pay hands the channel to PayHelper together with the top activity, reports it through
 * onPaymentSelected and closes the dialog.
 */
package com.cybeto.shop.mall.ui.order

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.blankj.utilcode.util.ToastUtils
import app.pay.PayHelper
import com.cybeto.common.dialog.BaseViewBindingDialogFragment
import com.cybeto.common.lifecycle.BaseYgLifecycleActivity
import com.cybeto.common.utils.ActivityStack
import com.cybeto.common.utils.DisplayUtils
import com.cybeto.common.view2.formatTwoDecimals
import com.cybeto.common.view2.setDebouncedClickListener
import com.cybeto.common.view2.visible
import com.cybeto.shop.mall.databinding.MallDialogFragmentPayBinding

class PayFragment : BaseViewBindingDialogFragment<MallDialogFragmentPayBinding>() {
    companion object{
        fun newInstance(availablePaymentChannels: ArrayList<Int>, orderId: String?, totalFee: Float): PayFragment {
            return PayFragment().apply {
                arguments = Bundle().apply {
                    putIntegerArrayList("channels", availablePaymentChannels)
                    putString("orderId", orderId)
                    putFloat("totalFee", totalFee)
                }
            }
        }
    }

    // callback executed after payment is requested. The string parameter
    // represents the selected channel key, "alipay" or "wechat".
    var onPaymentSelected: (String) -> Unit = {}

    override fun doInitView() {
        // Missing arguments fall back to an empty list, an empty order id and a zero fee rather
        // than failing.
        val availablePaymentChannels = arguments?.getIntegerArrayList("channels") ?: arrayListOf()
        val orderId = arguments?.getString("orderId") ?: ""
        val totalFee = arguments?.getFloat("totalFee") ?: 0.0f
        // Code 101 reveals the alipay row and 201 the wechat row; any other code adds no row.
        if (availablePaymentChannels.contains(101)){
            mBinding.rlAlipay.visible()
        }
        if (availablePaymentChannels.contains(201)){
            mBinding.rlWechat.visible()
        }
        // Alipay is preselected when code 101 is present; in every other case the wechat check
        // starts selected.
        mBinding.alipayCheck.isSelected = availablePaymentChannels.contains(101)
        mBinding.wechatCheck.isSelected = !availablePaymentChannels.contains(101)

        // totalFee is divided by 100 before formatting, so a fee of 1999 is formatted from 19.99.
        mBinding.tvPay.text = "¥${(totalFee/100).formatTwoDecimals()} 确认支付"

        // The two row listeners always leave exactly one of the two checks selected.
        mBinding.rlAlipay.setDebouncedClickListener {
            mBinding.alipayCheck.isSelected = true
            mBinding.wechatCheck.isSelected = false
        }
        mBinding.rlWechat.setDebouncedClickListener {
            mBinding.alipayCheck.isSelected = false
            mBinding.wechatCheck.isSelected = true
        }
        mBinding.tvPay.setDebouncedClickListener {
            // With no channels the toast is shown and the dialog stays open.
            if (availablePaymentChannels.isEmpty()){
                ToastUtils.showShort("支付方式缺失")
                return@setDebouncedClickListener
            }
            // 根据 isSelected 状态确定支付渠道字符串：支付宝选中时为 "alipay"，否则为 "wechat"
            val channel = if (mBinding.alipayCheck.isSelected) "alipay" else "wechat"
            // Payment is requested before the callback and before dismissal, so onPaymentSelected
            // runs only after the request has been handed to PayHelper.
            PayHelper.requestPayment( ActivityStack.getInstance().topActivity as BaseYgLifecycleActivity ,channel, orderId)
            // 调用回调，通知调用方所选的支付渠道
            onPaymentSelected(channel)
            dismissAllowingStateLoss()
        }
    }

    override fun modifyLayoutParams(params: WindowManager.LayoutParams?): WindowManager.LayoutParams? {
        // Anchored to the bottom edge at full screen width.
        params?.gravity = Gravity.BOTTOM
        params?.width = DisplayUtils.getScreenWidth(context)
        return params
    }
}
