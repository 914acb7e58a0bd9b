/*
 * Each function builds a fresh string-to-string map, where the "type" key names the error kind and
 * the other keys hold that kind's details, and passes it to the shared tracker's reportError.
 */
package com.cybeto.shop.analytics

import android.util.ArrayMap

fun reportUpdateError(uri: String) {
    val errorMap = ArrayMap<String, String>()
    errorMap["type"] = "appUpdateException"
    errorMap["uri"] = uri
    AnalyticsTracker.getInstance().reportError(errorMap)
}

fun reportMediaUploadError(errorCode: String, error: String) {
    val errorMap = ArrayMap<String, String>()
    errorMap["type"] = "mediaUpload"
    errorMap["errorCode"] = errorCode
    errorMap["error"] = error
    AnalyticsTracker.getInstance().reportError(errorMap)
}
