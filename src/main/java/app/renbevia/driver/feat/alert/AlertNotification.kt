/*
 * Builds and posts an ongoing, high-priority alarm notification whose tap opens HomeActivity, and
 * registers the channel it posts to. Both methods derive the same channel id from the package
 * name. On Android 8 and later, createChannel has to run before createNotification, or the
 * notification has no channel and is not shown.
 */
package app.renbevia.driver.feat.alert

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
import app.renbevia.driver.feat.home.HomeActivity

object AlertNotification {

    fun createNotification(context: Context, title: String, body: String) {

        val channelId = context.packageName + ".alert"
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The "action" extra set to "alarm" is what HomeActivity receives when the user taps the
        // notification.
        val intent = Intent(context, HomeActivity::class.java).putExtra("action", "alarm")
        // Request code 1403 keeps it apart from AwakeNotification's 1402, whose extras differ. The
        // last argument makes it immutable.
        val pendingIntent = PendingIntentCompat.getActivity(context, 1403, intent, PendingIntent.FLAG_UPDATE_CURRENT, false)

        // setOngoing and setAutoCancel(false) keep the notification in place after a tap and stop
        // the user from swiping it away.
        val notification = NotificationCompat.Builder(context, channelId)
            .setOngoing(true)
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.app_logo)
            .setContentTitle(title)
            .setContentText(body)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setAutoCancel(false)
            .setOngoing(true)
            .build()
        // Posting again with the same id replaces the visible notification rather than stacking a
        // second one.
        notificationManager.notify(1402, notification)
    }

    fun createChannel(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_ALARM)
            .build()

        // Builds the URI from the generated id of the raw resource aktive_fast, so the channel
        // plays that bundled sound.
        val notificationSoundURI: Uri =
            Uri.parse("android.resource://${context.packageName}/${R.raw.aktive_fast}")

        val mChannel = NotificationChannel(
            context.packageName + ".alert",
            "Alert",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            setSound(notificationSoundURI, audioAttributes)
            lightColor = Color.BLUE
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
        // If a channel with this id already exists, its sound and importance stay as first
        // created; later changes here take effect only after the channel is deleted or the app is
        // reinstalled.
        notificationManager.createNotificationChannel(mChannel)
    }
}
