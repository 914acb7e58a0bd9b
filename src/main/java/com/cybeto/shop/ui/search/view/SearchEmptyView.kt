/*
 * Shows the no-results message for the search screen, inflated into this FrameLayout at
 * construction. By default, tapping the message logs to_home and triggers back navigation;
 * setActionButton swaps in a caller's label and action.
 */
package com.cybeto.shop.ui.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cybeto.shop.analytics.AnalyticsTracker
import com.cybeto.shop.databinding.SearchEmptyViewBinding
import com.cybeto.shop.ui.search.SearchAct

class SearchEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    lateinit var mBinding: SearchEmptyViewBinding

    init {
        initViews()
    }

    private fun initViews() {
        val inflater = LayoutInflater.from(context)
        mBinding = SearchEmptyViewBinding.inflate(inflater, this, true)

        mBinding.emptyText.setOnClickListener {
            // The check tests the view's own context, so when that context is not the SearchAct
            // itself, the tap does nothing.
            if (context is SearchAct) {
                AnalyticsTracker.getInstance().trackClick("shop_search", "to_home")
                (context as SearchAct).onBackPressed()
            }
        }
    }

    fun setActionButton(text: String, function: () -> Unit) {
        mBinding.emptyText.text = text
        // Replaces the default listener entirely, so the back navigation and its tracking no
        // longer happen.
        mBinding.emptyText.setOnClickListener {
            function()
        }
    }
}
