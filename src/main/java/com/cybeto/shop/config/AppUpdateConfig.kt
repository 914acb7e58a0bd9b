/*
 * Carries an app update's settings and callbacks as read-only properties. They are filled either
 * by the primary constructor or through Builder, whose build() copies its fields across via the
 * private constructor. The config does no work of its own: startDownload only starts the given
 * task, and execute only runs a block with this config.
 */
package com.cybeto.shop.config

import android.content.Context
import com.cybeto.shop.appupdate.downloader.DownloadTask
import com.cybeto.shop.config.options.UpdateOptions

class AppUpdateConfig(
    val context: Context,
    val updateUrl: String?,
    val versionName: String?,
    val versionCode: Int?,
    val title: String?,
    val content: String?,
    val onProgress: ((Int, Int) -> Unit)?,
    val onError: ((Int) -> Unit)?,
    options: UpdateOptions?
) {
    // Keeps the options argument as given
    val options: UpdateOptions? = options

    private constructor(builder: Builder) : this(
        builder.context,
        builder.url,
        builder.versionName,
        builder.versionCode,
        builder.title,
        builder.content,
        builder.onProgress,
        builder.onError,
        builder.options
    )

    class Builder(val context: Context) {
        // Becomes updateUrl in the built config.
        var url: String? = null
        // versionName, title and options have private setters, so only Builder's own code can
        // assign them.
        var versionName: String? = null
            private set
        var versionCode: Int? = null
        var title: String? = null
            private set
        var content: String? = null
        var options: UpdateOptions? = null
            private set
        var onProgress: ((Int, Int) -> Unit)? = null
        var onError: ((Int) -> Unit)? = null

        fun build(): AppUpdateConfig {
            return AppUpdateConfig(this)
        }
    }

    fun startDownload(download: DownloadTask) {
        download.start()
    }

    fun execute(block: (AppUpdateConfig) -> Unit) {
        block(this)
    }

    companion object {

    }
}
