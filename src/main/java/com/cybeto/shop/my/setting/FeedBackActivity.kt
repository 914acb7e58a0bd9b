/*
 * Runs a feedback screen where the user types a title and content, attaches up to nine images, and
 * submits them through the view model. mediaList backs the image strip and holds the picked
 * images, followed by an "add" placeholder (id -100001) whenever it has fewer than nine entries;
 * selectedMedia holds only the picked images in the same order. Picking goes through a permission
 * check, a second permission request and then the picture selector, whose result rebuilds
 * mediaList. Publishing shows loading and calls compressAndFeedBack, and the error and postId
 * observers end that loading.
 */
package com.cybeto.shop.my.setting

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.manager.PictureCacheManager
import com.cybeto.common.view2.hideKeyboard
import com.cybeto.common.view2.setDebouncedClickListener
import com.cybeto.common.ktx.ext.listener.addTextWatcher
import com.sankuai.waimai.router.annotation.RouterUri
import com.cybeto.common.lifecycle.BaseViewBindingAct
import com.cybeto.common.permission.PermissionCallback
import com.cybeto.common.permission.PermissionHelper
import com.cybeto.common.permission.PermissionRequest
import com.cybeto.common.utils.GlideImageEngine
import com.cybeto.shop.my.R
import com.cybeto.shop.my.adapter.PublishAddPicAdapter
import com.cybeto.shop.my.databinding.ActivityFeedbackBinding
import com.cybeto.shop.my.vm.MineCustomDesignViewModel
import com.cybeto.shop.my.vm.ShareSelectModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 设置-意见反馈
 */
@RouterUri(path = ["/feed_back"])
class FeedBackActivity : BaseViewBindingAct<ActivityFeedbackBinding>(), OnItemChildClickListener {

    /**
     * Adapter data: the picked images plus at most one trailing placeholder. The adapter is built
     * with this same list, so it is only changed in place (clear, add, remove) and never
     * reassigned.
     */
    private var mediaList = mutableListOf<LocalMedia>()
    /**
     * Only real images, and these are what get submitted. Index i matches mediaList index i
     * because the placeholder is only ever appended at the end.
     */
    private var selectedMedia = mutableListOf<LocalMedia>()

    val viewModel: MineCustomDesignViewModel by viewModel()
    private val shareSelectModel: ShareSelectModel by lazy { ViewModelProvider(this)[ShareSelectModel::class.java] }

    /**
     * The 9 here matches the cap in refreshMediaList and the 9 in maxSelectNum, so the three must
     * change together.
     */
    val picAdapter by lazy { PublishAddPicAdapter(9, this, mediaList, false) }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBackPressed() {
        // Drops the touch listeners installed in onViewReady before leaving the screen.
        requireBinding().etTitle.setOnTouchListener(null)
        requireBinding().etContent.setOnTouchListener(null)
        super.onBackPressed()
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onViewReady() {
        super.onViewReady()
        requireBinding().ivBack.apply {
            setDebouncedClickListener() {
                onBackPressed()
            }
        }

        requireBinding().tvPublish.apply {
            setDebouncedClickListener() {
                // Loading stays up until an observer in observeViewModel hides it. The title may
                // be empty, because the button is enabled by the content alone.
                showLoading()
                //提交反馈
                viewModel.compressAndFeedBack(
                    selectedMedia,
                    requireBinding().etContent.text.toString(),
                    requireBinding().etTitle.text.toString()
                )
            }
        }

        //隐藏键盘
        requireBinding().root.apply {
            setDebouncedClickListener() {
                this@FeedBackActivity.hideKeyboard(requireBinding().etContent)
            }
        }
        //监听输入内容
        requireBinding().etContent.apply {
            addTextWatcher {
                setAfterTextChangedListener {
                    // Both watchers call updateWordCount, which also re-evaluates whether
                    // publishing is allowed.
                    updateWordCount()
                }
            }
        }

        requireBinding().etTitle.apply {
            addTextWatcher {
                setAfterTextChangedListener {
                    updateWordCount()
                }
            }
        }

        // The action value is discarded, and returning false leaves touch handling to the EditText
        // as usual.
        requireBinding().etContent.setOnTouchListener(
            OnTouchListener { v, event ->
                event?.action ?: MotionEvent.ACTION_UP
                false
            }
        )
        requireBinding().etTitle.setOnTouchListener(
            OnTouchListener { v, event ->
                event?.action ?: MotionEvent.ACTION_UP
                false
            }
        )

        // ll_add and iv both open the picker, and iv_delete removes an entry.
        picAdapter.addChildClickViewIds(R.id.ll_add, R.id.iv, R.id.iv_delete)
        picAdapter.setOnItemChildClickListener(this)
        //添加默认选项
        refreshMediaList()
        requireBinding().rvPic.layoutManager =
            LinearLayoutManager(this).also { it.orientation = LinearLayoutManager.HORIZONTAL }
        requireBinding().rvPic.adapter = picAdapter
        observeViewModel()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //选择图片
        if (view.id == R.id.ll_add || view.id == R.id.iv) {
            // This checks read access with rationale texts first; gotoSelectPic then requests read
            // and write access again.
            val permissions = mutableListOf<String>().apply {
                add(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            PermissionHelper.checkPermissionsAndRun(
                this,
                "“示例商城”想访问您的相册",
                "为了获取您的定制素材，更换头像，需要访问本地相册；若拒绝将无法正常使用",
                permissions
            ) {
                //选择图片
                gotoSelectPic()
            }
        }
        //删除图片
        if (view.id == R.id.iv_delete) {
            // The same index is removed from both lists. With 3 images plus the placeholder,
            // deleting position 1 leaves 2 images with the placeholder at index 2, and no refresh
            // is needed.
            selectedMedia.removeAt(position)
            mediaList.removeAt(position)
            adapter.notifyItemRemoved(position)
            // With 9 images there was no "add" tile; dropping to 8 brings it back.
            if (selectedMedia.size == 8) {
                refreshMediaList()
            }
        }
    }

    override fun getUploadUrl(): String {
        return "feedBack"
    }

    override fun isLightStatusBar() = true

    /**
     *刷新数据
     */
    private fun refreshMediaList() {
        // The placeholder is appended only below 9 entries, so callers must make sure none is
        // already present. onResult clears the list first, and the delete path refreshes only when
        // none existed.
        if (mediaList.size < 9) {
            val mediaLocal = LocalMedia().apply {
                this.id = -100001
            }
            mediaList.add(mediaLocal)
        }
        // This is a full refresh because the list may have been rebuilt entirely.
        picAdapter.notifyDataSetChanged()
        updatePublishButton()
    }


    fun observeViewModel() {
        //请求接口报错
        viewModel.error.observe(this) {

            // Falls back to "提交失败" when the message is null. Hiding loading leaves the text and
            // images in place for another attempt.
            ToastUtils.showShort(it?.message ?: "提交失败")
            hideLoading()
        }



        //提交反馈接口成功
        viewModel.postId.observe(this) {
            //清除相册缓存文件
            PictureCacheManager.deleteAllCacheDirFile(this)
            hideLoading()
            ToastUtils.showShort("提交成功")
            finish()
        }

    }

    /**
     * 更新字数
     */
    fun updateWordCount() {

        // The counter is the content's character length, with "0/100" shown when it is empty.
        // Nothing here enforces the 100 limit.
        if (requireBinding().etContent.text.isEmpty()) {
            requireBinding().tvNum.text = "0/100"
        } else {
            requireBinding().tvNum.text = "${requireBinding().etContent.text.length}/100"
        }
        updatePublishButton()

    }

    /**
     *内容不为空的时候，按钮可点击
     */
    private fun updatePublishButton() {

        // Only the content is checked, and the title is ignored.
        requireBinding().tvPublish.isEnabled = requireBinding().etContent.text.isNotEmpty()
    }

    private fun gotoSelectPic() {
        PermissionRequest.with(this)
            .permissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .callback(object : PermissionCallback {
                // The selector opens only after the read and write permissions are granted.
                override fun onGranted() {
                    PictureSelector.create(this@FeedBackActivity)
                        .openGallery(PictureMimeType.ofImage())
                        //最多还能选择的图片数量
                        .maxSelectNum(9 - selectedMedia.size)
                        .imageEngine(GlideImageEngine.getInstance())
                        .isCamera(false)
                        .isAndroidQTransform(true)
                        .minimumCompressSize(100)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: MutableList<LocalMedia>) {
                                // Clearing drops the old placeholder before the lists are rebuilt.
                                // With 4 images picked and 5 returned, mediaList gets 9 images and
                                // refreshMediaList adds no placeholder.
                                mediaList.clear()
                                selectedMedia.addAll(result)
                                mediaList.addAll(selectedMedia)
                                //添加选项
                                refreshMediaList()
                                for (i in result) {
                                }
                            }

                            // Cancelling leaves both lists unchanged.
                            override fun onCancel() {
                            }
                        })
                }

                override fun onDenied() {
                    // On denial only a toast is shown, and the picker is not opened.
                    ToastUtils.showShort("拍照或读写文件权限已被拒绝,请从设置页面开启")
                }
            })
            .request()
    }

}
