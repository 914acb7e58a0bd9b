/*
 * Shows a centered confirmation dialog for one coupon and reports the user's choice through the
 * fragment result API. newInstance puts the coupon and a title into the arguments. doInitView then
 * sizes the window, fills the texts from those arguments and wires the two buttons. Confirm posts
 * a result under "CouponRegisterKey" with the coupon id and an exchange flag of true, while cancel
 * only dismisses.
 */
package com.cybeto.shop.mall.ui

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.cybeto.common.dialog.BaseViewBindingDialogFragment
import com.cybeto.common.view2.setDebouncedClickListener
import com.cybeto.common.model.product.CouponItemBean
import com.cybeto.common.utils.DisplayUtils
import com.cybeto.shop.analytics.setPageSeed
import com.cybeto.shop.mall.databinding.MallDialogFragmentCouponBinding
import com.cybeto.shop.mall.util.CouponTextFormatter

class CouponDialogFragment : BaseViewBindingDialogFragment<MallDialogFragmentCouponBinding>() {

    /**
     * Read once from the arguments on first access. It is null when newInstance got a null coupon,
     * which leaves the subtitle empty, the time text blank and the amount showing "0".
     */
    val couponItem: CouponItemBean? by lazy {
        arguments?.getParcelable("couponItemBean")
    }

    override fun doInitView() {
        setDialogWidth()

        setupContent()
        setupClickListeners()
    }

    private fun setDialogWidth() {
        // The width is 70% of the screen width in pixels, truncated to an int, so a 1080 px wide
        // screen gives 756 px.
        val width = DisplayUtils.getScreenWidth(context) * 0.7f
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                this.width = width.toInt()
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    private fun setupContent() {
        with(mBinding) {
            titleText.text = arguments?.getString("dialogTitle")
            subTitleText.text = couponItem?.title
            // Puts the expiry and the usage condition on two lines of the same view.
            timeText.text = couponItem?.let { "${it.expireText}\n${it.useCondText}" } ?: ""

            numText.text = couponItem?.let {
                CouponTextFormatter.createCouponSpan(it)
            } ?: "0"
        }
    }

    private fun setupClickListeners() {
        with(mBinding) {
            confirmText.setDebouncedClickListener {
                this@CouponDialogFragment.setPageSeed("detail", "smallChangeConfirm")
                this@CouponDialogFragment.setPageSeed("detail", "exchange_confirm")
                dismissAllowingStateLoss()
                // The result is set on this dialog's parent fragment manager, so only a listener
                // registered there for this key receives it, such as the one CouponFragment adds
                // on its child manager.
                setFragmentResult(
                    "CouponRegisterKey",
                    bundleOf(
                        "CouponRegisterKey" to couponItem?.id,
                        "REGISTER_KEY_EXCHANGE" to true
                    )
                )
            }

            cancelText.setDebouncedClickListener {
                dismissAllowingStateLoss()
            }
        }
    }


    companion object Factory {

        fun newInstance(couponItemBean: CouponItemBean?, dialogTitle: String): CouponDialogFragment {
            val args = Bundle().apply {
                putParcelable("couponItemBean", couponItemBean)
                putString("dialogTitle", dialogTitle)
            }
            return CouponDialogFragment().apply { arguments = args }
        }
    }

}
