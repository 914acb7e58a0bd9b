/*
 * Turns Getui callbacks into app actions. A new client id makes ServerApi register the device with
 * the app holder's userAgent and appName. Each pass-through message is parsed as JSON and posted
 * as a notification whose tap opens PushRedirectActivity with the message's jumpUrl.
 */
package com.yg.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.cybeto.common.lifecycle.BaseApp
import com.cybeto.common.utils.ServerApi
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTTransmitMessage
import org.json.JSONObject

/**
 * Getui hands over the client id (bound to the signed-in user) and pass-through messages
 * {"title", "content", "jumpUrl"}, shown as notifications that open PushRedirectActivity.
 */
class PushIntentService : GTIntentService() {

    override fun onReceiveClientId(context: Context, clientid: String?) {
        BaseApp.getAppHolder().apply {
            ServerApi.registerDeviceAsync(userAgent, appName)
        }
    }

    override fun onReceiveMessageData(context: Context, msg: GTTransmitMessage) {
        // A message without a payload is dropped before anything is built, and a payload that is
        // not JSON makes the JSONObject constructor throw. optString turns a missing key into an
        // empty string.
        val payload = JSONObject(String(msg.payload ?: return))
        val intent = Intent(context, PushRedirectActivity::class.java)
            .putExtra("jumpUrl", payload.optString("jumpUrl"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // One number serves as both the PendingIntent request code and the notification id.
        // Different messages therefore keep their own intent extras, which FLAG_UPDATE_CURRENT
        // would otherwise overwrite, and their own notification.
        val id = msg.messageId.hashCode()
        val pendingIntent = PendingIntent.getActivity(
            context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val manager = NotificationManagerCompat.from(context)
        // The channel is created before every notify because it must exist on Android 8 and above.
        // Creating an existing channel id again only updates its name.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName("推送消息").build()
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notice)
            .setContentTitle(payload.optString("title"))
            .setContentText(payload.optString("content"))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(id, notification)
    }

    companion object {
        private const val CHANNEL_ID = "push"
    }
}
