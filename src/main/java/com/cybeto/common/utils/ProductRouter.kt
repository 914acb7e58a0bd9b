package com.cybeto.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.cybeto.shop.UrlOpener
import com.cybeto.shop.community.PostNavigator
import com.cybeto.shop.community.ui.ChooseTemplateActivity
import com.cybeto.shop.mall.ui.ProductActivity
import com.cybeto.shop.my.PersonalHomeActivity
import com.cybeto.shop.web.CommonWebActivity

/**
 * Opens what a url, a product or a post names. Reached as ProductRouter.instance.
 */
class ProductRouter private constructor() {

    /**
     * An http(s) url opens in CommonWebActivity; an app path ("/comment_list&product_id=1") opens
     * its H5 page; any other scheme (a deep link such as "cybeto://shop/main?switchTab=0") opens
     * the app's activity that handles it. Nothing happens for an empty url.
     */
    fun open(activity: Context?, url: String?) {
        if (activity == null || url.isNullOrEmpty()) return
        when {
            url.startsWith("http") -> UrlOpener.openWebPage(activity, url)
            url.startsWith("/") -> UrlOpener.openWebPage(activity, AppUtils.toUrl(url))
            else -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(activity.packageName)
                if (activity !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
            }
        }
    }

    /**
     * Opens url in CommonWebActivity; the page's result comes back to activity under requestCode.
     */
    fun navigateForResult(activity: Activity?, url: String?, requestCode: Int) {
        if (activity == null || url.isNullOrEmpty()) return
        val intent = Intent(activity, CommonWebActivity::class.java).putExtra("webUrl", url)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * The product page (ProductActivity) of productId.
     */
    fun openProduct(context: Context?, productId: String?) {
        if (context == null || productId.isNullOrEmpty()) return
        start(context, Intent(context, ProductActivity::class.java).putExtra("productId", productId))
    }

    /**
     * The template chooser (ChooseTemplateActivity) of a topic's product.
     */
    fun openProduct(context: Context?, topicId: String?, productId: String?) {
        if (context == null || productId.isNullOrEmpty()) return
        start(
            context, Intent(context, ChooseTemplateActivity::class.java)
                .putExtra("topic_id", topicId ?: "")
                .putExtra("product_id", productId)
        )
    }

    /**
     * The work (作品) page of postId.
     */
    fun toProductionDetail(context: Context?, postId: String?) {
        if (context == null || postId.isNullOrEmpty()) return
        PostNavigator.openPost(context, postId, 2)
    }

    /**
     * The custom-show (定制秀) page of postId.
     */
    fun openCustom(context: Context?, postId: String?) {
        if (context == null || postId.isNullOrEmpty()) return
        PostNavigator.openPost(context, postId, 1)
    }

    /**
     * A user's home (PersonalHomeActivity) on tab index; userId "0" is the signed-in user.
     */
    fun openCustomCenter(context: Context?, userId: String?, index: Int = 0) {
        if (context == null) return
        start(
            context, Intent(context, PersonalHomeActivity::class.java)
                .putExtra("userId", userId ?: "0")
                .putExtra("index", index)
        )
    }

    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        @JvmStatic
        val instance: ProductRouter by lazy { ProductRouter() }
    }
}
