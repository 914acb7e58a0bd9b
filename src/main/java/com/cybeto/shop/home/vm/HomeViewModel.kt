/*
 * Loads home tab and notice data through HomeRepository in launchOnIO coroutines and publishes the
 * results with postValue, with failures going to errorLiveData. The notice list pages through
 * noticePage, noticeRequestId and noticeLoading, which are read and written only inside
 * synchronized(this), both when a request starts and when its reply arrives on the IO side.
 */
package com.cybeto.shop.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cybeto.common.lifecycle.BaseKtxViewModel
import com.cybeto.common.model.doFailure
import com.cybeto.common.model.doSuccess
import com.cybeto.common.model.main.HomeBaseInfo
import com.cybeto.common.model.main.HomeDesignListMo
import com.cybeto.common.model.mine.WaterMultiMo
import com.cybeto.shop.home.bean.NoticeBase

class HomeViewModel(private val homeRepository: HomeRepository) : BaseKtxViewModel() {

    private val homeBaseInfo = MutableLiveData<HomeBaseInfo>()
    val readMessageCount = MutableLiveData<Int>()
    val homeList = MutableLiveData<HomeDesignListMo>()
    val noticeList = MutableLiveData<NoticeBase>()
    val likeNotice = MutableLiveData<NoticeBase>()

    /**
     * Next page of loadNotices; a refresh starts again from 1.
     */
    private var noticePage = 1

    /**
     * Id of the latest notice request; a reply to an older one is dropped.
     */
    private var noticeRequestId = 0
    private var noticeLoading = false

    fun getHomeBaseInfo(): LiveData<HomeBaseInfo> = homeBaseInfo

    fun loadHomeBaseInfo() {
        launchOnIO {
            // A successful reply with null info posts nothing, so observers keep the previous
            // value.
            homeRepository.getHomeBaseInfo()
                .doSuccess { it?.let { info -> homeBaseInfo.postValue(info) } }
                .doFailure { errorLiveData.postValue(it) }
        }
    }

    fun loadReadMessage() {
        launchOnIO {
            // There is no doFailure here, so a failed unread-count request is silent.
            homeRepository.getReadMessage()
                .doSuccess { readMessageCount.postValue(it.messageSum) }
        }
    }

    /**
     * Each row of items becomes one waterfall item: a banner row, a custom show (type 1) or a work
     * (type 2); PostNavigator opens a post by that type.
     */
    fun loadHomeList(cursor: String?, size: Int, categoryId: String?) {
        launchOnIO {
            homeRepository.getHomeList(cursor, size, categoryId)
                .doSuccess { mo ->
                    val waterItems = mutableListOf<WaterMultiMo>()
                    mo.items.forEach { item ->
                        val banner = item.bannerDetail
                        val customShow = item.customShowDetail
                        val work = item.workDetail
                        // The first non-null detail wins, in this order: a row with both a banner
                        // and a work adds only the banner, and a row with none is skipped.
                        when {
                            banner != null -> waterItems.add(banner)
                            customShow != null -> waterItems.add(customShow.also { it.type = 1 })
                            work != null -> waterItems.add(work.also { it.type = 2 })
                        }
                    }
                    mo.realWaterItems = waterItems
                    homeList.postValue(mo)
                }
                .doFailure { errorLiveData.postValue(it) }
        }
    }

    fun loadNotices(messageType: Int, sceneType: Int, refresh: Boolean = false) {
        val requestId: Int
        val page: Int
        // Page and id are taken under the lock so that the request and its reply agree. A refresh
        // supersedes any load in flight; otherwise a second call while loading returns at once.
        // Example: page 1 loads (id 1, next page 2); loading page 2 gets id 2; a refresh then gets
        // id 3 with page 1, so the reply for id 2 is dropped.
        synchronized(this) {
            if (refresh) {
                noticePage = 1
            } else if (noticeLoading) {
                return
            }
            requestId = ++noticeRequestId
            page = noticePage
            noticeLoading = true
        }
        launchOnIO {
            homeRepository.getNoticeData(messageType, sceneType, page)
                .doSuccess {
                    synchronized(this@HomeViewModel) {
                        if (requestId == noticeRequestId) {
                            noticePage = page + 1
                            noticeLoading = false
                            noticeList.postValue(it)
                        }
                    }
                }
                .doFailure {
                    synchronized(this@HomeViewModel) {
                        if (requestId == noticeRequestId) {
                            noticeLoading = false
                        }
                    }
                    // The error is posted even for a superseded request.
                    errorLiveData.postValue(it)
                }
        }
    }

    /**
     * The like summary of the letters page: first page of the like notices (messageType 1).
     */
    fun loadLikeNotice() {
        launchOnIO {
            // This is its own request and leaves noticePage and the loading flag untouched.
            homeRepository.getNoticeData(1, 0, 1)
                .doSuccess { likeNotice.postValue(it) }
                .doFailure { errorLiveData.postValue(it) }
        }
    }
}
