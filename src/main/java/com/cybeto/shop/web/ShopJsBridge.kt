/*
 * Handles calls that web pages make through DSBridge: navigation, tab switching, payment, a
 * payment notification, and image picking with upload. Each method acts only on a JSONObject
 * payload and works against the activity at the top of ActivityStack. Tab, back and payment events
 * also go to the optional NavigationCallback. Image choosing is a chain. chooseImage checks
 * permissions with a rationale, then requests storage access. On grant, ImagePermissionCallback
 * opens the gallery. ImagePickResultListener then uploads the picked files through
 * CommonViewModel, and ClearCacheAction deletes the picker's cache afterwards.
 */
package com.cybeto.shop.web

import android.Manifest
import android.app.Activity
import android.text.TextUtils
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import app.pay.PayHelper
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.manager.PictureCacheManager
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yg.push.NotificationHelper
import com.cybeto.common.model.mine.WebChooseImageMo
import com.cybeto.common.permission.PermissionCallback
import com.cybeto.common.permission.PermissionHelper
import com.cybeto.common.permission.PermissionRequest
import com.cybeto.common.utils.ActivityStack
import com.cybeto.common.utils.GlideImageEngine
import com.cybeto.common.vm.CommonViewModel
import com.cybeto.shop.UrlOpener
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import wendu.dsbridge.CompletionHandler

/**
 * navigationCallback may be null, in which case tab, back and callPayment events are silently
 * dropped.
 */
class ShopJsBridge(private val navigationCallback: NavigationCallback?) {

    interface NavigationCallback {
        fun switchMainTab(targetIndex: Int, extra: String)
        fun goBack(steps: Int)
        fun callPayment(handler: CompletionHandler<String>, orderId: String)
    }

    /**
     * Reads "url" and opens it externally on the top activity's UI thread; the handler is never
     * called.
     */
    @JavascriptInterface
    fun to(data: Any?, handler: CompletionHandler<String>?) {
        if (data is JSONObject) {
            try {
                val url = data.optString("url")
                val activity = ActivityStack.getInstance().topActivity
                activity?.runOnUiThread { openUrl(activity, url) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JavascriptInterface
    fun backTo(data: Any?, handler: CompletionHandler<String>?) {
        // Both a non-JSON payload and a missing "delta" give 0 steps, because optInt defaults to
        // 0.
        val steps = if (data is JSONObject) data.optInt("delta") else 0
        navigationCallback?.goBack(steps)
    }

    @JavascriptInterface
    fun switchTab(data: Any?, handler: CompletionHandler<Any>?) {
        if (data is JSONObject) {
            try {
                val url = data.optString("url")
                val extra = data.optString("params")
                // For example, "/order_list" becomes index 2.
                val targetIndex = tabIndexForUrl(url)
                navigationCallback?.switchMainTab(targetIndex, extra)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JavascriptInterface
    fun requestPayment(data: Any?, handler: CompletionHandler<String>) {
        if (data is JSONObject) {
            try {
                val channel = data.optString("channel")
                val orderId = data.optString("orderId")
                // The channel and order id are stored in PayHelper before validation, so an
                // aborted request still leaves them set.
                PayHelper.setPayChannel(channel)
                PayHelper.setOrderId(orderId)

                // Each abort answers the handler with its own code: missing parameters, an
                // unsupported channel, or WeChat not installed.
                if (TextUtils.isEmpty(channel) || TextUtils.isEmpty(orderId)) {
                    PayHelper.reportPayAbort("2222221", "付调起参数缺失", handler)
                    return
                }
                if (!PayHelper.isSupportedChannel(channel)) {
                    PayHelper.reportPayAbort("2222223", "支付渠道当前版本不支持", handler)
                    return
                }
                // The WeChat installation check runs only for the "wechat" channel; other
                // supported channels go straight to payment.
                if (TextUtils.equals(channel, "wechat")) {
                    val api = WXAPIFactory.createWXAPI(ActivityStack.getInstance().topActivity, "YOUR_WECHAT_APP_ID", true)
                    if (!api.isWXAppInstalled) {
                        PayHelper.reportPayAbort("2222225", "微信支付发起失败,请先安装微信", handler)
                        return
                    }
                }
                // After validation, both the callback and AlipayHelper.startPayment receive the
                // request.
                navigationCallback?.callPayment(handler, orderId)
                AlipayHelper.startPayment(channel, orderId, handler)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    @JavascriptInterface
    fun paySuccess(data: Any?, handler: CompletionHandler<String>) {
        // The notification call happens only when the top activity is a FragmentActivity; the
        // handler is never answered.
        val activity = ActivityStack.getInstance().topActivity
        if (activity is FragmentActivity) {
            NotificationHelper.showIfNotShownToday(activity, "pay_notification")
        }
    }

    @JavascriptInterface
    fun chooseImage(data: Any?, handler: CompletionHandler<String>) {
        if (data is JSONObject) {
            // Gson maps the payload into WebChooseImageMo, whose count, cropRatio and scene drive
            // the picker and the upload.
            val bean = Gson().fromJson(data.toString(), WebChooseImageMo::class.java)
            val activity = ActivityStack.getInstance().topActivity
            val permissions = mutableListOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            // Once this check passes, the block calls runImageChoose, which requests both read and
            // write storage access before the gallery opens.
            PermissionHelper.checkPermissionsAndRun(activity as FragmentActivity, "“图坊”想访问您的相册", "为了获取您的定制素材，更换头像，需要访问本地相册；若拒绝将无法正常使用", permissions) {
                runImageChoose(this, activity as FragmentActivity, bean, handler)
            }
        }
    }

    private class ImagePermissionCallback(
        private val mo: WebChooseImageMo,
        private val activity: FragmentActivity,
        private val handler: CompletionHandler<String>
    ) : PermissionCallback {
        override fun onGranted() {
            // A cropRatio above 0 enables cropping, with the aspect ratio scaled by 1000. For
            // example, 1.5 gives 1500:1000. A count above 1 selects mode 2. A count of exactly 1
            // returns the single pick directly.
            val needCrop = mo.cropRatio > 0
            PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(mo.count)
                .selectionMode(if (mo.count > 1) 2 else 1)
                .isSingleDirectReturn(mo.count == 1)
                .imageEngine(GlideImageEngine.getInstance())
                .isEnableCrop(needCrop)
                .isCompress(true)
                .withAspectRatio((mo.cropRatio * 1000).toInt(), 1000)
                .isAutoRotating(true)
                .isCamera(false)
                .compressQuality(100)
                .isAndroidQTransform(true)
                .minimumCompressSize(100)
                .forResult(ImagePickResultListener(activity, handler, mo))
        }

        /**
         * A denial only shows a toast, and the web page's handler gets no reply.
         */
        override fun onDenied() {
            ToastUtils.showShort("拍照或读写文件权限已被拒绝,请从设置页面开启")
        }

        private class ImagePickResultListener(
            private val activity: FragmentActivity,
            private val handler: CompletionHandler<String>,
            private val mo: WebChooseImageMo
        ) : OnResultCallbackListener<LocalMedia?> {

            /**
             * Cancelling the picker leaves the handler unanswered.
             */
            override fun onCancel() {
            }

            override fun onResult(result: List<LocalMedia?>) {
                // The viewModel delegate obtains an activity-scoped CommonViewModel through Koin.
                // Null picks are filtered out before upload.
                val viewModel by activity.viewModel<CommonViewModel>()
                viewModel.startUpload(result.filterNotNull().toMutableList(), false, handler, mo.scene, ClearCacheAction(activity))
            }

            /**
             * Passed to startUpload as its completion action: it ignores its Int argument and
             * deletes all picker cache directories.
             */
            private class ClearCacheAction(private val context: FragmentActivity) : (Int) -> Unit {
                override fun invoke(ignored: Int) {
                    PictureCacheManager.deleteAllCacheDirFile(context)
                }
            }
        }
    }

    /**
     * The result of this request goes to ImagePermissionCallback, which opens the gallery only on
     * grant.
     */
    private fun requestStoragePermission(activity: FragmentActivity, mo: WebChooseImageMo, handler: CompletionHandler<String>) {
        PermissionRequest.with(activity)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .callback(ImagePermissionCallback(mo, activity, handler))
            .request()
    }

    /**
     * Any unlisted path, including an empty one, maps to tab 0; index 1 is never produced here.
     */
    private fun tabIndexForUrl(url: String): Int {
        return when (url) {
            "/home" -> 0
            "/order_list" -> 2
            "/my" -> 3
            else -> 0
        }
    }

    companion object {
        /**
         * Gives the companion-side lambda in chooseImage access to the private
         * requestStoragePermission of the given bridge.
         */
        private fun runImageChoose(bridge: ShopJsBridge, activity: FragmentActivity, mo: WebChooseImageMo, handler: CompletionHandler<String>) {
            bridge.requestStoragePermission(activity, mo, handler)
        }

        private fun openUrl(activity: Activity, url: String) {
            UrlOpener.openExternal(activity, url)
        }
    }
}
