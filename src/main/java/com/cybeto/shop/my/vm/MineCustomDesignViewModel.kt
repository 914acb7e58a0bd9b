/*
 * Backs a user's profile and publishing screens. The load methods fetch posts, published products,
 * works and user info from MineCustomDesignRepository inside launchOnIO, then post each result to
 * its LiveData. Publishing and feedback first compress the picked media with Luban, then upload
 * the attachments and submit, with the outcome posted to postId or error. Load failures go to the
 * inherited errorLiveData, while compression, upload and submit failures go to error.
 */
package com.cybeto.shop.my.vm

import androidx.lifecycle.MutableLiveData
import com.luck.picture.lib.compress.Luban
import com.luck.picture.lib.compress.OnCompressListener
import com.luck.picture.lib.entity.LocalMedia
import com.cybeto.common.lifecycle.BaseKtxViewModel
import com.cybeto.common.model.mine.MineInfoMo
import com.cybeto.common.model.mine.MinePostItemMo
import com.cybeto.common.model.mine.MinePostListMo
import com.cybeto.common.model.mine.PublishProductItemMo
import com.cybeto.common.model.mine.PublishProductListMo
import com.cybeto.common.utils.ActivityStack
import com.cybeto.shop.analytics.reportMediaUploadError
import java.io.File

class MineCustomDesignViewModel(private val mineRepository: MineCustomDesignRepository) : BaseKtxViewModel() {
    val  publishProducts: MutableLiveData<PublishProductListMo> = MutableLiveData()
    val  mineInfo: MutableLiveData<MineInfoMo> = MutableLiveData()
    val  error = MutableLiveData<Throwable>()
    val postId = MutableLiveData<String>()
    val postList = MutableLiveData<MinePostListMo>()

    /**
     * A null userId is sent as an empty string. The success check and the errorThrowable check run
     * independently, each posting to its own LiveData.
     */
    fun loadPostList(type: Int, userId: String?, page: Int, pageSize: Int) {
        launchOnIO {
            val result = mineRepository.getPostList(type, userId ?: "", page, pageSize)
            if (result.isSuccess) {
                postList.postValue(result.model)
            }
            result.errorThrowable?.let {
                errorLiveData.postValue(it)
            }
        }
    }

    fun loadPublishProductList() {
        launchOnIO {
            val result = mineRepository.getPublishProductList()
            if (result.isSuccess) {
                publishProducts.postValue(result.model)
            }
            result.errorThrowable?.let {
                errorLiveData.postValue(it)
            }
        }
    }

    /**
     * This shares publishProducts with loadPublishProductList, so whichever call finishes last
     * sets the observed list. A null cursor becomes an empty string.
     */
    fun getPublishWorksList(cursor: String?) {
        launchOnIO {
            val result = mineRepository.getPublishWorksList(cursor ?: "")
            if (result.isSuccess) {
                publishProducts.postValue(result.model)
            }
            result.errorThrowable?.let {
                errorLiveData.postValue(it)
            }
        }
    }

    fun getUserInfo(userId: String?) {
        launchOnIO {
            val result = mineRepository.getUserInfo(userId ?: "")
            if (result.isSuccess) {
                mineInfo.postValue(result.model)
            }
            result.errorThrowable?.let {
                errorLiveData.postValue(it)
            }
        }
    }

    /**
     * Compression runs even when realAddList is empty. Luban's onSuccess passes the compressed
     * media to realPublishCustomWord, and the final result arrives on postId or error.
     */
    fun compressAndPublish(realAddList: MutableList<LocalMedia>, selectList: MutableList<PublishProductItemMo>?, title: String, content: String, acceptWorkPrivacy: Boolean, cacheDir: File?) {
        // A null cacheDir gives an empty target directory path.
        val targetDir = (cacheDir?.absolutePath ?: "")
        reportMediaUploadError("0", "开始上传")
        Luban.with(ActivityStack.getInstance().topActivity)
            .loadMediaData<Any>(realAddList)
            .setTargetDir(targetDir)
            .isAutoRotating(true).setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(list: MutableList<LocalMedia>) {
                    realPublishCustomWord(list, selectList, title, content, acceptWorkPrivacy)
                }

                // A compression failure is reported to analytics and posted to error, and no
                // upload is attempted.
                override fun onError(e: Throwable) {
                    reportMediaUploadError("3", "压缩失败")
                    error.postValue(e)
                }

            }).launch()
    }

    fun compressAndFeedBack(realAddList: List<LocalMedia>, content: String, mobile: String) {
        // With no media, the Luban step is skipped and feedback is submitted directly with the
        // empty list.
        if (realAddList.size ==0) {
            realFeedBack(realAddList,content,mobile)
        } else {
            Luban.with(ActivityStack.getInstance().topActivity)
                .loadMediaData<Any>(realAddList)
                .isAutoRotating(true).setCompressListener(object : OnCompressListener{
                    override fun onStart() {
                    }

                    override fun onSuccess(list: MutableList<LocalMedia>) {
                        realFeedBack(list, content, mobile);
                    }

                    override fun onError(e: Throwable) {
                        error.postValue(e)
                    }

                }).launch()
        }
    }

    /**
     * Uploads the attachments before submitting. A non-empty input whose upload returns nothing
     * counts as a failure: 3 images with an empty upload result posts IllegalStateException and
     * skips feedBack, while 0 images goes on to feedBack.
     */
    fun realFeedBack(realAddList: List<LocalMedia> , content: String, mobile: String) {
        launchOnIO {
            val uploadAttachments = mineRepository.uploadAttachments(realAddList)
            if (realAddList.isNotEmpty() && uploadAttachments.isEmpty()) {
                error.postValue(IllegalStateException("上传失败"))
                return@launchOnIO
            }
            val result =  mineRepository.feedBack(uploadAttachments, content, mobile)
            if (result.isSuccess) {
                // Success posts the fixed marker "1" rather than a value taken from the result.
                postId.postValue("1")
            }
            result.errorThrowable?.let {
                error.postValue(it)
            }
        }

    }

    /**
     * Applies the same upload guard as realFeedBack, then publishes the uploaded attachments
     * together with the selected products, title, content and privacy flag.
     */
    fun realPublishCustomWord(realAddList: List<LocalMedia>, selectItemList: List<PublishProductItemMo>?, title: String, content: String, workPrivacy: Boolean) {
        launchOnIO {
            val uploadAttachments = mineRepository.uploadAttachments(realAddList)
            if (realAddList.isNotEmpty() && uploadAttachments.isEmpty()) {
                error.postValue(IllegalStateException("上传失败"))
                return@launchOnIO
            }
            val result =  mineRepository.publishCustomShow(uploadAttachments, selectItemList, title, content, workPrivacy)
            if (result.isSuccess) {
                // A null postId in the model is posted as an empty string, so observers are still
                // told of the success.
                postId.postValue(result.model.postId ?: "")
            }
            result.errorThrowable?.let {
                error.postValue(it)
            }
        }

    }
}
