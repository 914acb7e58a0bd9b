/*
 * Gets a chosen Sku from the user and hands it to one stored callback, using one of three routes:
 * a direct pass, a result-returning activity, or a bottom-sheet fragment. The constructor
 * subscribes to the activity's lifecycle so that onCreate can register the activity-result
 * launcher. launch must therefore come after onCreate, or the activity route starts nothing. Each
 * route invokes whatever callback is stored when its result arrives, so setCallback should run
 * before launch.
 */
package com.cybeto.shop.community

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.cybeto.common.model.product.Sku
import com.cybeto.common.model.product.SkuParams
import com.cybeto.shop.community.ui.SkuSheetDialogFragment

class SkuLaunch(private val activity: FragmentActivity) : DefaultLifecycleObserver {

    /**
     * Stays null until onCreate registers it with the activity's result registry under the key
     * "SKU".
     */
    private var launcher: ActivityResultLauncher<Intent>? = null
    private var callback: (Sku?) -> Unit = {}

    init {
        activity.lifecycle.addObserver(this)
    }

    fun setCallback(action: (Sku?) -> Unit): SkuLaunch {
        callback = action
        return this
    }

    fun getCallback() = callback

    fun launch(skuParams: SkuParams): SkuLaunch {
        // A single sku needs no choice, so it reaches the callback synchronously before launch
        // returns. An empty list falls through to the other branches.
        if (skuParams.skuList.size == 1) {
            callback.invoke(skuParams.skuList.first())
        } else if (skuParams.isShowSelectSku) {
            // While the launcher is still null before onCreate, this starts no screen and no
            // callback follows.
            launcher?.launch(
                Intent(
                    activity,
                    Class.forName("com.cybeto.shop.community.ui.SkuActivity")
                ).apply {
                    putExtra("skuParams", skuParams)
                })
        } else {
            with(activity.supportFragmentManager) {
                SkuSheetDialogFragment.FACTORY.newInstance(skuParams)
                    .show(this, "SkuSheetDialogFragment")
                // The listener is tied to the activity's lifecycle. A result set under the request
                // key "SKU" is passed to handleFragmentResult, which reads its Parcelable from
                // that bundle under the key "SKU".
                setFragmentResultListener("SKU", activity) { requestKey: String,
                                                             bundle: Bundle ->
                    handleFragmentResult(requestKey, bundle)
                }
            }

        }
        return this
    }

    companion object {

    }

    override fun onCreate(owner: LifecycleOwner) {
        // An activity-result launcher must be registered before the owner reaches STARTED; the
        // result API throws if it is registered later, which is why this happens in onCreate.
        launcher = activity.activityResultRegistry.register(
            "SKU", owner,
            ActivityResultContracts.StartActivityForResult()
        ) {
            handleActivityResult(it)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    private fun handleFragmentResult(requestKey: String, bundle: Bundle) {
        callback.invoke(bundle.getParcelable("SKU"))
    }

    private fun handleActivityResult(result: ActivityResult) {
        // Any code other than RESULT_OK invokes no callback. The fragment route, by contrast,
        // always forwards the bundle value, even when it is null.
        if (result.resultCode == Activity.RESULT_OK) {
            callback.invoke(result.data?.getParcelableExtra("SKU"))
        }
    }
}
