/*
 * Limits the notification-permission prompt to once per calendar day for each key.
 * showIfNotShownToday compares the current time with the timestamp stored under the form key. On a
 * new day it stores the new time whether or not a dialog follows, and it shows
 * CheckNotificationDialog only when notifications are disabled.
 */
package com.yg.push

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.cybeto.common.prefs.PrefsHelper
import com.cybeto.common.utils.DateUtils
import java.util.Date

object NotificationHelper {
    @JvmStatic
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    fun showIfNotShownToday(activity: FragmentActivity, form: String) {
        val currentTime = Date(System.currentTimeMillis())
        // A missing key reads as 0, the epoch, so the first call always counts as a different day.
        val lastShownTime =
            Date(PrefsHelper.getLong(form, 0L))

        // 检查时间是否在同一天
        val isSameDay = DateUtils.isSameDay(currentTime, lastShownTime)

        if (!isSameDay) {
            // 不在同一天，更新存储的时间为当前时间
            PrefsHelper.putValue(form, System.currentTimeMillis())
            // 检查通知权限
            if (!areNotificationsEnabled(activity)) {
                // 弹出开启通知的提示框
                showDialog(activity)
            }
        }
    }

    private fun showDialog(activity: FragmentActivity) {
        val dialogFragment =
            CheckNotificationDialog()
        dialogFragment.show(
            activity.supportFragmentManager,
            "CheckNotificationDialog"
        )
    }

    @JvmStatic
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    fun areNotificationsEnabled(context: Context): Boolean {
        val notificationManagerCompat = NotificationManagerCompat.from(
            context
        )
        return notificationManagerCompat.areNotificationsEnabled()
    }
}
