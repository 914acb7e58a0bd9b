/*
 * Displays past search words as tags and lets the user clear them. At construction it loads the
 * stored list from SearchHistory into mList, which backs SearchTagAdapter. Later updates change
 * mList in place and then call notifyDataChanged, either from showHistory after a search or from
 * the clear dialog. A tag click hands the word to the host SearchAct.
 */
package com.cybeto.shop.ui.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.luck.picture.lib.R
import com.cybeto.common.dialog.CenterDialog
import com.cybeto.shop.analytics.AnalyticsTracker
import com.cybeto.shop.databinding.SearchHistoryViewBinding
import com.cybeto.shop.ui.search.SearchAct
import com.cybeto.shop.ui.search.SearchHistory
import com.cybeto.shop.ui.search.SearchTagAdapter

class SearchHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    lateinit var mBinding: SearchHistoryViewBinding
    lateinit var mTagAdapter: SearchTagAdapter
    /**
     * Passed to the adapter at construction and only ever modified in place afterwards.
     */
    lateinit var mList: MutableList<String>

    init {
        initViews()
    }

    private fun initViews() {
        val inflater = LayoutInflater.from(context)
        mBinding = SearchHistoryViewBinding.inflate(inflater, this, true)

        // Tapping the history header opens the clear confirmation.
        mBinding.historyLayout.setOnClickListener { showClearDialog() }

        mList = SearchHistory.getSearchHistory()

        mTagAdapter = SearchTagAdapter(context, mList, mBinding.tagLayout)
        mTagAdapter.setOnTagClickListener {
            val activity = context
            // Tag clicks work only when hosted directly by SearchAct. performSearch puts the tag
            // into the box and moves it through SearchHistory.addSearchHistory again.
            if (activity is SearchAct) {
                activity.performSearch(it)
                AnalyticsTracker.getInstance().trackEvent("shop_search",
                    "on_search_history", it)
            }
        }
        mBinding.tagLayout.setAdapter(mTagAdapter)

        // With no stored history, the header and clear text start hidden; showHistory makes them
        // visible again.
        if (mList.isEmpty()) {
            mBinding.historyLayout.visibility = View.GONE
            mBinding.clearText.visibility = View.GONE
        }
    }

    private fun showClearDialog() {
        val dialogCenterUtil = CenterDialog(context)
            .setCloseButtonVisible(true)
            .setTitleColor(ContextCompat.getColor(context, R.color.text_22))
            .setTitleBold(true)
            .setLeftColor(ContextCompat.getColor(context, R.color.text_99))
            .setRightColor(ContextCompat.getColor(context, R.color.white))
        dialogCenterUtil.showSimple("确认删除全部历史记录？", "取消", "确认删除")

        AnalyticsTracker.getInstance().trackView("shop_search", "clear_history_tips")
        // Button 0 is logged as cancel and 1 as success; any other value only dismisses the
        // dialog.
        dialogCenterUtil.setListener { btn: Int ->
            when (btn) {
                0 -> {
                    AnalyticsTracker.getInstance().trackEvent("shop_search", "clear_history_tips", "cancel")
                }
                1 -> {
                    AnalyticsTracker.getInstance().trackEvent("shop_search", "clear_history_tips", "success")
                    // Stored history is cleared first, then the in-memory list, so the tags vanish
                    // without a reload.
                    SearchHistory.clearSearchHistory()
                    mBinding.historyLayout.visibility = View.GONE
                    mBinding.clearText.visibility = View.GONE
                    mList.clear()
                    mTagAdapter.notifyDataChanged()
                }
            }
            dialogCenterUtil.dismiss()
        }
    }

    /**
     * SearchAct calls this after each search with the list returned by addSearchHistory; it shows
     * the header even when that list is empty.
     */
    fun showHistory(dataList: List<String>) {
        mBinding.historyLayout.visibility = View.VISIBLE
        mBinding.clearText.visibility = View.VISIBLE
        mList.clear()
        mList.addAll(dataList)
        mTagAdapter.notifyDataChanged()
    }
}
