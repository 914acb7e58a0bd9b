/*
 * Drives in-app payment for one order: requestPayment stores the channel and order, asks the
 * backend to launch payment, then hands the returned parameters to the Alipay or WeChat SDK.
 * Outcomes travel back as analytics events through AnalyticsTracker, as a JSON PayTOH5M0 message
 * to an optional dsbridge CompletionHandler, and, for Alipay, as a RequestInfo posted to
 * LiveDataBus and EventBus. The payChannel and orderId fields are shared state read by every
 * report method, so they hold whatever the latest requestPayment or setter stored. checkOrderPaid
 * and the waiting dialog let the app re-query the backend when the SDK outcome is unclear.
 */
package app.pay

import android.text.TextUtils
import android.util.ArrayMap
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.cybeto.common.api.ApiService
import com.cybeto.common.data.RequestInfo
import com.cybeto.common.dialog.AgreeDialog
import com.cybeto.common.lifecycle.BaseYgLifecycleActivity
import com.cybeto.common.lifecycle.LiveDataBus
import com.cybeto.common.model.CommonResult
import com.cybeto.common.model.pay.PayErrorM0
import com.cybeto.common.model.pay.PayNewMo
import com.cybeto.common.model.pay.PayParams
import com.cybeto.common.model.pay.PayTOH5M0
import com.cybeto.common.net.JsonUtils
import com.cybeto.common.net.RequestBodies
import com.cybeto.common.net.ResultObserver
import com.cybeto.common.net.RetrofitHolder
import com.cybeto.common.net.RxUtils
import com.cybeto.common.net.error.ApiException
import com.cybeto.shop.analytics.AnalyticsTracker
import org.greenrobot.eventbus.EventBus
import wendu.dsbridge.CompletionHandler

object PayHelper {
    /**
     * Both start null, so reports sent before any requestPayment carry a null channel and order.
     */
    private var payChannel: String? = null
    private var orderId: String? = null

    private fun payAlipayInBackground(channel: String, orderString: String?, activity: BaseYgLifecycleActivity) {
        val r = Runnable {
            doAlipayPay(activity, orderString, channel)
        }
        // PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread instead
        // of the calling one.
        val payThread = Thread(r)
        payThread.start()
    }

    private fun doAlipayPay(activity: BaseYgLifecycleActivity, orderString: String?, channel: String) {
        val result = PayTask(activity).payV2(orderString, true)
        val payResult = PayResult(result)
        val resultStatus = payResult.getResultStatus()

        // Only a status exactly equal to "9000" is reported as success; any other value, including
        // null, goes to reportPayFailure with the memo as text.
        if (TextUtils.equals(resultStatus, "9000")) {
            reportPaySuccess()
        } else {
            reportPayFailure(resultStatus, payResult.getMemo() + "")
        }
        // Alipay results reach listeners only through these two buses, not through
        // requestPayment's callback; the sticky value lets an observer that subscribes later still
        // read the last result.
        LiveDataBus.getChannel<RequestInfo>("aliPay").setStickyValue(RequestInfo(channel, result))
        EventBus.getDefault().post(RequestInfo(channel, result))
    }

    /**
     * A null params leaves every PayReq field null, though requestPayment only calls this with
     * non-null params; the payment outcome is not observed here.
     */
    private fun invokeWechatPay(channel: String, params: PayParams?, activity: BaseYgLifecycleActivity) {
        val request = PayReq()
        request.appId = params?.appid
        request.partnerId = params?.partnerid
        request.prepayId = params?.prepayid
        request.nonceStr = params?.noncestr
        request.timeStamp = params?.timestamp
        request.packageValue = params?.packageValue
        request.sign = params?.sign
        val api: IWXAPI = WXAPIFactory.createWXAPI(activity, "", true)
        api.registerApp("")
        api.sendReq(request)
    }

    //查询支付订单
    @JvmStatic
    fun checkOrderPaid(activity: BaseYgLifecycleActivity, orderId: String, callback: CompletionHandler<String>?) {
        // Only ApiException errors produce a failure report and callback message; a null result
        // produces nothing.
        activity.addDisposable(RetrofitHolder.retrofit
            .create(ApiService::class.java)
            .checkPayOrder(orderId)
            .compose(RxUtils.schedulersTransformer())
            .subscribeWith(object : ResultObserver<CommonResult<PayNewMo>?>() {
                override fun handleError(t: Throwable) {
                    if (t is ApiException) {
                        reportPayFailure(t.errorCode, t.errorMsg)
                        callbackPayResult(t.errorCode, t.errorMsg, callback, t.resJson)
                    }
                }

                override fun handleData(result: CommonResult<PayNewMo>?) {
                    if (result != null) {
                        // isPaid must be exactly true; false or a null model counts as unpaid, and
                        // the whole result is serialized into resDic.
                        if (result.model?.isPaid == true) {
                            reportPaySuccess()
                            callbackPaySuccess(callback)
                        } else {
                            reportPayFailure("", "")
                            callbackPayResult("", "", callback, JsonUtils.toJson(result))
                        }
                    }
                }
            }))
    }

    private fun onDialogChoice(
        activity: BaseYgLifecycleActivity,
        orderId: String,
        dialog: AgreeDialog,
        choice: Int,
    ) {
        // Choice 0 only records a failure; choice 1 re-queries with no callback, so its outcome
        // reaches analytics and, on failure, a toast. Any choice dismisses the dialog.
        when (choice) {
            0 -> {
                reportPayFailure("", "")
            }

            1 -> {
                checkOrderPaid(activity, orderId, null)
            }
        }
        dialog.dismiss()
    }


    // 发起支付
    @JvmStatic
    fun requestPayment(
        activity: BaseYgLifecycleActivity,
        channel: String,
        orderId: String,
        callback: CompletionHandler<String>? = null,
    ) {
        // Stored first so that later reports from SDK results, the dialog or checkOrderPaid are
        // tagged with this channel and order.
        setPayChannel(channel)
        setOrderId(orderId)
        AnalyticsTracker.getInstance().reportPayEvent("0",channel,orderId,null)
        val messageMap = ArrayMap<String, Any>()
        // Any other channel sends no paymentChannel key, and handleData then launches nothing for
        // it.
        if (channel == "alipay") {
            messageMap["paymentChannel"] = "103"
        } else if (channel == "wechat") {
            messageMap["paymentChannel"] = "204"
        }
        messageMap["orderId"] = orderId
        activity.showLoading()

        activity.addDisposable(RetrofitHolder.retrofit
            .create(ApiService::class.java)
            .launchPay(RequestBodies.createJsonBody(messageMap))
            .compose(RxUtils.schedulersTransformer())
            .subscribeWith(object : ResultObserver<CommonResult<PayNewMo>>() {
                override fun handleData(result: CommonResult<PayNewMo>) {
                    if (result.model != null) {
                        val params = result.model.params
                        if (channel == "alipay") {
                            // Missing launch data is reported with code "2222222" and the response
                            // JSON, and the callback receives that failure instead of an SDK
                            // launch.
                            if (TextUtils.isEmpty(params?.orderString)) {
                                reportPayFailure("2222222", JsonUtils.toJson(result))
                                callbackPayResult("2222222","",callback, JsonUtils.toJson(result))
                            } else {
                                // The callback is not passed to the Alipay path, so it gets no
                                // message for that outcome.
                                payAlipayInBackground(channel, params?.orderString, activity)
                            }
                        } else if (channel == "wechat") {
                            if (params == null) {
                                reportPayFailure("2222222", JsonUtils.toJson(result))
                                callbackPayResult("2222222","",callback, JsonUtils.toJson(result))
                            } else {
                                invokeWechatPay(channel, params, activity)
                            }
                        }
                    }
                    // Reached on every data path, including a null model, which otherwise does
                    // nothing.
                    activity.hideLoading()
                }
                override fun handleError(t: Throwable) {
                    activity.hideLoading()
                    if (t is ApiException){
                        reportPayFailure(t.errorCode, t.errorMsg)
                        callbackPayResult(t.errorCode, t.errorMsg, callback, t.resJson)
                    }
                }
            }))
    }

    @JvmStatic
    fun callbackPayError(errCode: String, errStr: String, callback: CompletionHandler<String>?){
        val message = PayTOH5M0()
        val error = PayErrorM0()
        message.succ = "0"
        error.errCode = errCode
        error.errStr = ""
        error.errStrAliyun = errStr
        message.error = error
        val messageJson = JsonUtils.toJson(message)
        callback?.complete(messageJson)
        ToastUtils.showShort(errStr + "")
    }

    @JvmStatic
    fun reportPayFailure(errCode: String, errStr: String) {
        val pe = PayErrorM0()
        pe.errCode = errCode
        pe.errStrAliyun = errStr
        val messageJson = JsonUtils.toJson(pe)
        AnalyticsTracker.getInstance().reportPayEvent("2",payChannel, orderId,messageJson)
    }

    @JvmStatic
    fun reportPaySuccess() {
        AnalyticsTracker.getInstance().reportPayEvent("1",payChannel, orderId,"")
    }

    @JvmStatic
    fun reportPayAbort(errCode: String, errStr: String, callback: CompletionHandler<String>?){
        val message = PayTOH5M0()
        val error = PayErrorM0()
        message.succ = "0"
        error.errCode = errCode
        error.errStr = ""
        error.errStrAliyun = errStr
        message.error = error
        val messageJson = JsonUtils.toJson(message)
        callback?.complete(messageJson)
        AnalyticsTracker.getInstance().reportPayEvent("4",payChannel, orderId,messageJson)
        ToastUtils.showShort(errStr + "")
    }

    fun isSupportedChannel(channel: String): Boolean {
        return TextUtils.equals(channel, "alipay") || TextUtils.equals(channel, "wechat")
    }

    fun showPayWaitingDialog(activity: BaseYgLifecycleActivity?, orderId: String?) {
        // Outside touches are disabled, so the dialog closes only through a choice handled by
        // onDialogChoice.
        if (activity == null || orderId == null) return
        val dialog = AgreeDialog(activity)
        dialog.disableOutsideTouch()
        dialog.showWithButtons("正在获取支付结果...", "如果你已完成付款，请点击下方按钮", "", "")
        dialog.setListener { choice -> onDialogChoice(activity, orderId, dialog, choice) }
    }

    /**
     * errStrAliyun holds the error text and resDic the raw response JSON; the toast shows even
     * when callback is null.
     */
    fun callbackPayResult(errCode: String, errStr: String, callback: CompletionHandler<String>?, resDic: String){
        val message = PayTOH5M0()
        val error = PayErrorM0()
        message.succ = "0"
        error.errCode = errCode
        error.errStr = ""
        error.errStrAliyun = errStr
        message.error = error
        message.resDic = resDic
        val messageJson = JsonUtils.toJson(message)
        callback?.complete(messageJson)
        ToastUtils.showShort(errStr + "")
    }

    /**
     * Carries only succ "1", and unlike the failure paths shows no toast.
     */
    fun callbackPaySuccess(callback: CompletionHandler<String>?){
        val message = PayTOH5M0()
        message.succ = "1"
        val messageJson = JsonUtils.toJson(message)
        callback?.complete(messageJson)
    }

    fun setPayChannel(channel: String?){
        payChannel = channel
    }

    fun setOrderId(orderId: String?){
        this.orderId = orderId
    }
}
