/*
 * Drives product search through the query box, the history panel and a two-column result grid. The
 * keyboard search action, the text view beside the box, a retry and a history tag all call
 * performSearch. performSearch resolves the word, records it in SearchHistory, may hand off to a
 * redirect URL, and otherwise posts the keyword to searchHome. The response chooses between the
 * empty view and the grid. Blanking the box through afterTextChanged hides both of them and brings
 * the history panel back.
 */
package com.cybeto.shop.ui.search

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.ArrayMap
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.R
import com.sankuai.waimai.router.annotation.RouterUri
import com.cybeto.common.api.ApiService
import com.cybeto.common.view2.hideKeyboard
import com.cybeto.common.lifecycle.BaseViewBindingAct
import com.cybeto.common.model.CommonResult
import com.cybeto.common.model.main.HomeCollectionsMo
import com.cybeto.common.net.RequestBodies
import com.cybeto.common.net.ResultObserver
import com.cybeto.common.net.RetrofitHolder
import com.cybeto.common.net.RxUtils
import com.cybeto.common.utils.ProductRouter
import com.cybeto.common.utils.SearchRedirectConfig
import com.cybeto.shop.adapter.HomeListAdapter
import com.cybeto.shop.adapter.home.ProductItemEntry
import com.cybeto.shop.analytics.AnalyticsTracker
import com.cybeto.shop.databinding.ActivitySearchBinding

/** 商品搜索界面 */
@RouterUri(path = ["/search_product"])
class SearchAct : BaseViewBindingAct<ActivitySearchBinding>(), TextWatcher {

    /**
     * Created in initView; a product click from it is logged with the product id and then opened
     * through ProductRouter.
     */
    private var adapter: HomeListAdapter? = null

    /** 默认搜索词，输入框为空时作为提示并用于搜索 */
    private var keyword: String? = null

    /**
     * Hands the results grid to the base class as the view its state handling targets.
     */
    override fun getStateTargetView(): View {
        return requireBinding().recyclerView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.gray_f2)
            .statusBarDarkFont(true).init()
        initView()
    }

    override fun getUploadUrl(): String? {
        return "shop_search"
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().trackPageShow("shop_search")
    }

    private fun initView() {
        // Falls back to a fixed default when the launching intent has no KEYWORD extra, so keyword
        // is non-null from here on and can fill both the hint and an empty search.
        keyword = intent.getStringExtra("KEYWORD") ?: "手机壳"

        requireBinding()?.searchEditText?.hint = keyword
        requireBinding()?.searchEditText?.requestFocus()
        requireBinding()?.searchEditText?.addTextChangedListener(this)
        // Only the IME search action is consumed; returning false for any other action leaves it
        // to the editor's normal handling.
        requireBinding()?.searchEditText?.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // An empty argument tells performSearch to read the word from the box itself.
                    performSearch("")
                    true
                }
                else -> false
            }
        }

        requireBinding()?.textView?.setOnClickListener {
            performSearch("")
        }

        adapter = HomeListAdapter(this)
        adapter?.setProductClickListener {
            AnalyticsTracker.getInstance().trackEvent(
                "shop_search",
                "on_search_result",
                "product_id=${it}"
            )

            ProductRouter.instance.openProduct(this@SearchAct, it)
        }

        val gridLayoutManager = GridLayoutManager(this, 2)
        requireBinding()?.recyclerView?.layoutManager = gridLayoutManager
        requireBinding()?.recyclerView?.adapter = adapter
    }

    override fun onRetry() {
        super.onRetry()
        // Passes the current box text as s; an empty box gives the empty string and so takes the
        // same path as a keyboard search.
        performSearch(requireBinding().searchEditText.text.toString())
    }

    /** 搜索 */
    fun performSearch(s: String) {
        requireBinding()?.searchEditText?.let { hideKeyboard(it) }
        requireBinding()?.historyView?.visibility = View.GONE

        // Trimmed only to test emptiness, so a box holding nothing but spaces counts as empty.
        val word = requireBinding()?.searchEditText?.text.toString().trim { it <= ' ' }
        // For example, an empty box gives the default keyword, while a box holding " case " keeps
        // that untrimmed text here.
        val word2 = if (TextUtils.isEmpty(word)) this.keyword else requireBinding()?.searchEditText?.text.toString()
        // A non-empty s comes from a history tag and wins over the box; only the empty-s path is
        // logged as to_search here, and the tag path is logged by SearchHistoryView.
        val searchKeyword = if (TextUtils.isEmpty(s)) {
            AnalyticsTracker.getInstance()
                .trackEvent("shop_search", "to_search", word2)
            // 输入点击
            word2
        } else {
            // 点击搜索历史内容
            s
        }

        // Writing the resolved word back into the box fires afterTextChanged; when the word is
        // non-empty, that callback leaves the panels as they are.
        requireBinding()?.searchEditText?.setText(searchKeyword)
        // 加入历史搜索记录
        requireBinding()?.historyView?.showHistory(SearchHistory.addSearchHistory(searchKeyword))

        //输入重定向
        val redirectUrl = SearchRedirectConfig.getInstance().getRedirectUrl(searchKeyword)
        // A non-empty redirect URL replaces the search: history has already been updated, but no
        // loading state is shown and no request is sent.
        if (redirectUrl != null && redirectUrl.isNotEmpty()) {
            ProductRouter.instance.open(this, redirectUrl)
            return
        }

        // The request body is a JSON object built from this map, which holds only the keyword
        // entry.
        val map = ArrayMap<String, Any?>()
        map["keyword"] = searchKeyword

        showLoading2()
        addDisposable(RetrofitHolder.getRetrofit().create(ApiService::class.java)
            .searchHome(RequestBodies.createJsonBody(map))
            .compose(RxUtils.schedulersTransformer())
            .subscribeWith(object : ResultObserver<CommonResult<List<HomeCollectionsMo.ProductItems>>>() {
                // A failed request is logged as a fail result and switches to the error state;
                // onRetry then reruns the search with the box text.
                override fun handleError(t: Throwable) {
                    AnalyticsTracker.getInstance()
                        .trackResult("shop_search", "search_result", "fail")
                    showError()
                }

                override fun handleData(result: CommonResult<List<HomeCollectionsMo.ProductItems>>) {
                    val list = result.model
                    // A null model is treated as an error, not as an empty result.
                    if (list != null) {
                        showContent()
                        val empty = list.isEmpty()
                        // An empty list is also logged as fail and swaps the grid for the empty
                        // view; the adapter keeps its previous items.
                        if (empty) {
                            AnalyticsTracker.getInstance()
                                .trackResult(
                                    "shop_search",
                                    "search_result",
                                    "fail"
                                )
                            requireBinding()?.emptyView?.visibility = View.VISIBLE
                            requireBinding()?.recyclerView?.visibility = View.GONE
                        } else {
                            AnalyticsTracker.getInstance()
                                .trackResult(
                                    "shop_search",
                                    "search_result",
                                    "succ"
                                )
                            requireBinding()?.emptyView?.visibility = View.GONE
                            requireBinding()?.recyclerView?.visibility = View.VISIBLE
                            populateAdapter(list)
                        }
                    } else {
                        showError()
                    }
                }
            }))
    }

    /**
     * Clears before adding, so results never accumulate across searches.
     */
    private fun populateAdapter(list: List<HomeCollectionsMo.ProductItems>) {
        adapter?.clear()
        list.forEach {
            // True at positions 0, 2, 4 and so on; indexOf returns the first match, so an item
            // equal to an earlier one takes that earlier item's flag.
            val oddNum = list.indexOf(it) % 2 == 0
            adapter?.addItem(ProductItemEntry(it, oddNum))
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Reacts only when the box becomes blank, with spaces counting as blank: the hint is restored
     * and both result views hide so the history panel shows. Non-blank edits change nothing until
     * a search runs.
     */
    override fun afterTextChanged(s: Editable?) {
        val word = requireBinding()?.searchEditText?.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(word)) {
            requireBinding()?.searchEditText?.hint = keyword
            requireBinding()?.emptyView?.visibility = View.GONE
            requireBinding()?.recyclerView?.visibility = View.GONE
            requireBinding()?.historyView?.visibility = View.VISIBLE
        }
    }
}
