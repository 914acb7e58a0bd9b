/*
 * ViewModel base that runs a block on the IO dispatcher in viewModelScope. Any Exception the block
 * throws is caught and published through errorLiveData instead of escaping the coroutine.
 */
package com.cybeto.common.lifecycle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @Description:协程异常捕获封装
 */
open class BaseKtxViewModel : BaseLifecycleViewModel() {


    /**
     * 错误信息LiveData
     */
    var errorLiveData = MutableLiveData<Throwable>()
        /**
         * Only this class can replace the LiveData; observers can only read it.
         */
        private set


    /**
     * 启动协程
     * @param block 协程代码块
     */
    fun <T> launchOnIO(block: suspend CoroutineScope.() -> T) {

        viewModelScope.launch(Dispatchers.IO) {
            try {
                block.invoke(this)
            } catch (e: Exception) {
                // postValue is used because this runs on an IO thread. If several errors are
                // posted before delivery, observers see only the latest.
                errorLiveData.postValue(e)
            }
        }

    }

}
