/*
 * Base for repositories that wrap network calls. executeHttp runs a suspending request and turns
 * any failure other than coroutine cancellation into a failed CommonResult, so callers always get
 * one result type. toCommonError maps known exception types to fixed messages. httpError reads an
 * HTTP failure's error body into an ApiException carrying the status code, the message and the raw
 * body.
 */
package com.cybeto.common.lifecycle

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.cybeto.common.model.CommonResult
import com.cybeto.common.model.NetError
import com.cybeto.common.net.error.ApiException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

open class BaseRepository {
    /**
     * Rethrows CancellationException. Any other Throwable from block becomes a failed CommonResult.
     */
    suspend fun <T> executeHttp(block: suspend () -> CommonResult<T>): CommonResult<T> {
        return try {
            var baseEntity: CommonResult<T> = block()
            // ensureResult passes the result through unchanged.
            baseEntity = ensureResult<T>(baseEntity)
            baseEntity
        } catch (e: CancellationException) {
            // Cancellation must propagate so the calling coroutine stops instead of receiving an
            // error result.
            throw e
        } catch (e: Throwable) {
            toCommonError(e)
        }
    }

    private fun <T> ensureResult(result: CommonResult<T>): CommonResult<T> {
        return result
    }

    private fun <T> toCommonError(throwable: Throwable): CommonResult<T> {
        var ex: Throwable? = throwable
        var error = ""
        // An ApiException is kept as is; other types are mapped by class below, and types not
        // listed fall through to the default failure.
        if (ex !is ApiException) {
            ex = null
            if (throwable is SocketTimeoutException ||
                throwable is ConnectException ||
                throwable is UnknownHostException
            ) {
                error = "网络不给力"
            } else if (throwable is JsonSyntaxException) {
                error = "服务器开小差啦"
            } else if (throwable is HttpException) {
                ex = httpError(throwable)
            }
        }
        // Only the network and JSON cases set error; an HttpException that produced an
        // ApiException keeps it.
        if (!TextUtils.isEmpty(error) && ex !is ApiException) {
            ex = Exception(error)
        }
        // For example, an IllegalStateException reaches here with ex null and error empty, and
        // becomes the default failure message.
        return CommonResult<Any?>(ex ?: Exception("失败")) as CommonResult<T>
    }

    private fun httpError(httpException: HttpException): Throwable? {
        // Returns null when there is no response or no error body, which toCommonError turns into
        // the default failure.
        val response = httpException.response() ?: return null
        val responseBody = response.errorBody() ?: return null
        var responseBodyString = ""
        return try {
            responseBodyString = responseBody.string()
            responseBody.close()
            // A 500 body is read as a JSON object's error field, and other codes as NetError. A
            // 500 body of {"error":"busy"} yields ApiException(500, "busy", body). Any parse
            // failure gives an ApiException with a fixed message and an empty body.
            val errorMsg: String = if (httpException.code() == 500) {
                JsonParser().parse(responseBodyString).asJsonObject.get("error").asString
            } else {
                Gson().fromJson(responseBodyString, NetError::class.java).errorMsg
            }
            ApiException(httpException.code(), errorMsg, responseBodyString)
        } catch (e: Exception) {
            ApiException(httpException.code(), "请求失败", "")
        }
    }
}
