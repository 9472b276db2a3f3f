/*
 * Receives Firebase Cloud Messaging events. A new token is handed to DeviceRepository, and each
 * data message is routed by its type field to a notification, an app-wide event or a device-info
 * upload. Fields are read from the message data map, and missing ones become null. Any exception
 * during handling is caught and printed, so it does not escape onMessageReceived.
 */
package app.renbevia.driver.app

import app.renbevia.driver.feat.alert.AlertNotification
import app.renbevia.driver.feat.awake.AwakeNotification
import app.renbevia.driver.feat.device.logic.DeviceRepository
import app.renbevia.driver.feat.device.ui.info.DeviceInfoService
import app.renbevia.driver.feat.refresh.ui.RefreshNotification
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.inject
import timber.log.Timber

class FirebaseService : FirebaseMessagingService() {

  /**
   * Resolved lazily from Koin on first use.
   */
  private val deviceRepository: DeviceRepository by inject()

  override fun onNewToken(token: String) {
    deviceRepository.setFirebaseToken(token)
  }

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    Timber.i("message : ${remoteMessage.data}")

    val type = remoteMessage.data.getOrDefault("type", null)
    val title = remoteMessage.data.getOrDefault("title", null)
    val body = remoteMessage.data.getOrDefault("body", null)
    val alertType = remoteMessage.data.getOrDefault("alertType", null)
    val highVolume = remoteMessage.data.getOrDefault("highVolume", null)

    try {
      showNotification(type, title, body, alertType, highVolume)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  private fun showNotification(
    code: String?, title: String?,
    message: String?, alertType: String?, highVolume: String?,
    isShowRefresh: Boolean = true
  ) {

    // Codes are matched ignoring case. A null or unknown type matches none of the branches, and
    // nothing happens.
    if (code.equals("1001", true)) {
      // The one caller uses the default value, so this condition always holds.
      if (isShowRefresh) {
        RefreshNotification.createNotification(this)
        AppNotificationCenter.refresh()
      }

    } else if (code.equals("1004", true)) {
      DeviceInfoService.sendDeviceInfo(this)

    } else if (code.equals("1003", true)) {
      AppNotificationCenter.logOut()

    } else if (code.equals("1002", true)) {
      // A missing title or body becomes an empty string here, while code 1005 passes alertType and
      // body on as nullable values.
      AlertNotification.createNotification(this, title ?: "", message ?: "")

    } else if (code.equals("1005", true)) {
      AwakeNotification.createNotification(this, alertType, message)
    }
  }
}
