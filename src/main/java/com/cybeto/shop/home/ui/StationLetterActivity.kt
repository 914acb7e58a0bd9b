/*
 * Shows a paged list of station letters, topped by a strip of up to four overlapping avatars and a
 * count taken from the like-notice data; tapping that strip opens StationLetterLikeActivity.
 * onCreate wires the views, registers observers on the view model's noticeList and likeNotice,
 * shows a loading state, then requests both. Every noticeList result is appended to letterAdapter,
 * so a refresh must clear the adapter before it requests data again. avatarUrls is filled by the
 * likeNotice observer and read by renderAvatars, which rebuilds the strip from it.
 */
package com.cybeto.shop.home.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.makeramen.roundedimageview.RoundedImageView
import com.cybeto.common.view2.dpToPxFloat
import com.cybeto.common.view2.dpToPxRounded
import com.cybeto.common.view2.loadImage
import com.cybeto.common.view2.normalizeUrl
import com.cybeto.common.view2.setDebouncedClickListener
import com.cybeto.common.ktx.ext.view.addTopBottomPaddingDecoration
import com.cybeto.common.lifecycle.BaseViewBindingAct
import com.cybeto.shop.home.R
import com.cybeto.shop.home.adapter.StationLetterAdapter
import com.cybeto.shop.home.databinding.ActivityStationLetterBinding
import com.cybeto.shop.home.vm.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.min

class StationLetterActivity : BaseViewBindingAct<ActivityStationLetterBinding>() {

    val viewModel by viewModel<HomeViewModel>()
    val avatarUrls = mutableListOf<String>()
    val letterAdapter = StationLetterAdapter()

    override fun getUploadUrl(): String = "station_letter"
    override fun getStateTargetView(): View = binding.letterRl


    /**
     * Removes all views first, so calling this again rebuilds the strip instead of adding
     * duplicates.
     */
    private fun renderAvatars() {
        binding.goodLayout.removeAllViews()
        avatarUrls.forEachIndexed { index, url ->
            val roundedImageView = RoundedImageView(this)
            binding.goodLayout.addView(roundedImageView)
            roundedImageView.loadImage(url.normalizeUrl())
            roundedImageView.cornerRadius = dpToPxFloat(26f)
            roundedImageView.borderWidth = dpToPxFloat(2f)
            roundedImageView.setBorderColor(ColorStateList.valueOf(Color.WHITE))

            // The cast works only while goodLayout is a LinearLayout, because addView gives the
            // child its parent's default layout params.
            val layoutParams = roundedImageView.layoutParams as LinearLayout.LayoutParams
            // A negative margin overlaps each avatar 8dp onto the one before, so three 26dp
            // avatars span 26+18+18 = 62dp.
            layoutParams.leftMargin = if(index == 0) 0 else dpToPxRounded(-8f)
            layoutParams.width = dpToPxRounded(26f)
            layoutParams.height = dpToPxRounded(26f)
            roundedImageView.layoutParams = layoutParams

        }
    }

    private fun setupViews() {
        binding.smartRefreshLayout.setOnLoadMoreListener {
            viewModel.loadNotices(2, 0)
        }
        binding.smartRefreshLayout.setOnRefreshListener {
            // Clearing first makes the refreshed page replace the old rows, because the observer
            // only ever appends.
            letterAdapter.data.clear()
            letterAdapter.notifyDataSetChanged()
            viewModel.loadNotices(2, 0, true)
        }

        binding.letterRl.run {
            adapter = letterAdapter
            layoutManager = LinearLayoutManager(this@StationLetterActivity)
            addTopBottomPaddingDecoration(9, 0, 9, 9, 0, 12)
            letterAdapter.setOnItemClickListener { adapter, view, position ->
                val intent = Intent(this@StationLetterActivity, RedirectActivity::class.java)
                intent.putExtra("jumpUrl", letterAdapter.data[position].jumpUrl)
                startActivity(intent)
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
        // At this point avatarUrls is still empty, so the strip starts blank until likeNotice
        // delivers.
        renderAvatars()
        binding.likeLayout.setDebouncedClickListener {
            startActivity(Intent(this, StationLetterLikeActivity::class.java))
        }
        with(viewModel){
            noticeList.observe(this@StationLetterActivity) { data ->
                showContent()
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.finishLoadMore()
                // An empty page stops further load-more requests.
                if(data.list.isEmpty()) {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
                letterAdapter.addData(data.list)
                // The empty view appears only when no page so far has brought any rows, not just
                // the latest one.
                if(letterAdapter.data.isEmpty()) {
                    getStateHelper()?.createLayout(R.layout.none_like_empty_view)
                }

            }
            likeNotice.observe(this@StationLetterActivity) { data ->
                if( data.messageNum == 0) {
                    binding.goodNumTv.text = ""
                } else {
                    binding.goodNumTv.text = data.messageNum.toString()
                }
                // When the count is zero, the avatars already shown are left unchanged.
                if(data.messageNum > 0) {
                    avatarUrls.clear()
                    // Shows at most four avatars and never more than messageNum: with messageNum 2
                    // and five entries it shows two, and with messageNum 10 and three entries it
                    // shows three.
                    avatarUrls.addAll(data.list.take(min(4, data.messageNum)).map { it.avatar.normalizeUrl() })
                    renderAvatars()
                }
            }
        }
        // The loading state stays up until the first noticeList result calls showContent.
        showLoading2()
        viewModel.loadLikeNotice()
        letterAdapter.data.clear()
        viewModel.loadNotices(2, 0, true)
    }
}
