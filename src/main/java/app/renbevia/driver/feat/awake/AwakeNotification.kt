/*
 * Registers the sound channels for alarm notifications and posts those notifications.
 * createChannels creates one group holding three high-importance channels, each with its own raw
 * sound played as an alarm. createNotification picks one of those channels by type. On Android 8
 * and later a notification posted to a channel id that does not exist yet is not shown, so
 * createChannels has to run before createNotification.
 */
package app.renbevia.driver.feat.awake

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import androidx.core.app.NotificationCompat
import androidx.core.app.PendingIntentCompat
import androidx.core.net.toUri
import app.renbevia.driver.R
import app.renbevia.driver.feat.home.HomeActivity

object AwakeNotification {
    /**
     * Posts an ongoing alarm notification. type picks both the channel id and the notification id;
     * a null or unknown type uses the alarm channel with notification id 1000.
     */
    fun createNotification(context: Context, type: String?, title: String?) {
        // Defaults to the alarm channel. "Alarm Clock" sets the same channel id again but gets its
        // own notification id, for example 1001 against 1000 for a null type.
        var id = "${context.packageName}.awake.alarm"
        // Each type has a fixed id, so posting the same type again replaces its earlier
        // notification while different types stay side by side; "Danger" gives channel
        // ".awake.danger" and id 1003.
        val notificationId = when (type) {
            "Alarm Clock" -> { id = "${context.packageName}.awake.alarm"; 1001 }
            "Rooster" -> { id = "${context.packageName}.awake.rooster"; 1002 }
            "Danger" -> { id = "${context.packageName}.awake.danger"; 1003 }
            else -> 1000
        }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val intent = Intent(context, HomeActivity::class.java)
        // Tapping the notification opens HomeActivity with action "awake" and the title under
        // "body", the same key name the awake screen's arguments use.
        intent.putExtra("action", "awake")
        intent.putExtra("body", title)
        // Request code 1402 is fixed for every type, so with FLAG_UPDATE_CURRENT all posts share
        // one PendingIntent and the latest title replaces the extras of any earlier notification
        // still shown. Passing false makes the PendingIntent immutable.
        val pendingIntent = PendingIntentCompat.getActivity(context, 1402, intent, PendingIntent.FLAG_UPDATE_CURRENT, false)
        // Ongoing with auto-cancel off, the notification stays after a tap and after a swipe until
        // it is cancelled by its id.
        val builder = NotificationCompat.Builder(context, id)
            .setOngoing(true)
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.app_logo)
            .setContentTitle(title)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setAutoCancel(false)
            .setOngoing(true)
        val notification = builder.build()
        // The notification id decides which earlier notification gets replaced; the channel id
        // chosen above decides sound and importance.
        manager.notify(notificationId, notification)
    }

    /**
     * Safe to call repeatedly, since recreating a channel with an existing id keeps its sound and
     * importance and can only update its name.
     */
    fun createChannels(context: Context) {
        val channelGroup = "${context.packageName}.awake"
        val channelGroups = NotificationChannelGroup(channelGroup, "Driver Awake")
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannelGroup(channelGroups)
        // USAGE_ALARM plays the channel sounds on the alarm stream instead of the notification
        // stream.
        val attrs = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_ALARM)
            .build()

        // Alarm
        val alarmSoundUri = "android.resource://${context.packageName}/${R.raw.alarm}".toUri()
        // This channel id has to match the string in createNotification exactly, or posts for that
        // type go to a channel that does not exist.
        val notificationChannelAlarm = NotificationChannel("${context.packageName}.awake.alarm", "Alarm Notification", NotificationManager.IMPORTANCE_HIGH)
        notificationChannelAlarm.group = channelGroup
        notificationChannelAlarm.setSound(alarmSoundUri, attrs)
        notificationChannelAlarm.lightColor = Color.BLUE
        // Public visibility shows the full content on a secure lock screen.
        notificationChannelAlarm.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        manager.createNotificationChannel(notificationChannelAlarm)

        // Rooster
        val roosterSoundUri = "android.resource://${context.packageName}/${R.raw.rooster}".toUri()
        // The rooster channel differs from the alarm channel only in id, name and sound resource.
        val notificationChannelRooster = NotificationChannel("${context.packageName}.awake.rooster", "Rooster Notification", NotificationManager.IMPORTANCE_HIGH)
        notificationChannelRooster.group = channelGroup
        notificationChannelRooster.setSound(roosterSoundUri, attrs)
        notificationChannelRooster.lightColor = Color.BLUE
        notificationChannelRooster.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        manager.createNotificationChannel(notificationChannelRooster)

        // Danger
        val dangerSoundUri = "android.resource://${context.packageName}/${R.raw.danger_alert}".toUri()
        // The danger channel follows the same pattern with the danger_alert sound.
        val notificationChannelDanger = NotificationChannel("${context.packageName}.awake.danger", "Danger Notification", NotificationManager.IMPORTANCE_HIGH)
        notificationChannelDanger.group = channelGroup
        notificationChannelDanger.setSound(dangerSoundUri, attrs)
        notificationChannelDanger.lightColor = Color.BLUE
        notificationChannelDanger.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        manager.createNotificationChannel(notificationChannelDanger)

    }
}
