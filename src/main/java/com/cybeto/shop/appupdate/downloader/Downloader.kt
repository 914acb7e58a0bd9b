/*
 * Wraps DownloadManager for one download and reports progress to the callbacks in AppUpdateConfig.
 * start enqueues the request from createRequest, which a subclass must override, stores the id and
 * watches that row with a ContentObserver. Each change runs checkDownloadStatus on a single
 * background thread, and every result is posted to the main thread. A successful or failed status,
 * or ON_DESTROY of the optional LifecycleOwner, calls release, which stops observing and shuts
 * that thread down.
 */
package com.cybeto.shop.appupdate.downloader

import android.app.DownloadManager
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.cybeto.shop.config.AppUpdateConfig
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

open class Downloader(val builder: AppUpdateConfig, viewLifecycleOwner: LifecycleOwner?) : DownloadTask {
    private val context = builder.context
    private val callbackExecutor = MainThreadExecutor()
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    val downloadManager: DownloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    var downloadId: Long? = null
        private set

    private val observer = DownloadObserver()

    /**
     * Posts work to the main looper, so onProgress and onError always run on the main thread. Null
     * runnables are dropped.
     */
    class MainThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())

        override fun execute(runnable: Runnable?) {
            if (runnable != null) {
                handler.post(runnable)
            }
        }
    }

    init {

        // Runs after the property initializers above, so an empty url or file name throws only
        // after the executor and DownloadManager exist.
        validateArguments()
        // 如果提供了 LifecycleOwner，则注册生命周期回调
        viewLifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_DESTROY -> release()
                else -> Unit
            }
        })
    }

    /**
     * updateUrl feeds the request, and content is the text that queryCompletedDownload looks for
     * in local paths.
     */
    private fun validateArguments() {
        if (builder.updateUrl.isNullOrEmpty()) {
            throw NullPointerException("url is null")
        }

        if (builder.content.isNullOrEmpty()) {
            throw NullPointerException("name is null")
        }
    }

    /**
     * Reached from checkDownloadStatus or ON_DESTROY. After shutdown the executor rejects new
     * tasks, so queryStatus then throws RejectedExecutionException.
     */
    private fun release() {
        unregisterObserver()
        executor.shutdown()
    }

    /**
     * Scans every successful download this app can see and returns the first whose local URI
     * contains content. For example, shop.apk matches a path ending in /1.2/shop.apk. With no
     * match it returns false and a null id.
     */
    private fun queryCompletedDownload(): Pair<Boolean, Long?> {
        val query = DownloadManager.Query()
            .setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)

        downloadManager.query(query).use { cursor ->
            while (cursor.moveToNext()) {
                val localUri = cursor.getString(
                    cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                )
                if (localUri.contains(builder.content!!)) {
                    val id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID))
                    return Pair(true, id)
                }
            }
        }
        return Pair(false, null)
    }

    private fun registerObserver() {
        // Watches only the row of the current id. notifyForDescendants is false, so other rows do
        // not trigger checks.
        context.contentResolver.registerContentObserver(
            Uri.parse("content://downloads/my_downloads/$downloadId"),
            false,
            observer
        )
    }

    private fun unregisterObserver() {
        context.contentResolver.unregisterContentObserver(observer)
    }

    /**
     * Handler() takes the looper of the thread that constructs the Downloader, so that thread
     * needs one. onChange passes the work to the executor, which keeps cursor queries off that
     * thread.
     */
    private inner class DownloadObserver : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            if (!executor.isShutdown) {
                executor.execute { this@Downloader.checkDownloadStatus() }
            }
        }
    }

    private fun checkDownloadStatus() {
        // There is nothing to check until start has set an id.
        val id = downloadId ?: return
        val query = DownloadManager.Query().setFilterById(id)
        downloadManager.query(query).use { cursor ->
            if (cursor.moveToFirst()) {
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                // onError serves as a status channel: it gets RUNNING with each progress update,
                // SUCCESSFUL after a final full progress report, and FAILED. Pending or paused
                // statuses send nothing.
                when (status) {
                    DownloadManager.STATUS_RUNNING -> {
                        val total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                        val current = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))

                        builder.onProgress?.let { callback ->
                            callbackExecutor.execute {
                                callback(current, total)
                            }
                        }

                        builder.onError?.let { callback ->
                            callbackExecutor.execute {
                                callback(DownloadManager.STATUS_RUNNING)
                            }
                        }
                    }

                    DownloadManager.STATUS_SUCCESSFUL -> {
                        val totalSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))

                        builder.onProgress?.let { callback ->
                            callbackExecutor.execute {
                                callback(totalSize, totalSize)
                            }
                        }

                        builder.onError?.let { callback ->
                            callbackExecutor.execute {
                                callback(DownloadManager.STATUS_SUCCESSFUL)
                            }
                        }

                        // A final status stops observing, so no further callbacks follow.
                        release()
                    }

                    DownloadManager.STATUS_FAILED -> {
                        builder.onError?.let { callback ->
                            callbackExecutor.execute {
                                callback(DownloadManager.STATUS_FAILED)
                            }
                        }

                        release()
                    }
                }
            }
        }
    }

    /**
     * The id must be stored before registerObserver, whose URI includes it.
     */
    override fun start() {
        downloadId = downloadManager.enqueue(createRequest())
        registerObserver()
    }

    /**
     * The lookup runs on the background executor, and the callback runs on the main thread.
     */
    fun queryStatus(callback: (isSuccessful: Boolean, downloadId: Long?) -> Unit) {
        executor.execute {
            val result = queryCompletedDownload()
            callbackExecutor.execute {
                callback(result.first, result.second)
            }
        }
    }

    /**
     * Always throws, so start works only in a subclass that overrides this.
     */
    open fun createRequest(): DownloadManager.Request {
        throw NullPointerException()
    }
}
