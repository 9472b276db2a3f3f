/*
 * Shows a persistent, high-priority notification with the ELD connection state, and registers the
 * ".eld" channel it uses. createNotification picks the title from isConnected and always posts
 * under one fixed id, so a new call overwrites the previous state in place; for example, a
 * connected notice followed by a call with false turns into the disconnected text. On Android 8
 * and later, createChannel has to run first, because the channel carries the alarm sound, blue
 * light and public lock-screen visibility.
 */
package app.renbevia.driver.feat.eld.ui

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.PendingIntentCompat
import app.renbevia.driver.R
import app.renbevia.driver.feat.home.HomeActivity

object EldNotification {

    fun createNotification(context: Context, isConnected: Boolean) {
        // This id is separate from the Bluetooth notification's, so the two can appear at the same
        // time; it is also used as the PendingIntent request code.
        val notificationId = 1302
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Has to match the channel id built in createChannel.
        val channelId = context.packageName + ".eld"

        val intent = Intent(context, HomeActivity::class.java)
        val pendingIntent: PendingIntent? = PendingIntentCompat.getActivity(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT,
            false
        )

        // When isConnected is true the title is the eld_is_connected string; when it is false the
        // title is eld_is_disconnected.
        val content = if (isConnected) {
            context.getString(R.string.eld_is_connected)
        } else {
            context.getString(R.string.eld_is_disconnected)
        }
        // Ongoing and not auto-cancelled, so the status stays on screen until it is cancelled by
        // its id.
        val builder = NotificationCompat.Builder(context, channelId)
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .setSmallIcon(R.drawable.app_logo)
            .setContentTitle(content)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setAutoCancel(false)
            .setOngoing(true)
        val notification = builder.build()

        notificationManager.notify(notificationId, notification)
    }

    fun createChannel(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // An android.resource URI to the same raw alert sound that the Bluetooth channel uses.
        val sound: Uri = Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                    + context.packageName + "/" + R.raw.danger_alert
        )
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_ALARM)
            .build()
        val channelId = context.packageName + ".eld"
        // "ELD Status" is the channel name users see in the system notification settings.
        val mNotificationChannel = NotificationChannel(
            channelId,
            "ELD Status",
            NotificationManager.IMPORTANCE_HIGH
        )
        mNotificationChannel.setSound(sound, audioAttributes)
        mNotificationChannel.lightColor = Color.BLUE
        mNotificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(mNotificationChannel)
    }
}
