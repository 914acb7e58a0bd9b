/*
 * Chainable CommonResult callbacks; each returns the same result via apply.
 */
package com.cybeto.common.model

/**
 * @desc ：<p>  请求返回参数处理
 * <p/>
 *
 */

fun <T> CommonResult<T>.doFailure( failure: (Throwable) -> Unit) = apply {
    errorThrowable?.let {
        failure.invoke(it)
    }
}

fun <T> CommonResult<T>.doSuccess(success: (T) -> Unit) = apply {
    // Gated by isSuccess alone, not errorThrowable.
    if (isSuccess) {
        success.invoke(model)
    }
}
