package com.cybeto.common.utils

object StringUtils {

    @JvmStatic
    fun nullToEmpty(text: String?): String = text ?: ""

    /**
     * "//host/a" and "http://host/a" both become "https://host/a". Other text is kept.
     */
    @JvmStatic
    fun toHttpsUrl(url: String?): String = when {
        url == null -> ""
        url.startsWith("//") -> "https:$url"
        url.startsWith("http://") -> "https://" + url.substring("http://".length)
        else -> url
    }

    /**
     * The url part of a text: from the first "http" on, trimmed. Text without one is returned
     * trimmed.
     */
    @JvmStatic
    fun filterHttpText(text: String?): String {
        if (text == null) return ""
        val start = text.indexOf("http")
        return (if (start > 0) text.substring(start) else text).trim()
    }

    @JvmStatic
    fun parseIntOrDefault(text: String?, defaultValue: Int): Int = text?.trim()?.toIntOrNull() ?: defaultValue
}
