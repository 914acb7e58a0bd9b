/*
 * Exposes order operations (paging the list, loading one order's detail, confirming receipt,
 * cancelling, deleting and sending a reminder) as suspend functions. Each one makes a single call
 * on an OrderApi built from the shared Retrofit instance and wraps it in the inherited
 * executeHttp, so callers always get back a CommonResult.
 */
package com.cybeto.shop.mall.vm

import android.text.TextUtils
import android.util.ArrayMap
import com.cybeto.common.lifecycle.BaseRepository
import com.cybeto.common.model.CommonResult
import com.cybeto.common.net.RetrofitHolder
import com.cybeto.shop.mall.bean.OrderBean
import com.cybeto.shop.mall.bean.OrderDetailBean

class OrderRepository : BaseRepository() {

    private val orderApi: OrderApi = RetrofitHolder.retrofit.create(OrderApi::class.java)

    suspend fun orderList(lastOrderId: String?, mark: String?): CommonResult<OrderBean> {
        return executeHttp {
            // A parameter is added only when it is non-null and non-empty. So a call with both
            // values null or empty sends an empty map, not blank keys.
            val params = ArrayMap<String,Any>()
            if (!TextUtils.isEmpty(lastOrderId)){
                params["lastOrderId"] = lastOrderId
            }
            if (!TextUtils.isEmpty(mark)){
                params["mark"] = mark
            }
            orderApi.getOrders(params)
        }
    }

    /**
     * The orderId is handed to the API exactly as given, null included, with no check at this
     * layer.
     */
    suspend fun orderDetail(orderId:String?): CommonResult<OrderDetailBean> {
        return executeHttp {
            orderApi.getOrderDetail(orderId)
        }
    }

    suspend fun confirmReceived(orderId:String?): CommonResult<Any> {
        return executeHttp {
            orderApi.confirmReceipt(orderId)
        }
    }

    suspend fun orderCancel(orderId: String?): CommonResult<Any> {
        return executeHttp {
            orderApi.cancelOrder(orderId)
        }
    }

    suspend fun orderDelete(orderId: String?): CommonResult<Any> {
        return executeHttp {
            orderApi.deleteOrder(orderId)
        }
    }

    suspend fun reminder(orderId: String?): CommonResult<Any> {
        return executeHttp {
            orderApi.remindOrder(orderId)
        }
    }
}
