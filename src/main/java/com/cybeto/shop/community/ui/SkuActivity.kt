/*
 * Hosts SkuFragment for the SkuParams passed in the "skuParams" extra and works as a picker. When
 * the fragment posts a result under the "SKU" key, the activity returns the contained Sku to its
 * caller with RESULT_OK and finishes. Leaving through the toolbar never calls setResult, so the
 * caller gets Android's default RESULT_CANCELED.
 */
package com.cybeto.shop.community.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.gyf.immersionbar.ImmersionBar
import com.cybeto.common.lifecycle.BaseViewBindingAct
import com.cybeto.common.model.product.Sku
import com.cybeto.common.model.product.SkuParams
import com.cybeto.shop.community.R
import com.cybeto.shop.community.databinding.CommunityActivitySkuBinding

class SkuActivity : BaseViewBindingAct<CommunityActivitySkuBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .autoDarkModeEnable(true)
            .init()

        // May be null; it is passed to SkuFragment.newInstance unchanged.
        val params = intent.getParcelableExtra<SkuParams?>("skuParams")

        binding.toolbar.setNavigationOnClickListener { finish() }
        supportFragmentManager.commit {
            // Lets the fragment manager optimise the operations within this transaction.
            setReorderingAllowed(true)
            replace(R.id.fragmentContainerParent, SkuFragment.newInstance(params))
        }

        // Bound to this activity's lifecycle, so results are delivered only while it is at least
        // started. A null Sku is still returned with RESULT_OK.
        supportFragmentManager.setFragmentResultListener("SKU", this) { requestKey, result ->
            val sku = result.getParcelable<Sku?>("SKU")
            setResult(Activity.RESULT_OK, Intent().putExtra("SKU", sku))
            finish()
        }
    }

    override fun getUploadUrl(): String {
        return ""
    }
}
