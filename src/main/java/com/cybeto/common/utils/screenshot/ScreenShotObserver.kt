/*
 * Turns MediaStore image changes into screenshot callbacks. startListen registers a content
 * observer on the external images collection and its descendants, each change re-queries the
 * newest image, and a match goes to the listener set through setScreenShotListener. The observer's
 * handler is on the main looper, so onChange, the query and the lastPath check all run on the main
 * thread. stopListen unregisters that same observer.
 */
package com.cybeto.common.utils.screenshot

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

/**
 * Reports screenshots taken while listening: a new image in MediaStore whose path names a
 * screenshot and that was added in the last 10 seconds.
 */
class ScreenShotObserver(context: Context) {

    private val contentResolver = context.applicationContext.contentResolver
    private var listener: ScreenShotListener? = null
    private var lastPath: String? = null

    private val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            checkLatestImage()
        }
    }

    fun setScreenShotListener(listener: ScreenShotListener?) {
        this.listener = listener
    }

    fun startListen() {
        contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer)
    }

    fun stopListen() {
        contentResolver.unregisterContentObserver(observer)
    }

    private fun checkLatestImage() {
        val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED)
        val cursor = try {
            contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC"
            )
        } catch (e: SecurityException) {
            null
        } ?: return
        cursor.use {
            if (!it.moveToFirst()) return
            val path = it.getString(0) ?: return
            val addedSeconds = it.getLong(1)
            // DATE_ADDED is in seconds, hence the division: with now at 1010 s, an image added at
            // 1000 s passes and one added at 999 s does not.
            val recent = System.currentTimeMillis() / 1000 - addedSeconds <= 10
            // A screenshot is often reported more than once; each path is passed on once.
            if (recent && path.contains("screenshot", ignoreCase = true) && path != lastPath) {
                lastPath = path
                listener?.onShot(path)
            }
        }
    }

    interface ScreenShotListener {
        fun onShot(picPath: String)
    }
}
