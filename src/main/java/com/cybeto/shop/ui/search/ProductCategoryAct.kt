/*
 * An activity opened at router path "/product_category" that hosts one ProductCategoryFragment in
 * fl_container and reports a page view on each resume. On first creation the category name comes
 * from the "text" extra and is then replaced by a "name" query parameter if the launch URI has
 * one. After re-creation, the existing fragment is restored from saved state under "homeFragment"
 * instead of a new one being added.
 */
package com.cybeto.shop.ui.search

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.R
import com.sankuai.waimai.router.annotation.RouterUri
import com.cybeto.common.lifecycle.BaseYgAct
import com.cybeto.shop.analytics.reportPageView
import com.cybeto.shop.databinding.ActivityProductCategoryBinding

@RouterUri(path = ["/product_category"])
class ProductCategoryAct: BaseYgAct() {
    private lateinit var binding: ActivityProductCategoryBinding
    private var fragment: ProductCategoryFragment? = null
    private var categoryName: String? = null

    private fun readIntentName() {
        intent?.data?.let { uri ->
            val name = uri.getQueryParameter("name")
            // A missing query parameter keeps the earlier value; for example, an extra of "Shoes"
            // survives a URI without a name, while "?name=Bags" replaces it.
            categoryName = name ?: categoryName
        }
    }
    /**
     * The same string is both reported as the page view and returned as the upload URL.
     */
    private val pageName: String = "product_category"

    override fun getUploadUrl(): String {
        return pageName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityProductCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()

        if (savedInstanceState != null) {
            // Restoring instead of adding avoids stacking a second fragment in the container,
            // since the fragment manager re-creates the old one itself.
            fragment = supportFragmentManager.getFragment(savedInstanceState, "homeFragment") as ProductCategoryFragment?
        } else {
            categoryName = intent.getStringExtra("text")
            readIntentName()
            fragment = ProductCategoryFragment.newInstance(categoryName)
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fl_container, fragment!!)
                commitAllowingStateLoss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        reportPageView(this, pageName)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        if (fragment != null) {
            // Stores a reference that getFragment in onCreate resolves back to the same fragment
            // after re-creation.
            supportFragmentManager.putFragment(outState, "homeFragment", fragment!!)
        }
    }
}
