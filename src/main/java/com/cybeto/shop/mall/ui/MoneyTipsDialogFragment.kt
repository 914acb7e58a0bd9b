/*
 * Shows a bottom sheet with fixed tips content and one button that dismisses it; it takes no
 * arguments and sets no result.
 */
package com.cybeto.shop.mall.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cybeto.common.view2.setDebouncedClickListener
import com.cybeto.shop.mall.R
import com.cybeto.shop.mall.databinding.MallDialogFragmentMoneyTipsBinding

class MoneyTipsDialogFragment : BottomSheetDialogFragment() {

    lateinit var mBinding: MallDialogFragmentMoneyTipsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so the bottom-sheet theme is set in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = MallDialogFragmentMoneyTipsBinding.inflate(layoutInflater)
        // The listener is attached right after inflation because mBinding is lateinit and must be
        // assigned first.
        setupClickListeners()
        return mBinding.root
    }

    private fun setupClickListeners() {
        mBinding.sureTv.setDebouncedClickListener {
            dismissAllowingStateLoss()
        }
    }

}
