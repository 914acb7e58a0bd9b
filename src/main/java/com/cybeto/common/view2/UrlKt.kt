/*
 * Maps null or empty input to "" and prefixes protocol-relative URLs such as "//host/a" with
 * "http:".
 */
package com.cybeto.common.view2

fun String?.normalizeUrl(): String {
    return when {
        this.isNullOrEmpty() -> ""
        this.startsWith("//") -> {
            "http:$this"
        }
        else -> this
    }
}
