/*
 * Runs a bottom-sheet coupon picker and returns the outcome to its parent as fragment results
 * under "CouponRegisterKey". ProductViewModel builds the list from the CouponBaseBean argument,
 * and the sheet can also redeem a typed code. The adapter calls onUseClick, which either returns
 * the chosen coupon at once or first confirms it through CouponDialogFragment on the child
 * fragment manager. Each dismissAllowingStateLoss call here is followed by setting a result
 * bundle.
 */
package com.cybeto.shop.mall.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cybeto.common.view2.setDebouncedClickListener
import com.cybeto.common.model.product.CouponBaseBean
import com.cybeto.common.model.product.CouponItemBean
import com.cybeto.common.model.product.CouponsAdapterData
import com.cybeto.shop.analytics.setPageSeed
import com.cybeto.shop.mall.R
import com.cybeto.shop.mall.adapter.CouponAdapter
import com.cybeto.shop.mall.adapter.coupon.CouponUseListener
import com.cybeto.shop.mall.databinding.MallDialogFragmentCouponListBinding
import com.cybeto.shop.mall.vm.ProductViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CouponFragment : BottomSheetDialogFragment(), CouponUseListener {

    lateinit var mBinding: MallDialogFragmentCouponListBinding

    /**
     * Read lazily from the arguments. When it is null, analyzeCoupon is never called and no
     * coupons are requested.
     */
    val couponBase by lazy {
        arguments?.getParcelable<CouponBaseBean>("couponBaseBean")
    }
    val viewModel: ProductViewModel by viewModel()
    /**
     * Built when the fragment is constructed, with this fragment as its CouponUseListener, so item
     * taps arrive in onUseClick.
     */
    val adapter = CouponAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = MallDialogFragmentCouponListBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()

        // 设置弹窗高度为屏幕高度的70%
        val screenHeight = ScreenUtils.getScreenHeight()
        // For example, a 2400 px screen gives 2400 - 720 = 1680 px. That value is used as the
        // sheet's layout height and, below, as its peek height.
        val targetHeight = (screenHeight - screenHeight * 0.3f).toInt()

        // 查找弹窗容器并设置高度
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.apply {
            layoutParams.height = targetHeight
        }

        // 设置 BottomSheet 的折叠高度和透明背景
        view?.post {
            val parent = view?.parent as View
            val params = parent.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior as BottomSheetBehavior<*>?

            behavior?.peekHeight = targetHeight

            parent.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        observeViewModel()
    }

    private fun setupClickListeners() {

        // 设置列表
        setupRecycler()
        // Asks the view model to build the coupon list, which comes back through couponsList.
        couponBase?.let {
            viewModel.analyzeCoupon(it)
        }

        mBinding.chargeText.setDebouncedClickListener {
            // An empty code shows a prompt toast and sends no request. Whitespace-only input does
            // not count as empty.
            if (mBinding.couponEditText.text.toString().isEmpty()) {
                ToastUtils.showShort("请输入优惠码")
                return@setDebouncedClickListener
            }
            viewModel.exchangeByCoupon(mBinding.couponEditText.text.toString())
        }
        mBinding.noUseCouponText.setDebouncedClickListener {
            dismissAllowingStateLoss()
            // Tells the parent that the user chose to use no coupon.
            setFragmentResult("CouponRegisterKey", bundleOf("REGISTER_KEY_DONT_USE_COUPON" to true))
        }
    }

    private fun observeViewModel() {
        viewModel.couponsList.observe(this) { observeCoupons(it) }
        viewModel.message.observe(this) { observeToast(it) }
    }

    private fun setupRecycler() {

        mBinding.couponRecycler.apply {
            adapter = this@CouponFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun observeCoupons(items: List<CouponsAdapterData>) {
        adapter.setList(items)
    }

    private fun observeToast(toast: String) {
        // An empty message counts as a successful redemption: the sheet closes and asks the parent
        // to reload its coupons. Any other text is shown as a toast and the sheet stays open.
        if (toast.isEmpty()) {
            dismissAllowingStateLoss()
            setFragmentResult("CouponRegisterKey", bundleOf("REGISTER_KEY_REFRESH_COUPONS_LIST" to true))
        } else {
            ToastUtils.showShort(toast)
        }
    }

    override fun onUseClick(bean: CouponItemBean?, dialogTitle: String) {
        setPageSeed("detail", "change_coupon")
        // An empty title returns the coupon id straight away with isExchange false. Otherwise the
        // confirmation dialog is shown first.
        if (dialogTitle.isEmpty()) {
            dismissWithResult(bean?.id)
        } else {
            CouponDialogFragment.newInstance(bean, dialogTitle).apply {
                val supportFragmentManager = this@CouponFragment.childFragmentManager
                show(supportFragmentManager, "CouponDialogFragment")
                // Registered on the child fragment manager, where the dialog sets its result, and
                // scoped to this fragment's lifecycle. It shows a toast and forwards the id and
                // exchange flag to the parent.
                supportFragmentManager.setFragmentResultListener("CouponRegisterKey", this@CouponFragment) { _, bundle ->
                    ToastUtils.showShort("兑换成功")
                    dismissWithResult(
                        couponId = bundle.getString("CouponRegisterKey"),
                        isExchange = bundle.getBoolean("REGISTER_KEY_EXCHANGE")
                    )
                }
            }
        }
    }

    fun dismissWithResult(couponId: String?, isExchange: Boolean = false) {
        dismissAllowingStateLoss()
        // Uses the same key as the other outcomes, so the receiver tells them apart by which
        // bundle entries are present.
        setFragmentResult(
            "CouponRegisterKey",
            bundleOf(
                "CouponRegisterKey" to couponId,
                "REGISTER_KEY_EXCHANGE" to isExchange
            )
        )
    }

    companion object Factory {

        fun newInstance(couponBaseBean: CouponBaseBean?): CouponFragment {
            val args = Bundle().apply {
                putParcelable("couponBaseBean", couponBaseBean)
            }
            return CouponFragment().apply { arguments = args }
        }

    }

}
