/*
 * Shows a bottom-anchored, screen-wide dialog, 413dp tall, holding two tabs bound to a pager
 * filled by SelectProductStatePagerAdapter. The flags passed to newInstance travel through the
 * arguments Bundle and are read lazily to pick the starting page. initTabs builds nothing unless
 * onAttach has first captured a FragmentActivity host. The confirm button logs an event, runs the
 * onConfirm callback and then dismisses.
 */
package com.cybeto.shop.my.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.cybeto.common.dialog.BaseViewBindingDialogFragment
import com.cybeto.common.view2.setDebouncedClickListener
import com.cybeto.common.utils.DisplayUtils
import com.cybeto.common.utils.ViewPager2Helper
import com.cybeto.shop.analytics.setPageSeed
import com.cybeto.shop.my.adapter.SelectProductStatePagerAdapter
import com.cybeto.shop.my.databinding.DialogAddProductBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class AddProductDialog : BaseViewBindingDialogFragment<DialogAddProductBinding>(){
    companion object {
        /**
         * The flags go into the arguments Bundle, and the lazy properties below read them back.
         */
        fun newInstance(hasProduct: Boolean, hasWork:Boolean): AddProductDialog {
            val fragment = AddProductDialog()
            val args = Bundle().apply {
                putBoolean("hasProduct", hasProduct)
                putBoolean("hasWork", hasWork)
            }
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Meant to be assigned by the caller after newInstance; it defaults to a no-op, so confirming
     * without assigning it only dismisses.
     */
    var onConfirm: () -> Unit = {}
    private var mainContext: FragmentActivity? = null
    private lateinit var tabNavigator: CommonNavigator
    override fun doInitView() {
        // Without a dialog window the size, height and bottom gravity are not applied.
        dialog?.window?.run {
            val layoutParams = attributes
            layoutParams.width = DisplayUtils.getScreenWidth(this@AddProductDialog.context)
            layoutParams.height = DisplayUtils.dpToPx(this@AddProductDialog.context, 413)
            layoutParams.gravity = Gravity.BOTTOM
            attributes = layoutParams
        }
        initTabs()
        // Order matters: the event is logged and the callback runs before the dialog is dismissed.
        mBinding.tvSure.setDebouncedClickListener {
            setPageSeed(pageName, "chose_succ")
            onConfirm()
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host type leaves mainContext null, so initTabs skips building the tabs and
        // pager.
        if (context is FragmentActivity) {
            mainContext = context
        }
    }


    /**
     * Missing arguments or a missing key both yield false.
     */
    private val hasProductFlag by lazy {
        arguments?.getBoolean("hasProduct") ?: false
    }
    private val hasWorkFlag by lazy {
        arguments?.getBoolean("hasWork") ?: false
    }
    val isHasProduct: Boolean get() = hasProductFlag
    val isHasWork: Boolean get() = hasWorkFlag
    private fun initTabs() {
        mainContext?.let {
            val list = mutableListOf<String>()
            list.add("作品")
            list.add("商品")
            tabNavigator = CommonNavigator(context)
            tabNavigator.isAdjustMode = true
            // The adapter gets this dialog so it can resolve colors, read pageName and drive
            // viewPager on tab clicks.
            tabNavigator.adapter = TabAdapter(list, this)
            mBinding.tabs.navigator = tabNavigator
            val adapter =
                SelectProductStatePagerAdapter(
                    this
                )
            mBinding.viewPager.adapter = adapter
            // Keeps the tab indicator and the pager position in step.
            ViewPager2Helper.bind(mBinding.tabs, mBinding.viewPager)
            // With swiping off, the page changes only through tab clicks in TabAdapter or the
            // setCurrentItem call below.
            mBinding.viewPager.isUserInputEnabled = false
            // Keeps both pages alive, so switching tabs does not rebuild either page.
            mBinding.viewPager.offscreenPageLimit = 2

            // Start on the product tab when there are works but no products yet
            if (isHasWork && !isHasProduct) {
                mBinding.viewPager.setCurrentItem(1)
            } else {
                mBinding.viewPager.setCurrentItem(0)
            }
        }
    }

    /**
     * TabAdapter also reads this name to log its tab-click events.
     */
    val pageName: String = "publish_design"
}
