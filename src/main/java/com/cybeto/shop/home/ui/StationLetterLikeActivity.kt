/*
 * Shows a paged list of like notices through LikeAdapter, with pull-to-refresh and load-more.
 * Tapping a row opens RedirectActivity with that row's jumpUrl, and tapping its userImgIv opens
 * the acting user's page through ProductRouter. Each noticeList result is appended, so refresh and
 * the first load clear likeAdapter before they call loadNotices with true.
 */
package com.cybeto.shop.home.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.cybeto.common.ktx.ext.view.addTopBottomPaddingDecoration
import com.cybeto.common.lifecycle.BaseViewBindingAct
import com.cybeto.common.utils.ProductRouter
import com.cybeto.shop.home.R
import com.cybeto.shop.home.adapter.LikeAdapter
import com.cybeto.shop.home.databinding.ActivityStationLetterLikeBinding
import com.cybeto.shop.home.vm.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class StationLetterLikeActivity : BaseViewBindingAct<ActivityStationLetterLikeBinding>() {

    val viewModel by viewModel<HomeViewModel>()
    private val avatarUrls = mutableListOf<String>()
    val likeAdapter = LikeAdapter()

    override fun getUploadUrl(): String = "station_letter"
    override fun getStateTargetView(): View = binding.likeRl

    private fun setupViews() {
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // Load-more passes the same first two arguments as the first load, but without the
            // third.
            viewModel.loadNotices(1, 1)
        }
        // Child-click callbacks fire only for view ids registered here, so without this line the
        // avatar tap would do nothing.
        likeAdapter.addChildClickViewIds(R.id.userImgIv)
        binding.smartRefreshLayout.setOnRefreshListener {
            likeAdapter.data.clear()
            likeAdapter.notifyDataSetChanged()
            viewModel.loadNotices(1, 1, true)
        }

        binding.likeRl.run {
            adapter = likeAdapter
            layoutManager = LinearLayoutManager(this@StationLetterLikeActivity)
            addTopBottomPaddingDecoration(9, 0, 9, 9, 0, 12)
            likeAdapter.setOnItemClickListener { adapter, view, position ->
                val intent = Intent(this@StationLetterLikeActivity, RedirectActivity::class.java)
                intent.putExtra("jumpUrl", likeAdapter.data[position].jumpUrl)
                startActivity(intent)
            }
            // A null actionUserId falls back to "0" rather than skipping navigation.
            likeAdapter.setOnItemChildClickListener { adapter, view, position ->
                ProductRouter.instance.openCustomCenter(this@StationLetterLikeActivity, likeAdapter.data[position].actionUserId ?: "0")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        ImmersionBar.with(this)
            .statusBarColor(R.color.gray_f7)
            .autoDarkModeEnable(true)
            .init()
        setupViews()
        viewModel.noticeList.observe(this) { data ->
            showContent()
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
            // An empty page ends paging, so load-more is not offered again until a refresh.
            if(data.list.isEmpty()) {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
            likeAdapter.addData(data.list)
            // The empty view appears only when no rows have built up across all pages.
            if(likeAdapter.data.isEmpty()) {
                getStateHelper()?.createLayout(R.layout.none_like_empty_view)
            }
        }
        // Clears any rows before the first request, so the first result fills an empty list.
        likeAdapter.data.clear()
        viewModel.loadNotices(1, 1, true)

    }
}
