/*
 * Posts the hours-of-service violation alert on a high-importance channel with a custom sound.
 * createChannel must run before createNotification, because both build the same channel id from
 * the package name. On Android 8 and later, a notification posted to a channel that does not exist
 * is not shown.
 */
package app.renbevia.driver.feat.violation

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

import app.renbevia.driver.R
import app.renbevia.driver.feat.home.HomeActivity

/**
 * Tells the driver that an hours-of-service limit was passed; a tap opens the home screen.
 */
object ViolationNotification {

    fun createNotification(context: Context, title: String, body: String) {
        val channelId = context.packageName + ".violation"
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Request code 0 and no extras, so every call yields the same PendingIntent opening
        // HomeActivity. A mutability flag is required for apps targeting Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, Intent(context, HomeActivity::class.java), PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.app_logo)
            .setContentTitle(title)
            .setContentText(body)
            .setPriority(NotificationManager.IMPORTANCE_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // The fixed ID makes each violation replace the previous one.
        notificationManager.notify(1502, notification)
    }

    fun createChannel(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()

        val notificationSoundURI: Uri =
            Uri.parse("android.resource://${context.packageName}/${R.raw.danger_alert}")

        val channel = NotificationChannel(
            context.packageName + ".violation",
            "Violation",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            // Once the channel exists, its sound, light color and lock-screen visibility are
            // fixed; later createChannel calls with the same id do not change them.
            setSound(notificationSoundURI, audioAttributes)
            lightColor = Color.RED
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
        notificationManager.createNotificationChannel(channel)
    }
}
