/*
 * Wraps the user, custom-show, feedback and post-list API calls in suspend functions that each go
 * through executeHttp, and adds an image upload step to OSS. For a publish, uploadAttachments is
 * called first and returns attachments that carry OSS object keys. Those attachments are then
 * passed to publishCustomShow or feedBack. The Retrofit services are created once per repository
 * instance and reused by every call.
 */
package com.cybeto.shop.my.vm

import android.text.TextUtils
import android.util.ArrayMap
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.luck.picture.lib.entity.LocalMedia
import com.cybeto.common.api.CommunityApi
import com.cybeto.common.lifecycle.BaseRepository
import com.cybeto.common.model.CommonResult
import com.cybeto.common.model.mine.CustomShowAttachmentsMo
import com.cybeto.common.model.mine.CustomShowRelativesMo
import com.cybeto.common.model.mine.MinePostItemMo
import com.cybeto.common.model.mine.PublishCustomShowMo
import com.cybeto.common.model.mine.PublishProductItemMo
import com.cybeto.common.model.mine.PublishProductListMo
import com.cybeto.common.net.RequestBodies
import com.cybeto.common.net.RetrofitHolder
import com.cybeto.common.utils.ActivityStack
import com.cybeto.common.utils.OssManager
import com.cybeto.shop.analytics.reportMediaUploadError
import com.cybeto.shop.my.MineApi
import java.util.UUID

class MineCustomDesignRepository : BaseRepository() {
    val mineApiService = RetrofitHolder.retrofit.create(MineApi::class.java)
    private val commonService = RetrofitHolder.retrofit.create(CommunityApi::class.java)

    /**
     * 定制秀 用户个人信息
     */
    suspend fun getUserInfo(userId: String) = executeHttp {
        mineApiService.getUserInfo(userId)
    }

    /**
     * 定制秀 上传附件
     */
    suspend fun uploadAttachments(localMedias: List<LocalMedia>): List<CustomShowAttachmentsMo> {
        val attachments = mutableListOf<CustomShowAttachmentsMo>()
        val activity = ActivityStack.getInstance().topActivity
        // One OSS client is built from the current top activity with the "personal" configuration
        // and is shared by every upload in the loop.
        val ossClient = OssManager.getInstance().createOssClient(activity, "personal")
        for ((index, localMedia) in localMedias.withIndex()) {
            // 上传到oss
            val childFileName = OssManager.getInstance().path + UUID.randomUUID().toString() + ".jpg"
            // The file that is sent is the media's compressed path, not its original path.
            val request = PutObjectRequest(OssManager.getInstance().bucketName, childFileName, localMedia.compressPath)
            try {
                ossClient.putObject(request)
                OssManager.getInstance().getObjectUrl(childFileName)
                // 使用oss的objectKey
                val data = CustomShowAttachmentsMo(
                    childFileName,
                    index + 1,
                    localMedia.width,
                    localMedia.height,
                    OssManager.getInstance().bucketName
                )
                // The order is 1-based, so the third picked item gets order 3, and the stored url
                // field holds the object key rather than a full URL.
                attachments.add(data)
            } catch (clientException: ClientException) {
                reportMediaUploadError("1", clientException.toString())
                // Any failure stops the whole batch and returns an empty list, dropping items
                // already uploaded, so an empty result looks the same as empty input.
                return mutableListOf()
            } catch (serviceException: ServiceException) {
                reportMediaUploadError("1", serviceException.toString())
                return mutableListOf()
            } catch (e: Exception) {
                reportMediaUploadError("1", e.toString())
                return mutableListOf()
            }
        }
        return attachments
    }

    /**
     * 定制秀 发布
     */
    suspend fun publishCustomShow(
        attachments: List<CustomShowAttachmentsMo>,
        relativeProductData: List<PublishProductItemMo?>?,
        title: String, content: String, workPrivacy: Boolean): CommonResult<MinePostItemMo> {
        // The title is set only when it is non-empty, otherwise the model's default value stays.
        val data = PublishCustomShowMo()
        data.attachments = attachments
        if (title.isNotEmpty()) {
            data.title = title
        }
        data.body = content
        // The boolean privacy flag is sent as 1 for private and 0 otherwise.
        data.workPrivacy = if (workPrivacy) 1 else 0
        val relatives = mutableListOf<CustomShowRelativesMo>()
        // Item type 2 maps to relative code "3" and type 1 maps to "2", while null items and any
        // other type are skipped, so a null list gives empty relatives.
        relativeProductData?.forEach {
            if (it != null && it.type == 2) {
                relatives.add(CustomShowRelativesMo(it.itemId,"3"))
            } else if (it != null && it.type == 1) {
                relatives.add(CustomShowRelativesMo(it.itemId,"2"))
            }
        }
        data.relatives = relatives
        return executeHttp {
            mineApiService.postCustomShow(data)
        }
    }

    /**
     * 获取定制秀 待发布的作品列表
     */
    suspend fun getPublishWorksList(cursor: String): CommonResult<PublishProductListMo> {
        val parameters = ArrayMap<String, Any>()
        // An empty cursor is left out, so the first-page request has no cursor parameter at all.
        cursor.let {
            if (it.isNotEmpty()) {
                parameters["cursor"] = it
            }
        }
        return executeHttp {
            mineApiService.getCustomShowWorks(parameters)
        }
    }

    /**
     * 获取定制秀 待发布的定制项目列表
     */
    suspend fun getPublishProductList() = executeHttp {
        mineApiService.getCustomShowProducts()
    }

    /**
     * 意见反馈
     */
    suspend fun feedBack(attachments: List<CustomShowAttachmentsMo>, description: String, mobile: String): CommonResult<Any> {
        val parameters = ArrayMap<String, Any>()
        val imgs = mutableListOf<String>()
        // Attachments hold OSS object keys; feedback sends them resolved through getObjectUrl.
        for (atta in attachments) {
            imgs.add(OssManager.getInstance().getObjectUrl(atta.url))
        }
        // Each field is added only when it is non-empty, so with no images, description or mobile
        // the JSON body is an empty object.
        if (imgs.isNotEmpty()) {
            parameters["images"] = imgs
        }
        if (!TextUtils.isEmpty(description)) {
            parameters["description"] = description
        }
        if (mobile.isNotEmpty()) {
            parameters["mobile"] = mobile
        }
        return executeHttp {
            mineApiService.postFeedback(RequestBodies.createJsonBody(parameters))
        }
    }

    /**
     * 按类型分页获取发布列表
     */
    suspend fun getPostList(tabType: Int, userId: String, page: Int, pageSize: Int) = executeHttp {
        // Type, page and pageSize are always sent, while userId is added only when non-empty;
        // TextUtils.isEmpty also treats null as empty.
        val parameters = ArrayMap<String, Any>()
        parameters["type"] = tabType
        if (!TextUtils.isEmpty(userId)) {
            parameters["userId"] = userId
        }
        parameters["page"] = page
        parameters["pageSize"] = pageSize
        mineApiService.getPostList(parameters)
    }
}
