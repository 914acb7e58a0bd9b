/*
 * Backs the common view model with two operations. The first sends a like request as a JSON body
 * through the Retrofit community API. The second is a blocking image upload to OSS. The upload
 * picks a local file path, stores the file under a random name, and turns success or failure into
 * a result object instead of throwing, so callers can run several uploads side by side and collect
 * each outcome.
 */
package com.cybeto.common.vm

import android.util.Log

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.SdkVersionUtils
import com.cybeto.common.api.CommunityApi
import com.cybeto.common.lifecycle.BaseRepository
import com.cybeto.common.model.CommonResult
import com.cybeto.common.model.WebUpPhotoDataMo
import com.cybeto.common.model.WebUpPhotoMo
import com.cybeto.common.model.mine.MinePostLikeMo
import com.cybeto.common.net.RequestBodies
import com.cybeto.common.net.RetrofitHolder
import com.cybeto.common.utils.ActivityStack
import com.cybeto.common.utils.OssManager
import com.cybeto.shop.analytics.reportMediaUploadError

import okhttp3.RequestBody

import java.util.UUID

class CommonRepository : BaseRepository() {

    val service: CommunityApi = RetrofitHolder.retrofit.create(CommunityApi::class.java)


    suspend fun postLike(postId: String, isLike: Boolean): CommonResult<MinePostLikeMo> = executeHttp {
        val requestBody: RequestBody = RequestBodies.createJsonBody(
            mapOf(
                "postId" to postId,
                "isLike" to isLike
            )
        )
        service.likePost(requestBody)
    }



    /**
     * 上传单张图片
     */
    fun uploadImage(media: LocalMedia, i: Int, scene: String): WebUpPhotoMo {
        val mo = WebUpPhotoMo()
        val dataMo = WebUpPhotoDataMo()
        // The status stays progress on both success and failure, and idx records the media
        // position so callers can match results to items.
        mo.status = "progress"
        dataMo.idx = i
        val activity = ActivityStack.getInstance().topActivity
        val oss = OssManager.getInstance().createOssClient(activity, scene)
        var path: String?
        path = if (media.isCompressed && media.compressPath != null) {
            media.compressPath
        } else {
            // 裁剪过
            if (media.isCut && media.cutPath != null) {
                media.cutPath
            } else {
                // 原图
                if (SdkVersionUtils.checkedAndroid_Q()) {
                    media.androidQToPath
                } else {
                    media.path
                }
            }
        }
        // The key is the configured prefix plus a random UUID, so each upload gets a fresh object
        // name.
        val url = OssManager.getInstance().path + UUID.randomUUID() + ".jpg"
        val put = PutObjectRequest(
            OssManager.getInstance().bucketName,
            url,
            path
        )
        try {
            // putObject is synchronous, so this method must run off the main thread.
            oss?.putObject(put)
            val avatarUrl = OssManager.getInstance().getObjectUrl(url)
            Log.e("dev", "avatar==" + avatarUrl)
            dataMo.succ = 1
            dataMo.url = avatarUrl
        } catch (b: ClientException) {
            reportMediaUploadError("1", b.toString())
            dataMo.succ = 0
            dataMo.errStr = b.message
        } catch (fc: ServiceException) {
            dataMo.succ = 0
            dataMo.errStr = fc.message
            val string = fc.toString()
            reportMediaUploadError("1", string)
        } catch (ex: Exception) {
            dataMo.succ = 0
            dataMo.errStr = ex.message
            reportMediaUploadError("1", ex.toString())
        }
        mo.data = dataMo
        return mo
    }
}
