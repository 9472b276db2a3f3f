/*
 * Posts a persistent, high-priority notification that opens SplashActivity with an "action" extra
 * of "refresh" when tapped, and registers the channel it posts to. Both functions build the same
 * channel ID from the package name plus ".refresh". On Android 8 and later a notification sent to
 * a channel that does not exist is not shown, so createChannel has to run before
 * createNotification.
 */
package app.renbevia.driver.feat.refresh.ui

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri

import androidx.core.app.NotificationCompat
import androidx.core.app.PendingIntentCompat

import app.renbevia.driver.R
import app.renbevia.driver.feat.splash.SplashActivity

object RefreshNotification {
    fun createNotification(context: Context) {
        // This ID must match the one built in createChannel, or the notification is posted to a
        // channel that does not exist.
        val channelID: String = context.packageName + ".refresh"

        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val intent = Intent(context, SplashActivity::class.java)
        intent.putExtra("action", "refresh")
        // Request code 1100 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls and
        // replaces its extras. The false argument makes the PendingIntent immutable.
        val pendingIntent = PendingIntentCompat
            .getActivity(context, 1100, intent, PendingIntent.FLAG_UPDATE_CURRENT, false)

        val mBuilder = NotificationCompat.Builder(context, channelID)
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .setSmallIcon(R.drawable.app_logo)
            .setContentTitle("Refresh")
            .setPriority(NotificationManager.IMPORTANCE_HIGH)
            .setCategory(Notification.CATEGORY_ALARM)
            .setAutoCancel(false)
            .setOngoing(true)

        val notification = mBuilder.build()
        // Notification ID 1100 is fixed, so calling this again replaces the shown notification
        // instead of adding a second one.
        notificationManager.notify(1100, notification)
    }

    fun createChannel(context: Context) {
        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_ALARM)
            .build()
        // Builds an android.resource URI from the raw resource ID, so the channel plays the
        // bundled alarm sound.
        val path = "android.resource://" + context.packageName + "/" + R.raw.alarm
        val soundUri = Uri.parse(path)

        val channel = NotificationChannel(
            context.packageName + ".refresh", "Refresh Notification",
            NotificationManager.IMPORTANCE_HIGH
        )
        // Sound and importance are read when the channel is first created. Once it exists, the
        // user's settings for it win over later changes to these values.
        channel.setSound(soundUri, audioAttributes)
        channel.lightColor = Color.BLUE
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(channel)
    }
}
