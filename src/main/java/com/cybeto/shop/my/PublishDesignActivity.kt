/*
 * Lets the user pick up to nine gallery images and up to nine products, type a title and body, and
 * publish them through MineCustomDesignViewModel.compressAndPublish. picList feeds the image
 * adapter and is always selectedMedia plus, while under nine entries, a trailing placeholder whose
 * id is -100001; productList does the same for the shared product selection with a "-1"
 * placeholder. The draft is saved to PrefsHelper under "SavePublishMo" on back press, restored in
 * onViewReady before the placeholders are added, and cleared after a successful publish. Publish
 * is enabled only when images, title, body and products are all non-empty.
 */
package com.cybeto.shop.my

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.manager.PictureCacheManager
import com.sankuai.waimai.router.annotation.RouterUri
import com.cybeto.common.dialog.AgreeDialog
import com.cybeto.common.view2.gone
import com.cybeto.common.view2.hideKeyboard
import com.cybeto.common.view2.setDebouncedClickListener
import com.cybeto.common.view2.visible
import com.cybeto.common.ktx.ext.listener.addTextWatcher
import com.cybeto.common.lifecycle.BaseViewBindingAct
import com.cybeto.common.lifecycle.LiveDataBus
import com.cybeto.common.model.mine.PublishProductItemMo
import com.cybeto.common.model.mine.SavePublishMo
import com.cybeto.common.net.error.ApiException
import com.cybeto.common.permission.PermissionCallback
import com.cybeto.common.permission.PermissionHelper
import com.cybeto.common.permission.PermissionRequest
import com.cybeto.common.prefs.PrefsHelper
import com.cybeto.common.utils.DisplayUtils
import com.cybeto.common.utils.GlideImageEngine
import com.cybeto.common.utils.KeyboardHeightObserver
import com.cybeto.common.utils.ProductRouter
import com.cybeto.shop.analytics.setPageExtra
import com.cybeto.shop.analytics.setPageSeed
import com.cybeto.shop.my.adapter.PublishAddPicAdapter
import com.cybeto.shop.my.adapter.PublishAddProductAdapter
import com.cybeto.shop.my.databinding.ActivityPublishDesignBinding
import com.cybeto.shop.my.dialog.AddProductDialog
import com.cybeto.shop.my.vm.MineCustomDesignViewModel
import com.cybeto.shop.my.vm.ShareSelectModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

@RouterUri(path = ["/publishDesignActivity"])
class PublishDesignActivity : BaseViewBindingAct<ActivityPublishDesignBinding>() , OnItemChildClickListener {
    private val pageName = "publish_design"
    /**
     * Toggled by the llCheck row and passed to compressAndPublish as-is.
     */
    private var blankChecked=false
    private val viewModel: MineCustomDesignViewModel by viewModel()
    /**
     * The image adapter keeps this list, so it is only mutated in place and never reassigned.
     */
    private var picList = mutableListOf<LocalMedia>()
    /**
     * Holds only real images, so index i matches index i in picList, whose placeholder sits after
     * all of them.
     */
    private var selectedMedia = mutableListOf<LocalMedia>() //图片选择器动态添加移除的集合
    private val shareModelLazy by lazy { ViewModelProvider(this@PublishDesignActivity).get(ShareSelectModel::class.java) }
    private val keyboardHelperLazy by lazy { KeyboardHeightObserver(this@PublishDesignActivity) }
    private val picAdapterLazy by lazy { PublishAddPicAdapter(9, this@PublishDesignActivity, picList) }
    private var productList = mutableListOf<PublishProductItemMo?>()
    private val productAdapterLazy by lazy { PublishAddProductAdapter(9, this@PublishDesignActivity, productList) }
    /**
     * Must be called on a picList without a placeholder, or a second one is added; for example, 3
     * images give 4 entries, while 9 images give no placeholder, so the add tile disappears.
     */
    private fun addPicPlaceholder(){
        if (picList.size < 9) {
            val localMedia = LocalMedia()
            localMedia.id = -100001
            picList.add(localMedia)
        }
        getPicAdapter().notifyDataSetChanged()
        //激活按钮
        updateSubmitState()
    }
    /**
     * Same rule as addPicPlaceholder, applied to the product list.
     */
    private fun addProductPlaceholder(){
        if (productList.size < 9) {
            val productItemMo = PublishProductItemMo("-1")
            productList.add(productItemMo)
        }
        getProductAdapter().notifyDataSetChanged()
        //激活按钮
        updateSubmitState()
    }
    private fun updateSubmitState() {
        // Counts selectedMedia instead of picList, so the placeholder never counts as an image.
        val enableSubmit = selectedMedia.size > 0 && requireBinding().etContent.getText().length > 0 && (getShareModel().selectedItems.value?.size?:0) > 0 && requireBinding().etTitle.getText().length > 0
        requireBinding().tvPublish.setEnabled(enableSubmit)
    }

    /**
     * mkdirs returns false when the folder already exists, hence the second check; null means
     * external storage is unavailable or the folder could not be made.
     */
    private fun getDesignDir(context: Context): File? {
        val path = context.getExternalFilesDir("design")
        if (path != null) {
            if (path.mkdirs() || (path.exists() && path.isDirectory)) {
                return path
            }
        }
        return null
    }

    fun observeLiveData() = with(viewModel) {
        // 处理报错
        error.observe(this@PublishDesignActivity) { throwable ->
          handlePublishError(throwable)
        }
        // 处理结果
        postId.observe(this@PublishDesignActivity) { postId ->
            onPublishSuccess(postId)
        }
    }

     /**
      * An ApiException whose response is an error shows the sensitive-word dialog and returns; any
      * other failure falls through to a toast with the throwable's message.
      */
     private fun handlePublishError(e: Throwable?) {
         hideLoading()
        if (e is ApiException) {
            val response = e.response
            if (response != null && response.isError) {
                setPageExtra(getPageName(), "sensitive_word")
                // 敏感词拦截
                val dialog = AgreeDialog(this@PublishDesignActivity).setSingleButton(true)

                dialog.showMessage(response.data.errTitle, response.data.errMessage)
                dialog.setListener {
                    setPageSeed(getPageName(), "on_sensitive_word")
                    dialog.dismiss()
                }
                return
            }
        }
         var errMsg:String=""
        if(e!=null){
            if (e.message!=null){
                errMsg=e.message!!
            }
        }
        ToastUtils.showShort(errMsg)
    }

    private fun onPublishSuccess(postId: String) {
        // Sticky, so a subscriber that registers after this screen closes still receives true.
        LiveDataBus.getChannel<Boolean>("publishDesign").setStickyValue(true)
        hideLoading()
        // Clearing the draft makes the next onViewReady take the else branch and delete the design
        // cache folder.
        PrefsHelper.putValue("SavePublishMo", "")
        ToastUtils.showShort("发布成功")
        finish()
        // Called after finish, still using this activity as the context.
        ProductRouter.instance.openCustom(this@PublishDesignActivity,postId)
    }

    /**
     * 权限检测
     */
    private fun requestStoragePermission() {
        //检测存储权限
        var permList: MutableList<String> = ArrayList()
        permList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Runs after the check already done in onItemChildClick and asks again through
        // PermissionRequest for read and write storage before opening the gallery.
        PermissionHelper.checkPermissionsAndRun(
            this,
            "提示",
            "绘享需要获取您的拍照权限，将拍摄的照片用于定制。(传头像:绘享需要获取您的拍照权限，将拍摄的照片用于更换您的头像)",
            permList
        ) {
            // maxSelectNum is 9 minus the images already chosen; with 4 chosen, the gallery allows
            // 5 more.
            PermissionRequest.with(this@PublishDesignActivity)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(object : PermissionCallback {
                    override fun onGranted() {
                        // 权限被允许
                        PictureSelector.create(this@PublishDesignActivity)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(9 - selectedMedia.size)
                            .imageEngine(GlideImageEngine.getInstance())
                            .isCamera(false)
                            .isAndroidQTransform(true)
                            .minimumCompressSize(100) // 小于100kb的图片不压缩
                            .forResult(object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: MutableList<LocalMedia>) {
                                    // Clearing drops the old placeholder; new results are appended
                                    // to selectedMedia, copied back, and a fresh placeholder is
                                    // added at the end.
                                    picList.clear()
                                    selectedMedia.addAll(result) //累加选择的
                                    picList.addAll(selectedMedia)
                                    addPicPlaceholder()
                                    for (media in result) {
                                    }
                                }

                                override fun onCancel() {
                                }
                            })
                    }

                    override fun onDenied() {
                        ToastUtils.showShort("拍照或读写文件权限已被拒绝,请从设置页面开启")
                    }
                }).request()
        }
    }

    private fun setupKeyboardListener() {
        // Shown sets a 46dp bottom margin under etContent; hidden uses the observer's value as
        // both the margin and the scroll offset.
        getKeyboardHelper().setKeyboardListener(object :KeyboardHeightObserver.KeyboardListener{
            override fun onKeyboardShown(height: Int) {
                val layoutParams = requireBinding().etContent.layoutParams as LinearLayout.LayoutParams
                layoutParams.bottomMargin = DisplayUtils.dpToPx(this@PublishDesignActivity, 46)
                requireBinding().etContent.layoutParams = layoutParams
            }

            override fun onKeyboardHidden(bottomMargin: Int) {
                val layoutParams = requireBinding().etContent.layoutParams as LinearLayout.LayoutParams
                layoutParams.bottomMargin = bottomMargin
                requireBinding().etContent.layoutParams = layoutParams
                val scrollView = requireBinding().scrollView
                // Posted so the scroll runs after the new layout params have been laid out.
                scrollView.post {
                    scrollView.scrollY = bottomMargin
                }
            }
        })
    }

    /**
     * Rebuilds from the share model's current selection, which is also what updateSubmitState
     * checks.
     */
    fun reloadProducts() {
        // Clearing also removes the old product placeholder before addProductPlaceholder appends a
        // new one.
        productList.clear()
        getShareModel().selectedItems.value?.let {
            productList.addAll(
                it
            )
        }
        addProductPlaceholder()
        // llCheck shows when any item in productList is a blank template.
        for (item in productList) {
            val group = requireBinding().llCheck
            if (item?.isBlankTemplate == true) {
               group.visible()
               break
            } else {
                group.gone()
            }
        }
    }

    /**
     * Both text fields call this, so editing the title also re-checks the Publish button; 12 body
     * characters show "12/500".
     */
    fun updateWordCount() {

        if (requireBinding().etContent.getText().length == 0) {
            requireBinding().tvNum.setText("0/500")
        } else {
            requireBinding().tvNum.setText(requireBinding().etContent.getText().length.toString() + "/500")
        }
        //激活按钮
        updateSubmitState()
    }

    /**
     * Returns the page name used by the analytics calls.
     */
    override fun getUploadUrl(): String {
        return pageName
    }

    /**
     * 列表子项点击
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Both the add tile and an image open the same permission check, which then calls
        // requestStoragePermission.
        if (view.id == R.id.ll_add || view.id == R.id.iv) { //添加商品图
            setPageSeed(pageName, "edit_photo")
            val permList: MutableList<String> = ArrayList()
            permList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            PermissionHelper.checkPermissionsAndRun(
                this@PublishDesignActivity,
                "“绘享”想访问您的相册",
                "为了获取您的定制素材，更换头像，需要访问本地相册；若拒绝将无法正常使用",
                permList
            ) {
                requestStoragePermission()
            }
        }

        if (view.id == R.id.iv_delete) { //删除
            // Removing the same index from both lists depends on the placeholder being last in
            // picList.
            selectedMedia.removeAt(position)
            picList.removeAt(position)
            // With 9 images there was no placeholder, so going from 9 to 8 needs one; with fewer,
            // the existing placeholder stays.
            if (selectedMedia.size == 8) {
                addPicPlaceholder()
            }
            adapter.notifyDataSetChanged()
            updateSubmitState()
        }
        if (view.id == R.id.ll_product_add){
            setPageSeed(pageName, "edit_product")
            // Tells the dialog whether the list already holds a type 1 or a type 2 item.
            val addBlank = productList.any { it?.type == 1 }
            val addNormal = productList.any { it?.type == 2 }
            val dialog = AddProductDialog.newInstance(addNormal, addBlank)
            dialog.show(supportFragmentManager,"AddProductDialog")
            // reloadProducts reads getShareModel().selectedItems, so the confirmed choice appears
            // once it is in that model.
            dialog.onConfirm = {
               reloadProducts()
            }
        }
    }

    fun getPageName(): String = pageName

    fun getPicAdapter(): PublishAddPicAdapter = picAdapterLazy

    fun getProductAdapter(): PublishAddProductAdapter = productAdapterLazy

    fun getShareModel(): ShareSelectModel = shareModelLazy

    fun getKeyboardHelper(): KeyboardHeightObserver = keyboardHelperLazy
    @SuppressLint("ClickableViewAccessibility")
    override fun onBackPressed() {
        requireBinding().etTitle.setOnTouchListener(null)
        requireBinding().etContent.setOnTouchListener(null)
        // Both share-model values must already be set, since they are read with !!; onViewReady
        // restores them from a draft.
        val savePublishMo = SavePublishMo(
            selectedMedia,
            getShareModel().selectedItems.value!!,
            requireBinding().etTitle.text.toString(),
            requireBinding().etContent.text.toString(),
            getShareModel().selectedItemIds.value!!
            )

        // Serialized with Gson and parsed back into SavePublishMo by onViewReady.
        PrefsHelper.putValue("SavePublishMo", Gson().toJson(savePublishMo))
        super.onBackPressed()
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the layout listener that setupKeyboardListener relies on.
        getKeyboardHelper().removeLayoutListener()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewReady() {
        super.onViewReady()
        requireBinding().ivBack.setDebouncedClickListener {
            onBackPressed()
        }
        requireBinding().root.setDebouncedClickListener {
            hideKeyboard(requireBinding().etContent)
        }
        // Sends selectedMedia, not picList, so the placeholder is never uploaded; the design
        // folder may be null.
        requireBinding().tvPublish.setDebouncedClickListener {
            setPageSeed(getPageName(), "edit_succ")
            showLoading()
                viewModel.compressAndPublish(
                    selectedMedia,
                    getShareModel().selectedItems.value,
                    requireBinding().etTitle.getText().toString(),
                    requireBinding().etContent.getText().toString(),
                    blankChecked,
                    getDesignDir(this))
        }
        // The icon is chosen from the state before the toggle, then the flag is flipped.
        requireBinding().llCheck.setDebouncedClickListener {
            if (blankChecked){
                requireBinding().ivCheck.setImageResource(R.drawable.ic_blank_uncheck);
            }else{
                requireBinding().ivCheck.setImageResource(R.drawable.ic_balnk_check);
            }

            blankChecked= !blankChecked;
        }
        // These watchers are attached before the draft is restored, so the setText calls below
        // also update the counter and button.
        requireBinding().etContent.addTextWatcher {
                setAfterTextChangedListener {
                    updateWordCount()
                }

        }
        requireBinding().etTitle.addTextWatcher {
            setAfterTextChangedListener {
                updateWordCount()
            }
        }


        // Returning false lets the EditText still handle the touch; only ACTION_DOWN is logged.
        requireBinding().etContent.setOnTouchListener(object :View.OnTouchListener{
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event != null) {
                    if (event.action==MotionEvent.ACTION_DOWN) {
                        setPageExtra(getPageName(), "edit_introduce")
                    }
                }
                return false
            }

        })

        requireBinding().etTitle.setOnTouchListener(object :View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event != null) {
                    if (event.action==MotionEvent.ACTION_DOWN) {
                        setPageExtra(getPageName(), "edit_title")
                    }
                }
                return false
            }

        })
        // Clicks on these child views go to onItemChildClick, which tells them apart by view id.
        getPicAdapter().addChildClickViewIds(R.id.ll_add, R.id.iv,R.id.iv_delete )
        getPicAdapter().setOnItemChildClickListener(this)
        getProductAdapter().addChildClickViewIds(R.id.ll_product_add )
        getProductAdapter().setOnItemChildClickListener(this)
        // A stored draft refills both lists, the share model and the text fields; if the draft
        // fails to parse it is cleared, so the screen opens empty.
        val store = PrefsHelper.getString("SavePublishMo", "")
        if (!TextUtils.isEmpty(store)) {
            try {
                val savePublishMo = Gson().fromJson(store, SavePublishMo::class.java)
                // Reassigning is safe here because the adapter holds picList, not selectedMedia.
                selectedMedia = savePublishMo.realAddList.toMutableList()
                picList.addAll(selectedMedia)
                productList.addAll(savePublishMo.productlist)
                // The share model is restored too, because reloadProducts, updateSubmitState and
                // onBackPressed read from it.
                getShareModel().selectedItems.value = savePublishMo.productlist.toMutableList()
                getShareModel().selectedItemIds.value = savePublishMo.selectId.toMutableList()
                requireBinding().etTitle.setText(savePublishMo.title)
                requireBinding().etContent.setText(savePublishMo.body)
            } catch (e: Exception) {
                PrefsHelper.putValue("SavePublishMo", "")
            }

        } else {
            // With no draft, image files left in the design folder are deleted.
            PictureCacheManager.deleteCacheDirFile(getDesignDir(this)?.absolutePath)
        }
        // Placeholders are added only after the restore so they end up last; each call also
        // re-checks the button, so a full draft can enable Publish at once.
        addPicPlaceholder()
        addProductPlaceholder()
        val layoutManager = LinearLayoutManager(this)
        layoutManager.setOrientation(RecyclerView.HORIZONTAL)
        requireBinding().rvPic.setLayoutManager(layoutManager)
        requireBinding().rvPic.setAdapter(getPicAdapter())
        val layoutManager2 = LinearLayoutManager(this)
        layoutManager2.setOrientation(RecyclerView.HORIZONTAL)
        requireBinding().rvProduct.setLayoutManager(layoutManager2)
        requireBinding().rvProduct.setAdapter(getProductAdapter())
        setupKeyboardListener()
        // Observers are registered last, after the adapters and listeners are set up.
        observeLiveData()
    }
}
