/*
 * Posts a persistent, high-priority alarm notification asking the user to turn on Bluetooth, and
 * registers the channel it is posted to. Both methods build the same channel id, the package name
 * plus ".bluetooth", so on Android 8 and later createChannel has to run before createNotification,
 * or the system drops the notification. The channel supplies the alarm sound, blue light and
 * public lock-screen visibility. The notification supplies the title and a tap action that opens
 * HomeActivity.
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

object BluetoothNotification {

    fun createNotification(context: Context) {
        // A fixed id means each call replaces the earlier Bluetooth notification instead of adding
        // another one; the same number also serves as the PendingIntent request code.
        val notificationId = 1102
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Must equal the id that createChannel registers.
        val channelId = context.packageName + ".bluetooth"

        val intent = Intent(context, HomeActivity::class.java)
        // Passing isMutable = false makes an immutable PendingIntent; a null result is accepted by
        // setContentIntent and simply leaves the notification with no tap action.
        val pendingIntent: PendingIntent? = PendingIntentCompat.getActivity(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT,
            false
        )

        // Ongoing and not auto-cancelled, so neither a swipe nor a tap removes it; only a cancel
        // by its id clears it.
        val builder = NotificationCompat.Builder(context, channelId)
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .setSmallIcon(R.drawable.app_logo)
            .setContentTitle(context.getString(R.string.turn_on_bluetooth))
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
        // Builds an android.resource URI that points at the raw alert sound through its resource
        // id.
        val sound: Uri = Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                    + context.packageName + "/" + R.raw.danger_alert
        )
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_ALARM)
            .build()
        val channelId = context.packageName + ".bluetooth"
        // Once a channel exists, the system keeps its sound, light and visibility settings, and
        // calling again with the same id does not change them.
        val mNotificationChannel = NotificationChannel(
            channelId,
            "TURN ON BLUETOOTH",
            NotificationManager.IMPORTANCE_HIGH
        )
        mNotificationChannel.setSound(sound, audioAttributes)
        mNotificationChannel.lightColor = Color.BLUE
        mNotificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(mNotificationChannel)
    }
}
