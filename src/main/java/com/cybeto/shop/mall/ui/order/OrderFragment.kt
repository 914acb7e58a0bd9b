/*
 * Shows the user's orders as a paged list with pull-to-refresh, load-more, search and a coupon
 * strip, and turns each button on an order into a view-model call, a dialog or a routed page.
 * Clicks record the tapped order in selectedOrder and selectedPosition. The view model's LiveData
 * results later read these to change that one row in place. The list is paged with a cursor:
 * loadFirstPage clears it, onOrderListLoaded moves it, and requestedOrderId decides whether a
 * reply replaces the list or is appended to it. Payment results arrive on LiveDataBus channels.
 * onResume either reloads the whole list or refetches only the selected order.
 */
package com.cybeto.shop.mall.ui.order

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pay.PayHelper
import app.pay.PayResult
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sankuai.waimai.router.Router
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.cybeto.common.data.RequestInfo
import com.cybeto.common.dialog.AgreeDialog
import com.cybeto.common.ktx.ext.view.addTopBottomPaddingDecoration
import com.cybeto.common.lifecycle.BaseListViewFrg
import com.cybeto.common.lifecycle.BaseYgLifecycleActivity
import com.cybeto.common.lifecycle.LiveDataBus
import com.cybeto.common.model.product.CouponItemBean
import com.cybeto.common.provider.DialogFragmentProvider
import com.cybeto.common.utils.AppUtils
import com.cybeto.common.utils.ClickThrottle
import com.cybeto.common.utils.ProductRouter
import com.cybeto.common.view2.gone
import com.cybeto.common.view2.setDebouncedClickListener
import com.cybeto.common.view2.visible
import com.cybeto.shop.analytics.reportClick
import com.cybeto.shop.mall.R
import com.cybeto.shop.mall.adapter.CouponItemAdapter
import com.cybeto.shop.mall.adapter.order.OrderListAdapter
import com.cybeto.shop.mall.bean.OrderBean
import com.cybeto.shop.mall.bean.OrderDetailBean
import com.cybeto.shop.mall.bean.OrderPackagesBean
import com.cybeto.shop.mall.databinding.MallOrderFrgBinding
import com.cybeto.shop.mall.vm.OrderViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderFragment : BaseListViewFrg<MallOrderFrgBinding, OrderDetailBean>(), OnItemChildClickListener,
    OnItemClickListener {
  companion object {
    fun newInstance(): OrderFragment {
      return OrderFragment()
    }
  }

  /**
   * Cursor for the next page. It holds the orderId of the last item of the most recent non-empty
   * page, and null means the next request is for the first page.
   */
  private var lastOrderId: String? = null
  // The cursor the newest list request went out with, so that a first page that comes back after
  // another one replaces the list instead of being appended to it.
  private var requestedOrderId: String? = null
  /**
   * Only a non-empty keyword is stored, so an empty search keeps filtering by the previous
   * keyword.
   */
  private var searchKeyword: String? = null
  /**
   * Handed to the base class as its items in preInit.
   */
  private var orderList: MutableList<OrderDetailBean> =
    ArrayList()
  val viewModel: OrderViewModel by viewModel()

  /**
   * The order and row that the latest click acted on. The asynchronous callbacks below read these
   * to find the row to change; -1 means no row.
   */
  private var selectedOrder: OrderDetailBean? = null
  private var selectedPosition: Int = -1
  /**
   * Set when WeChat is chosen, so that the next onResume shows the waiting dialog. The result
   * callbacks clear it so that dialog does not show after a result has arrived.
   */
  private var payPending: Boolean = false
  private val listType = "order_list"

  /**
   * 微信支付结果回调
   */
  private fun onWxPayResult(info: RequestInfo) {
    payPending = false
    // Only contentType "0" opens the payment-success page. Otherwise the body is shown, and a null
    // body shows as the text "null" because of the string concatenation.
    if (TextUtils.equals(info.contentType, "0")) {
      ProductRouter.instance.open(requireContext(), AppUtils.toUrl("/pay_succ&order_id=${selectedOrder?.orderId}"))
    } else {
      ToastUtils.showShort(info.body + "")
    }
  }

  /**
   * 支付宝支付结果回调
   */
  private fun onAliPayResult(info: RequestInfo?) {
    payPending = false
    val payResult = PayResult(info?.headers)
    val resultStatus = payResult.resultStatus
    // Only the status string "9000" opens the payment-success page; any other status shows the
    // memo.
    if (TextUtils.equals(resultStatus, "9000")) {
      ProductRouter.instance.open(requireContext(), AppUtils.toUrl("/pay_succ&order_id=${selectedOrder?.orderId}"))
    } else {
      ToastUtils.showShort(payResult.memo + "")
    }
  }

  /**
   * Set when a coupon opens another page, so that the next onResume reloads the whole list instead
   * of one order.
   */
  private var returnedFromCoupon = false

  private fun onCouponItemClick(
    list: List<CouponItemBean>?,
    adapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int,
  )  {
    // A null list or an empty url does nothing.
    val url = list?.get(position)?.url
    if (!url.isNullOrEmpty()) {
      returnedFromCoupon = true
      ProductRouter.instance.open(requireActivity(), url)
    }
  }

  private fun showLogisticsReminder(s: String?, fragment: OrderLogisticsFragment?)  {
    //提醒发货
    val reminderFragment = OrderRemindersFragment.newInstance(s)
    reminderFragment.show(childFragmentManager, "OrderRemindersFragment")
    // When the reminder closes, the logistics sheet it came from (if any) is marked as reminded
    // and the selected order is fetched again.
    reminderFragment.onDismiss = {
      fragment?.markReminded()
      refreshOrderStatus()
    }
  }

  private fun refreshOrderStatus() {
    if (selectedOrder != null && selectedPosition != -1) {
      // The position is sent with the request and comes back as updatePosition, which
      // onOrderUpdated uses to check that the reply still belongs to the selected row.
      viewModel.orderDetail(selectedOrder?.orderId, selectedPosition)
    }
  }

  private fun showPaymentChannels()  {
    // With no selected order, the sheet opens with no channels and a fee of 0.0.
    val availablePaymentChannels = selectedOrder?.payments?.availablePaymentChannels ?: ArrayList<Int>()
    val orderId = selectedOrder?.orderId
    val totalFee = selectedOrder?.totalFee ?: 0.0f

    val fragment = PayFragment.newInstance(availablePaymentChannels, orderId, totalFee)
    fragment.show(childFragmentManager, "payFragment")
    // Only the value "wechat" sets payPending; any other value leaves it as it is.
    fragment.onPaymentSelected = {
      if ("wechat" == it) {
        payPending = true
      }
    }
  }

  fun observePayResults() {
    LiveDataBus.getChannel<RequestInfo>("wxPay").observe(this) { onWxPayResult(it) }
    LiveDataBus.getChannel<RequestInfo>("aliPay").observe(this) { onAliPayResult(it) }
  }

  override fun initViews() {
    val requireActivity = requireActivity()
    // Buttons inside a package call onOrderChildClick through the adapter. Buttons on the order
    // itself are registered below and reach onItemChildClick.
    adapter = OrderListAdapter(requireActivity, ::onOrderChildClick)
    mBinding.recyclerView.adapter = adapter

    adapter?.addChildClickViewIds(
      R.id.tv_cancel_order,
      R.id.tv_delete_order,
      R.id.tv_modify_address,
      R.id.tv_refund_detail,
      R.id.tv_go_pay,
      R.id.tv_request_refund
    )
    adapter?.setOnItemChildClickListener(this)
    adapter?.setOnItemClickListener(this)
  }

  fun search(keyword: String?) {
    // A null or empty keyword still reloads the first page, using whatever keyword was stored
    // before.
    if (keyword?.isNotEmpty() == true) {
      searchKeyword = keyword
    }
    loadFirstPage()
  }

  override fun initListeners() {
    observePayResults()
    // Each result stream has its own handler. All of them act on the row recorded in
    // selectedPosition, except the list stream, which replaces or extends the list.
    viewModel.orderData.observe(this) { onOrderListLoaded(it) }
    viewModel.errorData.observe(this) { onOrderListError(it) }
    viewModel.errorLiveData.observe(this) { onCancelError(it) }
    viewModel.cancelSuccess.observe(this) { onCancelSuccess(it) }
    viewModel.deleteSuccess.observe(this) { onDeleteSuccess(it) }
    viewModel.detailData.observe(this) { onOrderUpdated(it) }
    viewModel.confirmSuccess.observe(this) { onRefreshRequested(it) }
  }


  fun scrollToTop() {
    mBinding.recyclerView.scrollToPosition(0)
    // autoRefresh triggers onRefresh, which reloads the first page.
    mBinding.refreshLayout.autoRefresh()
  }

  override fun preInit() {
    super.preInit()
    items = orderList
    // 配置 RefreshLayout
    refreshLayout = mBinding.refreshLayout

    mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
      override fun onRefresh(refreshLayout: RefreshLayout) {
        loadFirstPage()
      }

      override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Setting requestedOrderId to a non-null cursor makes the reply get appended. For example,
        // if the last loaded order is "A", both fields become "A" and the next page is added after
        // the current items.
        requestedOrderId = lastOrderId
        viewModel.orderList(lastOrderId, searchKeyword)
      }
    })

    mBinding.searchOrderLayout.setDebouncedClickListener {
      ProductRouter.instance.open(requireContext(), AppUtils.toUrl("/search_order"))
    }

    mBinding.couponRecyclerView.apply {
      layoutManager = LinearLayoutManager(context)
      // Adds 10 of padding above and below the coupon list.
      addTopBottomPaddingDecoration(topPadding = 10, bottomPadding = 10)
    }



    // 初始化 RecyclerView
    val linearLayoutManager = LinearLayoutManager(requireContext())
    mBinding.recyclerView.layoutManager = linearLayoutManager

    mBinding.recyclerView.addOnScrollListener(object :
      RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        //是否正处于停止状态
        if (newState == 0) {
          //正常加载图片
          com.bumptech.glide.Glide.with(requireActivity()).resumeRequests()
        } else {
          // Glide pauses image loading while the list is dragged or flinging, and resumes it once
          // scrolling is idle.
          com.bumptech.glide.Glide.with(requireActivity()).pauseRequests()
        }
      }
    })

    mBinding.customLayout.setDebouncedClickListener { showCustomerService() }
  }

  fun showCoupons(list: List<CouponItemBean>?) {
    // Coupons show only while the order adapter holds no items. If the adapter is null the size is
    // null, which is not 0, so the strip is hidden.
    if (adapter?.data?.size == 0) {
      mBinding.couponRecyclerView.visible()
      val couponItemAdapter = CouponItemAdapter(2)
      mBinding.couponRecyclerView.setAdapter(couponItemAdapter)
      couponItemAdapter.setList(list)
      couponItemAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
        onCouponItemClick(list, adapter, view, position)
      }
    } else {
      mBinding.couponRecyclerView.gone()
    }
  }

  fun showCustomerService() {
    Router.getService(DialogFragmentProvider::class.java, "ContactCustomerServiceDialog")
      .provideInstance()
      .show(childFragmentManager, "serviceDialog")
  }

  /**
   * @param title 标题
   * @param content 内容
   * @param leftText 取消按钮文字
   * @param rightText 确认按钮文字
   * @param block 点击确认按钮的回调
   * */
  fun showConfirmDialog(
    title: String,
    content: String,
    leftText: String = "取消",
    rightText: String = "确认",
    block: () -> Unit
  ) {
    val dialog = AgreeDialog(requireContext())
    dialog.showWithButtons(title, content, leftText, rightText)
    // Only code 1 runs the block, and every code closes the dialog.
    dialog.setListener {code->
      //确认
      if(code==1)
        block()
      dialog.dismiss()
    }
  }

  override fun loadFirstPage() {
    // Both cursors are cleared, so the reply replaces the list instead of being appended.
    lastOrderId = null
    requestedOrderId = null
    viewModel.orderList(lastOrderId, searchKeyword)
  }

  override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    if (com.cybeto.common.utils.ClickThrottle.isRapidClick()) {
      return
    }

    val size = this.adapter?.data?.size ?: 0
    // Ignores positions that are no longer in the adapter's data.
    if (position >= size) {
      return
    }
    selectedPosition = position
    selectedOrder = this.adapter?.data?.get(position)
    ProductRouter.instance.open(
      requireContext(),
      AppUtils.toUrl("/order_detail&order_id=${selectedOrder?.orderId}")
    )
  }

  fun onOrderChildClick(
    detailBean: OrderDetailBean,
    pkBean: OrderPackagesBean,
    view: View
  ) {
    selectedOrder = detailBean
    // The row is found by looking up the bean in the adapter, and is -1 if there is no adapter.
    // Later handlers use this row to change it.
    selectedPosition = (if (adapter == null) -1 else adapter!!.getItemPosition(selectedOrder!!))
    //评价
    if (view.id == R.id.tv_comment) {
      if (pkBean.isCommented) {
        //查看评价
        reportClick(listType, "onReview")
        ProductRouter.instance.open(requireContext(), AppUtils.toUrl("/comment_detail&order_id=${pkBean.orderId}"))
      } else {
        //评价
        reportClick(listType, "onComment")
        ProductRouter.instance.open(requireContext(), AppUtils.toUrl("/comment_edit&order_id=${pkBean.orderId}"))
      }
    }
    //确认收货
    if (view.id == R.id.tv_confirm_goods) {
      reportClick(listType, "onConfirm")
      val dialog = AgreeDialog(requireContext())
      dialog.showWithButtons("是否确认收货？", "确认收货视为您已收到并认可该商品，非质量问题无法退货退款。", "取消", "确认收货")
      dialog.setListener {code ->
        if (code == 1) {
          //确认
          viewModel.confirmReceived(pkBean.orderId)
        }
        dialog.dismiss()
      }
    }
    //物流信息
    if (view.id == R.id.rl_logistics) {
      val fragment = OrderLogisticsFragment.newInstance(pkBean)
      fragment.show(childFragmentManager, "OrderLogisticsFragment")
      // The sheet is passed along, so closing the reminder it opens marks that sheet as reminded.
      fragment.onReminder = {
        showLogisticsReminder(it, fragment)
      }
    }

    //提醒发货
    if (view.id == R.id.tv_reminder) {
      showLogisticsReminder(pkBean.orderId, null)
    }
  }

  override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    if (ClickThrottle.isRapidClick()) {
      return
    }

    val size = this.adapter?.data?.size ?: 0
    if (position >= size) {
      return
    }
    selectedPosition = position
    // The selection is set before any dialog opens because the confirm lambdas read it later, when
    // the user taps.
    selectedOrder = this.adapter?.data?.get(position)
    //取消订单
    if (view.id == R.id.tv_cancel_order) {
      reportClick(listType, "cancel")
      showConfirmDialog("确认取消", "是否确认取消订单") {
        reportClick(listType, "confirmToCancel")
        // The loading indicator is hidden in onCancelSuccess or onCancelError.
        showLoading()
        viewModel.orderCancel(selectedOrder?.orderId)
      }
    }

    //删除订单
    if (view.id == R.id.tv_delete_order) {
      reportClick(listType, "onDeleted")
      showConfirmDialog(title = "确认删除", content = "是否确认删除订单") {
        // The loading indicator is hidden in onDeleteSuccess.
        showLoading()
        viewModel.orderDelete(selectedOrder?.orderId)
      }
    }

    if (view.id == R.id.tv_refund_detail) {
      reportClick(listType, "onRefund_detail")
      ProductRouter.instance
        .open(requireContext(), AppUtils.toUrl("/refund_succ&order_id=${selectedOrder?.orderId}"))
    }

    if (view.id == R.id.tv_request_refund) {
      reportClick(listType, "onRefund")
      showConfirmDialog(title = "别抛弃我 (ಥ_ಥ)", content = "退款后，您制作的定制品将被删除", leftText = "我再想想",rightText = "狠心退款") {
        ProductRouter.instance
          .open(requireContext(), AppUtils.toUrl("/refund&order_id=${selectedOrder?.orderId}"))
      }
    }

    //去支付
    if (view.id == R.id.tv_go_pay) {
      // A confirmation dialog is shown only when the order has a notice and that notice has a pop
      // text, with the title defaulting to "". In every other case the payment channels open
      // directly.
      if (selectedOrder?.notice != null) {
        if (selectedOrder?.notice?.pop != null) {
          reportClick(listType, "pay")
          showConfirmDialog(title = selectedOrder?.notice?.popTitle?:"", content = selectedOrder?.notice?.pop?:"", leftText = "取消支付",rightText = "继续下单") {
            showPaymentChannels()
          }
        } else {
          showPaymentChannels()
        }
      } else {
        showPaymentChannels()
      }
    }

    //修改地址
    if (view.id == R.id.tv_modify_address) {
      reportClick(listType, "edit_address")
      val url =
        "/address_edit&order_id=${selectedOrder?.orderId}&address_once=${if (selectedOrder?.isModifyAddressOnce == true) "1" else "0"}"
      ProductRouter.instance.open(requireContext(), AppUtils.toUrl(url))
    }
  }

  override fun onResume() {
    super.onResume()
    // This runs when the user comes back after choosing WeChat. The waiting dialog gets the
    // selected order id, and the flag is cleared so the dialog shows once.
    if (payPending) {
      val activity = this.requireActivity() as BaseYgLifecycleActivity
      PayHelper.showPayWaitingDialog(activity, selectedOrder?.orderId)
      payPending = false
    }
    // After a coupon page, the list reloads from the first page. Otherwise only the selected order
    // is fetched, which does nothing when no row is selected.
    if(returnedFromCoupon){
      returnedFromCoupon = false
      loadFirstPage()
    }else{
      refreshOrderStatus()
    }
  }

  private fun onOrderListLoaded(bean: OrderBean) {
    showContent()
    val binding = mBinding
    val searchLayout = binding.searchOrderLayout
    if (bean?.phoneVerified == true) {
      searchLayout.gone()
    } else {
      searchLayout.visible()
    }

    // A null or empty list passes false as the third argument. A non-empty page passes true and is
    // the only case that moves the cursor. For example, a page ending in order "B" sets
    // lastOrderId to "B", and an empty page leaves it unchanged.
    if (bean?.orderList?.isEmpty() != false) {
      // A request without a cursor is the first page, so the items are replaced rather than appended.
      updateItems(requestedOrderId == null, bean.orderList, false)
    } else {
      updateItems(requestedOrderId == null, bean.orderList, true)
      lastOrderId = bean?.orderList?.last()?.orderId
    }

    showCoupons(bean.coupons)

  }

  private fun onOrderListError(e: Throwable?) {
    // The state view switches to the error view only when the failed request was for the first page.
    if (lastOrderId == null || lastOrderId!!.isEmpty()) {
      showError()
    }
    // The first argument is true only when lastOrderId is null.
    updateItems(lastOrderId == null, null, true)
  }


  private fun onCancelError(e: Throwable?) {
    hideLoading()
    ToastUtils.showShort(e?.message)
  }

  private fun onCancelSuccess(b: Boolean?) {
    ToastUtils.showShort("取消成功")
    hideLoading()
    if (selectedOrder != null) {
      // The status is changed locally to 6 without fetching the order again, and the row is
      // redrawn.
      selectedOrder!!.status = 6
    }
    // isListEmpty is false only when selectedPosition is below the adapter's size.
    if (!isListEmpty()) {
      adapter?.notifyItemChanged(selectedPosition)
    }
  }

  private fun onDeleteSuccess(b: Boolean?) {
    ToastUtils.showShort("删除成功")
    hideLoading()
    if (!isListEmpty()) {
      // Removes the item from the adapter data and animates its removal at the same position.
      adapter?.data?.removeAt(selectedPosition)
      adapter?.notifyItemRemoved(selectedPosition)
    }
  }

  private fun onOrderUpdated(bean: OrderDetailBean) {
    // A detail reply is applied only if its updatePosition equals the current selection. For
    // example, a reply for row 2 that arrives after row 4 was selected is dropped.
    if (!isListEmpty() && bean?.updatePosition == selectedPosition) {
      if (adapter != null && adapter!!.data != null) {
        adapter!!.data[selectedPosition] = bean
        adapter?.notifyItemChanged(selectedPosition)
      }
    }
  }

  private fun onRefreshRequested(b: Boolean?) {
    refreshOrderStatus()
  }

  override fun getStateTargetView(): View? {
    // Loading, error and empty states are shown over the refresh layout.
    return mBinding.refreshLayout
  }

  override fun onRetry() {
    // Retrying from the error or empty view reloads the first page.
    loadFirstPage()
  }

  override fun getEmptyViewId(): Int {
    return R.layout.mall_empty_order
  }

  // 选中位置是否已超出列表范围
  fun isListEmpty(): Boolean {
    // Returns true when the selected row is at or past the end of the data. For example, with 3
    // items, a position of 3 gives true and 2 gives false. With no adapter the size counts as 0,
    // so any position of 0 or more gives true.
    return selectedPosition >= if (adapter != null && adapter!!.data != null) {
      adapter!!.data.size
    } else 0
  }

}
