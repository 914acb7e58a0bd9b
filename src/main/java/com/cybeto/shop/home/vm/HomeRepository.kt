/*
 * Home screen network calls. Two Retrofit services are created once per repository from the shared
 * RetrofitHolder client. Each suspend method hands its request to BaseRepository's executeHttp,
 * which returns a CommonResult.
 */
package com.cybeto.shop.home.vm

import android.text.TextUtils
import android.util.ArrayMap
import com.cybeto.common.api.CommunityApi
import com.cybeto.common.lifecycle.BaseRepository
import com.cybeto.common.model.CommonResult
import com.cybeto.common.model.main.HomeBaseInfo
import com.cybeto.common.model.main.HomeDesignListMo
import com.cybeto.common.net.RetrofitHolder
import com.cybeto.shop.home.bean.NoticeBase
import com.cybeto.shop.home.bean.ReadMessage

class HomeRepository : BaseRepository() {

    private val api = RetrofitHolder.retrofit.create(HomeApiService::class.java)
    private val commonService = RetrofitHolder.retrofit.create(CommunityApi::class.java)

    suspend fun getHomeBaseInfo(): CommonResult<HomeBaseInfo?> = executeHttp {
        api.getHomeBaseInfo()
    }

    /**
     * 首页列表
     */
    suspend fun getHomeList(cursor: String?, size: Int, categoryId: String?): CommonResult<HomeDesignListMo> {
        // Cursor and categoryId are added only when they are non-empty, so null or blank values
        // are left out of the request instead of being sent as empty strings. Size is always sent.
        val params = ArrayMap<String, Any>()
        if (!TextUtils.isEmpty(cursor)) {
            params["cursor"] = cursor!!
        }
        if (!TextUtils.isEmpty(categoryId)) {
            params["categoryId"] = categoryId!!
        }
        params["size"] = size
        return executeHttp {
            api.getHomeDesignList(params)
        }
    }

    /**
     * 消息列表
     */
    suspend fun getNoticeData(messageType: Int, sceneType: Int, page: Int): CommonResult<NoticeBase> = executeHttp {
        // Page size is fixed at 20, so callers choose only the page number.
        api.getNotices(messageType, sceneType, page, 20)
    }

    /**
     * 获取消息红点
     */
    suspend fun getReadMessage(): CommonResult<ReadMessage> = executeHttp {
        api.getReadMessage()
    }

    /**
     * 获取API服务
     */
    fun getApi(): HomeApiService = api
}
