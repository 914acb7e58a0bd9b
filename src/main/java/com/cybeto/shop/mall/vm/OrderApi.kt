/*
 * Declares the order endpoints as Retrofit suspending calls, each returning a CommonResult: a
 * paged list, one order's detail, and four actions on a single order addressed by its id in the
 * path.
 */
package com.cybeto.shop.mall.vm

import android.util.ArrayMap
import com.cybeto.common.model.CommonResult
import com.cybeto.shop.mall.bean.OrderBean
import com.cybeto.shop.mall.bean.OrderDetailBean
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface OrderApi {
    /**
     * 订单列表
     */
    @GET("/orders/package")
    suspend fun getOrders(@QueryMap params: ArrayMap<String, Any>): CommonResult<OrderBean>

    /**
     * The cartId argument fills the {orderId} segment; Retrofit rejects a null path value at call
     * time, so the nullable type does not make the id optional.
     */
    @GET("/orders/package/{orderId}")
    suspend fun getOrderDetail(@Path("orderId") cartId: String?): CommonResult<OrderDetailBean>

    /**
     * 取消订单
     */
    @POST("/orders/{orderId}/cancel")
    suspend fun cancelOrder(@Path("orderId") cartId: String?): CommonResult<Any>

    /**
     * 删除订单
     */
    @DELETE("/orders/{orderId}")
    suspend fun deleteOrder(@Path("orderId") cartId: String?): CommonResult<Any>

    /**
     * 确认收货
     */
    @POST("/orders/{orderId}/confirmReceived")
    suspend fun confirmReceipt(@Path("orderId") cartId: String?): CommonResult<Any>

    /**
     * 提醒发货
     */
    @POST("/orders/{orderId}/reminder")
    suspend fun remindOrder(@Path("orderId") cartId: String?): CommonResult<Any>
}
