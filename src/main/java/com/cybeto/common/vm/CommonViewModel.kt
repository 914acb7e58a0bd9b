/*
 * Drives likes and batch image uploads on an IO coroutine. postLike publishes only successful
 * results to postLikeLiveData. startUpload first sends a start payload and then hands off to
 * uploadImage. uploadImage launches one upload per media item and forwards each result as
 * progress. It then completes the bridge handler with the combined list.
 */
package com.cybeto.common.vm

import androidx.lifecycle.MutableLiveData

import com.luck.picture.lib.entity.LocalMedia
import com.cybeto.common.lifecycle.BaseKtxViewModel
import com.cybeto.common.model.WebUpPhotoDataMo
import com.cybeto.common.model.doSuccess
import com.cybeto.common.model.endUpload
import com.cybeto.common.model.mine.MinePostLikeMo
import com.cybeto.common.net.JsonUtils
import com.cybeto.shop.analytics.reportMediaUploadError
import kotlinx.coroutines.async
import wendu.dsbridge.CompletionHandler

class CommonViewModel(private val mineRepository: CommonRepository) : BaseKtxViewModel() {

    val postLikeLiveData = MutableLiveData<MinePostLikeMo>()

    private val likeStateLiveData = MutableLiveData<Boolean>()

    fun postLike(postId: String, isLike: Boolean) {
        launchOnIO {
            val result = mineRepository.postLike(postId, isLike)
            result.doSuccess {
                postLikeLiveData.postValue(it)
            }
        }
    }

    fun uploadImage(
        mediaList: MutableList<LocalMedia>,
        compress: Boolean, upLoadProgress: (Int) -> Unit,
        handler: CompletionHandler<String>,
        scene: String) {
        // 并发上传每张图片，再按顺序回传各自的结果
        launchOnIO {
            val list = mutableListOf<WebUpPhotoDataMo>()
            // All uploads start at once, but awaiting in index order makes progress arrive in list
            // order even when a later upload finishes first.
            val async = (mediaList.indices).map { index ->
                async {
                    mineRepository.uploadImage(mediaList[index], index, scene)
                }
            }
            async.forEach {
                val moTemp = it.await()
                // An item without data is left out of the final list, yet it is still sent as
                // progress.
                moTemp.data?.let { list.add(it) }
                handler.setProgressData(JsonUtils.toJson(moTemp))
            }
            val endUpload = endUpload(list)
            handler.complete(endUpload)
            // upLoadProgress is called once with 1, only after the handler has completed.
            upLoadProgress(1)
        }
    }

    /**
     * 上传图片
     */
    fun startUpload(
        mediaList: MutableList<LocalMedia>,
        compress: Boolean,
        handler: CompletionHandler<String>,
        scene: String,
        upLoadProgress: (Int) -> Unit) {
        handler.setProgressData(com.cybeto.common.model.startUpload(mediaList.size))
        // This start marker uses code 0 in the same report that the repository uses with code 1
        // for failures.
        reportMediaUploadError("0", "开始上传")
        uploadImage(mediaList, compress, upLoadProgress, handler, scene)
    }
}
