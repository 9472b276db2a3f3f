/*
 * Feeds data messages to a FirebaseService built once per test and checks what each push type code
 * does. The codes are 1001 refresh, 1002 alert, 1003 logout, 1004 device info and 1005 awake.
 * Notifications are read back from the shadow NotificationManager by their ids. Signal effects are
 * captured by posted, which observes a LiveData only while one push runs.
 */
package app.renbevia.driver.feat.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.app.FirebaseService
import app.renbevia.driver.feat.dot.AppSession
import app.renbevia.driver.feat.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Each push code of FirebaseService reaching its notification or effect. */
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {

    private lateinit var app: AppSession
    private lateinit var service: FirebaseService
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Getters, so each use reaches the notification manager of the running test's application.
     */
    private val manager get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val notifications get() = shadowOf(manager)

    @Before
    fun start() {
        app = AppSession()
        service = Robolectric.buildService(FirebaseService::class.java).create().get()
    }

    @After
    fun stop() {
        app.stop()
    }

    /** Delivers a data message as the platform does, through the service's intent handler. */
    private fun push(vararg data: Pair<String, String>) {
        // Each pair becomes an intent extra, which the messaging service reads back as a data
        // field. Idling afterwards runs whatever the handler posted to the main looper.
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").apply { data.forEach { putExtra(it.first, it.second) } })
        app.idle()
    }

    /** The values the signal receives while the push is handled (the signals outlive a test). */
    private fun <T> posted(data: LiveData<T>, push: () -> Unit): List<T> {
        val seen = mutableListOf<T>()
        val observer = Observer<T> { seen += it }
        data.observeForever(observer)
        // LiveData hands a new observer its current value straight away, so leftovers from earlier
        // pushes or tests are cleared before the push runs.
        seen.clear()
        push()
        // Removed straight after, so the list covers this push alone.
        data.removeObserver(observer)
        return seen
    }

    private fun title(id: Int) =
        notifications.getNotification(id).extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString()

    @Test
    fun refreshAlertAndAwakeCodesPostTheirNotifications() {
        // Each message is handled once, even one the platform delivers twice under its id.
        val refresh = arrayOf("type" to "1001", "google.message_id" to "refresh-1")
        // Both deliveries share one google.message_id, so only one true is posted and only one
        // notification is shown.
        assertEquals(listOf(true), posted(AppNotificationCenter.refresh) { push(*refresh); push(*refresh) })
        assertEquals("Refresh", title(1100))
        // Channel ids are the package name plus a suffix for the kind of push.
        assertEquals("${context.packageName}.refresh", notifications.getNotification(1100).channelId)

        push("type" to "1002", "title" to "Weigh station", "body" to "Open ahead")
        assertEquals("Weigh station", title(1402))
        assertEquals("${context.packageName}.alert", notifications.getNotification(1402).channelId)
        // A tap opens the app.
        assertEquals(HomeActivity::class.java.name,
            shadowOf(notifications.getNotification(1402).contentIntent).savedIntent.component?.className)

        push("type" to "1005", "alertType" to "Rooster", "body" to "Time to wake up")
        assertEquals("Time to wake up", title(1002))
        // The alert type ends up lowercased in the channel id: Rooster gives awake.rooster.
        assertEquals("${context.packageName}.awake.rooster", notifications.getNotification(1002).channelId)
        // With no alert type the awake notification still goes to a channel the app created.
        push("type" to "1005", "body" to "Time to wake up")
        // Without an alert type the awake notification takes id 1000 instead of 1002, and its
        // channel must exist in the manager.
        assertNotNull(manager.getNotificationChannel(notifications.getNotification(1000).channelId))
        // Four in all: refresh once despite the repeat, the alert, and the two awake notifications
        // under their own ids.
        assertEquals(4, notifications.size())
    }

    @Test
    fun logoutAndDeviceInfoCodesReachTheAppAndTheServer() {
        // Device info is posted for the logged-in driver, so this test logs in first.
        app.login()
        push("type" to "1004")
        // The upload is asynchronous, so the test waits until the server has recorded it.
        app.until { app.backend.state.deviceInfo.isNotEmpty() }
        val posted = app.backend.state.deviceInfo.single().body
        assertEquals("driver-1", posted.get("driverId").asString)
        assertTrue(posted.has("batteryLevel"))

        assertEquals(listOf(true), posted(AppNotificationCenter.logout) { push("type" to "1003") })
    }
}
