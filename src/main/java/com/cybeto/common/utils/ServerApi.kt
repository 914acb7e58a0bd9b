package com.cybeto.common.utils

import android.os.Build
import com.cybeto.common.api.ApiService
import com.cybeto.common.lifecycle.BaseApp
import com.cybeto.common.model.CommonResponse
import com.cybeto.common.net.RequestBodies
import com.cybeto.common.net.RetrofitHolder
import com.igexin.sdk.PushManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ServerApi {

    /**
     * Binds this device (its push client id) to the signed-in user: POST /users/device/bind
     * {clientId, userAgent, appName, platform, brand, model}. Runs in the background; the answer
     * is not used.
     */
    @JvmStatic
    fun registerDeviceAsync(userAgent: String?, appName: String?) {
        val body = mapOf<String, Any>(
            "clientId" to (PushManager.getInstance().getClientid(BaseApp.getAppHolder()) ?: ""),
            "userAgent" to (userAgent ?: ""),
            "appName" to (appName ?: ""),
            "platform" to "android",
            "brand" to Build.BRAND,
            "model" to Build.MODEL
        )
        RetrofitHolder.retrofit.create(ApiService::class.java)
            .bindDevice(RequestBodies.createJsonBody(body))
            .enqueue(object : Callback<CommonResponse> {
                override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) = Unit

                override fun onFailure(call: Call<CommonResponse>, t: Throwable) = Unit
            })
    }
}
