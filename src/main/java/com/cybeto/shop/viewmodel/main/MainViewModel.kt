/*
 * Fetches the app's init data on request and spreads the result: it configures the shared
 * SearchRedirectConfig singleton, then posts the upgrade part and the whole model to two LiveData
 * that screens observe. The Rx subscription goes to the base class's addDisposable.
 */
package com.cybeto.shop.viewmodel.main

import androidx.lifecycle.MutableLiveData
import com.cybeto.common.api.ApiService
import com.cybeto.common.lifecycle.BaseLifecycleViewModel
import com.cybeto.common.model.AppUpdateModel
import com.cybeto.common.model.CommonInitMo
import com.cybeto.common.model.CommonResult
import com.cybeto.common.net.ResultObserver
import com.cybeto.common.net.RetrofitHolder
import com.cybeto.common.net.RxUtils
import com.cybeto.common.utils.SearchRedirectConfig

class MainViewModel: BaseLifecycleViewModel() {
    private var commonInitLiveData = MutableLiveData<CommonInitMo>()
    private var appUpdateLiveData = MutableLiveData<AppUpdateModel>()

    fun getAppUpdateLiveData(): MutableLiveData<AppUpdateModel> {
        return appUpdateLiveData
    }

    fun getCommonInitLiveData(): MutableLiveData<CommonInitMo> {
        return commonInitLiveData
    }

    /**
     * 初始化请求
     */
    fun requestCommonInit() {
        // Only successful results reach handleData, and errors are swallowed, so neither LiveData
        // gets a value when the request fails.
        val disposable = RetrofitHolder.getRetrofit()
                .create(ApiService::class.java)
                .appInit
                .compose(RxUtils.schedulersTransformer())
                .subscribeWith(object : ResultObserver<CommonResult<CommonInitMo>>() {
                    override fun handleData(result: CommonResult<CommonInitMo>) {
                        SearchRedirectConfig.getInstance().enabled = true
                        SearchRedirectConfig.getInstance().redirectMap = result.model.searchWordRedirectMap
                        SearchRedirectConfig.getInstance().paused = result.model.isPhoneUser
                        // This runs after the three fields above are written, so isRedirectAllowed
                        // is asked after this response's values are stored. searchMode is set to
                        // the inverse of its answer.
                        SearchRedirectConfig.getInstance().searchMode = !SearchRedirectConfig.getInstance().isRedirectAllowed()

                        // postValue works from any thread. The upgrade model is posted before the
                        // full init model.
                        appUpdateLiveData.postValue(result.model.appUpgrade)
                        commonInitLiveData.postValue(result.model)

                    }

                    override fun handleError(t: Throwable) {
                    }
                })
        addDisposable(disposable)
    }
}
