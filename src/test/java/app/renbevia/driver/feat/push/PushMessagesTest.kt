package app.renbevia.driver.feat.push

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.app.FirebaseService
import app.renbevia.driver.feat.dot.AppSession
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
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
    private val notifications get() =
        shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun start() {
        app = AppSession()
        service = Robolectric.buildService(FirebaseService::class.java).create().get()
    }

    @After
    fun stop() {
        app.stop()
    }

    private fun push(vararg data: Pair<String, String>) {
        service.onMessageReceived(RemoteMessage.Builder("driver@push").setData(data.toMap()).build())
        app.idle()
    }

    /** The values the signal receives while the push is handled (the signals outlive a test). */
    private fun <T> posted(data: LiveData<T>, push: () -> Unit): List<T> {
        val seen = mutableListOf<T>()
        val observer = Observer<T> { seen += it }
        data.observeForever(observer)
        seen.clear()
        push()
        data.removeObserver(observer)
        return seen
    }

    private fun title(id: Int) =
        notifications.getNotification(id).extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString()

    @Test
    fun refreshAlertAndAwakeCodesPostTheirNotifications() {
        assertEquals(listOf(true), posted(AppNotificationCenter.refresh) { push("type" to "1001") })
        assertEquals("Refresh", title(1100))
        assertEquals("${context.packageName}.refresh", notifications.getNotification(1100).channelId)

        push("type" to "1002", "title" to "Weigh station", "body" to "Open ahead")
        assertEquals("Weigh station", title(1402))
        assertEquals("${context.packageName}.alert", notifications.getNotification(1402).channelId)

        push("type" to "1005", "alertType" to "Rooster", "body" to "Time to wake up")
        assertEquals("Time to wake up", title(1002))
        assertEquals("${context.packageName}.awake.rooster", notifications.getNotification(1002).channelId)
        assertEquals(3, notifications.size())
    }

    @Test
    fun logoutAndDeviceInfoCodesReachTheAppAndTheServer() {
        app.login()
        push("type" to "1004")
        app.until { app.backend.state.deviceInfo.isNotEmpty() }
        val posted = app.backend.state.deviceInfo.single().body
        assertEquals("driver-1", posted.get("driverId").asString)
        assertTrue(posted.has("batteryLevel"))

        assertEquals(listOf(true), posted(AppNotificationCenter.logout) { push("type" to "1003") })
    }
}
