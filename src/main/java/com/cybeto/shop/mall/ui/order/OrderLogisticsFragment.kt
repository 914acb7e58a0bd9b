/*
 * Shows a centered dialog with one order package's logistics timeline and, depending on the
 * package flags, either a reminder button or a tappable phone number. newInstance stores the
 * package in the arguments bundle, and doInitView reads it back, fills the title and list, and
 * wires the buttons. Reminder taps are only reported through onReminder, and markReminded switches
 * the button into its done state from outside the dialog.
 */
package com.cybeto.shop.mall.ui.order

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.cybeto.common.dialog.BaseViewBindingDialogFragment
import com.cybeto.common.utils.DisplayUtils
import com.cybeto.common.view2.gone
import com.cybeto.common.view2.setDebouncedClickListener
import com.cybeto.common.view2.visible
import com.cybeto.shop.mall.adapter.order.OrderLogisticsAdapter
import com.cybeto.shop.mall.bean.OrderPackagesBean
import com.cybeto.shop.mall.databinding.MallDialogFragmentLogisticsBinding
import com.cybeto.shop.mall.util.callPhone

class OrderLogisticsFragment : BaseViewBindingDialogFragment<MallDialogFragmentLogisticsBinding>() {
    companion object {
        fun newInstance(pkBean: OrderPackagesBean?): OrderLogisticsFragment {
            return OrderLogisticsFragment().apply {
                arguments = Bundle().apply {
                    // The bean is stored with putSerializable, so doInitView must read it back
                    // under the same "pkBean" key.
                    putSerializable("pkBean", pkBean)
                }
            }
        }
    }

    // Callback for the reminder action, invoked with the order id. Defaults to an empty lambda.
    var onReminder: (String?) -> Unit = {}

    override fun doInitView() {
        // Without a package there is nothing to display, so the dialog closes itself before
        // touching any view.
        val pkBean = arguments?.getSerializable("pkBean") as OrderPackagesBean?
        if (pkBean == null) {
            dismissAllowingStateLoss()
            return
        }
        mBinding.tvTitle.text = pkBean.statusStreams?.title
        // The layout manager and adapter are attached only when a stream list exists; otherwise
        // the list has no adapter and stays empty.
        pkBean.statusStreams?.streams?.let {
            mBinding.rvLogistics.layoutManager = LinearLayoutManager(requireContext())
            mBinding.rvLogistics.adapter = OrderLogisticsAdapter(requireActivity(), pkBean.statusStreams?.streams?.toMutableList())
        }
        mBinding.ivClose.setDebouncedClickListener {
            dismissAllowingStateLoss()
        }

        // Decide whether to show the reminder button or the phone contact based on flags
        if (pkBean.showReminderButton) {
            // Show reminder button; use isReminded to show '已催单'
            if (pkBean.isReminded) {
                // Selected and enabled marks an active button, while unselected and disabled marks
                // the reminded state.
                mBinding.tvStatus.isSelected = false
                mBinding.tvStatus.text = "已催单"
                mBinding.tvStatus.isEnabled = false
            } else {
                mBinding.tvStatus.isSelected = true
                mBinding.tvStatus.text = "我要催单"
                mBinding.tvStatus.isEnabled = true
            }
            mBinding.tvStatus.visible()
        } else {
            // Show phone link when available
            val phoneNumber = pkBean.statusStreams?.phone
            // An empty string is treated like null, so both tvPhone and tvStatus are hidden and no
            // contact action is offered.
            if (!phoneNumber.isNullOrEmpty()) {
                mBinding.tvPhone.text = phoneNumber
                mBinding.tvPhone.visible()
                mBinding.tvStatus.gone()
            } else {
                mBinding.tvPhone.gone()
                mBinding.tvStatus.gone()
            }
        }

        // Both listeners are registered whichever view was made visible; a hidden view simply
        // cannot be tapped.
        mBinding.tvStatus.setDebouncedClickListener {
            onReminder(pkBean.orderId)
        }
        mBinding.tvPhone.setDebouncedClickListener {
            callPhone(pkBean.statusStreams?.phone, requireActivity())
        }
    }

    override fun modifyLayoutParams(params: WindowManager.LayoutParams?): WindowManager.LayoutParams? {
        params?.gravity = Gravity.CENTER
        // Leaves 64 dp of horizontal space, 32 dp on each side when centered; e.g. on a 1080 px
        // screen where 64 dp is 192 px, the dialog is 888 px wide.
        params?.width = DisplayUtils.getScreenWidth(requireContext()) - DisplayUtils.dpToPx(requireContext(), 64)
        return params
    }

    /**
     * Mark the reminder button as already reminded. This sets the button text to
     * "已催单" and disables the action.
     */
    fun markReminded() {
        // Produces the same selected, text and enabled state as the isReminded branch of
        // doInitView.
        mBinding.tvStatus.isSelected = false
        mBinding.tvStatus.text = "已催单"
        mBinding.tvStatus.isEnabled = false
    }
}
