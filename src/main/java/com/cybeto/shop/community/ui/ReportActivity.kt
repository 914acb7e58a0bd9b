/*
 * Lets the user write a reason and report the post whose id arrives in the "postId" extra, through
 * CommunityViewModel.reportPost. A submit shows a loading state that is cleared either by
 * errorLiveData or by reportResult. reportResult also shows a toast and closes the page. Analytics
 * page seeds are recorded on the first focus change of the text field and on each submit.
 */
package com.cybeto.shop.community.ui

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.cybeto.common.view2.setDebouncedClickListener
import com.cybeto.common.lifecycle.BaseViewBindingAct
import com.cybeto.shop.analytics.setPageSeed
import com.cybeto.shop.community.databinding.CommunityActivityReportBinding
import com.cybeto.shop.community.vm.CommunityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReportActivity : BaseViewBindingAct<CommunityActivityReportBinding>() {

    val viewModel: CommunityViewModel by viewModel()

    val postId: String by lazy {
        // A missing extra becomes an empty id, which is still passed to reportPost.
        intent.getStringExtra("postId") ?: ""
    }

    /**
     * Keeps "report_edit" to one record per activity instance; the listener ignores hasFocus, so
     * the first focus change of either kind counts.
     */
    var firstFocus = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.contentEt.setOnFocusChangeListener { view, hasFocus ->
            if (firstFocus) {
                firstFocus = false
                setPageSeed("ReportPage", "report_edit")
            }
        }

        // Registered once in onCreate, before any submit, so a failure on any attempt clears the
        // loading state and leaves the form open for another try.
        viewModel.errorLiveData.observe(this) { hideLoading() }

        binding.doneTv.setDebouncedClickListener {
            val text = binding.contentEt.text.toString()
            // Whitespace-only input is rejected with a toast, but the text sent below is the
            // untrimmed original.
            if (text.trim().isEmpty()) {
                ToastUtils.showShort("请填写理由")
                return@setDebouncedClickListener
            }

            setPageSeed("ReportPage", "report_submit")
            showLoading()
            viewModel.reportPost(postId, binding.contentEt.text.toString())
            // The page is closed only when reportResult emits; a failure only hides the loading
            // (errorLiveData observer above). The emitted value is not inspected.
            viewModel.reportResult.observe(this) {
                ToastUtils.showShort("提交成功")
                hideLoading()
                finish()
            }
        }
    }

    override fun isLightStatusBar() = true

    override fun getUploadUrl() = "ReportPage"
}
