/*
 * Downloads an update APK through DownloadManager and hands it to the installer. The constructor
 * registers a completion receiver on the config's context. start first asks the base class, off
 * the main thread, for an earlier successful download whose path contains the configured file
 * name. It installs that file if isValidApk accepts it and otherwise enqueues a new request from
 * createRequest. A fresh download is installed when the completion broadcast for its id arrives;
 * cleanup then unregisters the receiver.
 */
package com.cybeto.shop.appupdate.downloader

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.UriUtils
import com.cybeto.shop.analytics.reportUpdateError
import com.cybeto.shop.config.AppUpdateConfig

class ApkDownloader(builder: AppUpdateConfig) : Downloader(builder, null) {

    private val completionReceiver = CompletionReceiver()

    /**
     * Runs after the base constructor has validated the config. The receiver stays registered
     * until cleanup runs, and unregistering it a second time throws IllegalArgumentException.
     */
    init {
        registerReceiver2()


    }

    override fun createRequest(): DownloadManager.Request {
        val request = DownloadManager.Request(Uri.parse(builder.updateUrl))
        builder.options?.let { config ->

            throw NullPointerException()

        } ?: run {
            // Without options, the notification stays visible while the download runs. The file
            // goes to the app's external files directory, in a folder named by versionName, or
            // Downloads when versionName is null. With title a and content b.apk, the path inside
            // that folder is a/b.apk.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            request.setDestinationInExternalFilesDir(
                builder.context,
                builder.versionName ?: Environment.DIRECTORY_DOWNLOADS,
                if (builder.title.isNullOrEmpty()) builder.content else "${builder.title}/${builder.content}"
            )
        }

        return request
    }

    private inner class CompletionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            when (intent.action) {

                DownloadManager.ACTION_DOWNLOAD_COMPLETE -> {

                    // Only the download this instance enqueued is installed, but cleanup and the
                    // success callback below run for every completion broadcast the receiver gets.
                    this@ApkDownloader.downloadId?.let { id ->
                        if (downloadId == id) {
                            val uri = downloadManager.getUriForDownloadedFile(downloadId)
                            installApk(uri)

                        }
                    }
                    cleanup()
                    builder.onError?.invoke(DownloadManager.STATUS_SUCCESSFUL)
                }
            }
        }
    }


    /**
     * 安装APK
     */
    fun installApk(uri: Uri?) {
        // Any exception from resolving the URI to a File or from starting the install is reported
        // with the URI and shown as a short toast sending the user to the app store.
        try {
            val file = UriUtils.uri2File(uri)
            AppUtils.installApp(file)
        } catch (e: Exception) {
            reportUpdateError(uri.toString())
            ToastUtils.showShort("请前往应用商店更新")
        }
    }

    /**
     * 已有可用的下载文件时直接安装，否则开始下载
     */
    override fun start() {
        // queryStatus calls back on the main thread. id is non-null whenever success is true,
        // because queryCompletedDownload pairs true only with a row id.
        queryStatus { success, id ->
            if (success) {
                val uri = downloadManager.getUriForDownloadedFile(id!!)
                if (isValidApk(uri)) {
                    installApk(uri)
                    cleanup()
                    builder.onError?.invoke(DownloadManager.STATUS_SUCCESSFUL)
                } else {
                    super.start()
                }
            } else {
                super.start()
            }
        }
    }

    /**
     * 清理资源
     */
    private fun cleanup() {
        unregisterReceiver2()
    }

    /**
     * 验证APK文件版本
     */
    private fun isValidApk(uri: Uri?): Boolean {
        if (uri == null) return false

        val file = UriUtils.uri2File(uri)


        if (!file.exists() || !file.isFile) return false

        val packageInfo: PackageInfo? = builder.context.packageManager.getPackageArchiveInfo(
            file.path,
            PackageManager.GET_ACTIVITIES
        )

        // An archive older than the wanted versionCode is deleted so it is not found again: found
        // 5 with 6 wanted gives false. A null versionCode counts as 0, and an archive the package
        // manager cannot parse is accepted.
        if (packageInfo != null && packageInfo.versionCode < (builder.versionCode ?: 0)) {
            file.delete()
            return false
        }
        return true

    }

    private fun registerReceiver2() {
        val filter = IntentFilter().apply {
            addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED)
        }
        builder.context.registerReceiver(completionReceiver, filter)
    }

    private fun unregisterReceiver2() {
        builder.context.unregisterReceiver(completionReceiver)
    }


}
