/*
 * Builds a DeviceNetwork from the system services and posts it. sendDeviceInfo returns at once for
 * a logged-out user. Otherwise it starts from the last DeviceModel in AppNotificationCenter and
 * fills in battery, permission, Bluetooth, location and ELD values read at call time. It then
 * sends the result on the io scheduler. A 401 reply logs the driver out, any other reply is
 * ignored, and a failure is only printed.
 */
package app.renbevia.driver.feat.device.ui.info

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.ext.formatToUTCString
import app.renbevia.driver.ext.longTimeInUTC
import app.renbevia.driver.feat.device.logic.DeviceModel
import app.renbevia.driver.feat.device.logic.DeviceRepository
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.user.logic.UserRepository
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Gathers the phone's state (battery, permissions, Bluetooth, location, ELD link) and posts it to
 * the server for the logged-in driver.
 */
object DeviceInfoService : KoinComponent {

    // Looked up on each use: this object outlives a Koin that is stopped and started again.
    private val userRepository: UserRepository get() = get()
    private val deviceRepository: DeviceRepository get() = get()

    fun sendDeviceInfo(context: Context) {
        val user = userRepository.getUser()
        if (!user.isLogged) return
        // Checks one runtime permission against this context.
        val granted = { permission: String ->
            context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        }
        // Each service is cast with as?, so a missing service gives null and the values read from
        // it fall back to null or false.
        val battery = context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val bluetooth = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
        // This one reading feeds both locationSettings and locationEnabled.
        val locationEnabled = locationManager?.isLocationEnabled == true
        // BLUETOOTH_CONNECT is a runtime permission only from Android 12 (S), so older versions
        // count as granted.
        val bluetoothPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            granted(Manifest.permission.BLUETOOTH_CONNECT)
        // Fields not named here keep the values of the last DeviceModel, or the defaults when
        // there is none. batteryLevel is the charge percentage as text, or null when there is no
        // BatteryManager.
        val model = (AppNotificationCenter.device.value ?: DeviceModel()).copy(
            batteryLevel = battery?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)?.toString()
        )
        // A missing user id is sent as an empty string, and phoneTime is the current time as a UTC
        // string. Because && short-circuits, bluetoothEnabled reads isEnabled only after the
        // permission check has passed.
        val network = model.toNetwork(
            driverId = user._id.orEmpty(),
            eldConnection = EldService.isConnected(),
            phoneTime = longTimeInUTC.formatToUTCString(),
            drawOverAllowed = Settings.canDrawOverlays(context),
            systemSoundAllowed = Settings.System.canWrite(context),
            notificationPermissions = NotificationManagerCompat.from(context).areNotificationsEnabled(),
            gpsPermissions = granted(Manifest.permission.ACCESS_FINE_LOCATION),
            locationSettings = locationEnabled,
            locationEnabled = locationEnabled,
            locationPermissions = granted(Manifest.permission.ACCESS_COARSE_LOCATION),
            bluetoothPermissions = bluetoothPermission,
            bluetoothEnabled = bluetoothPermission && bluetooth?.isEnabled == true
        )
        // Only a 401 code is acted on; a successful reply needs nothing further.
        deviceRepository.send(user, network)
            .subscribeOn(Schedulers.io())
            .subscribe({ if (it.code() == 401) AppNotificationCenter.logOut() }, { it.printStackTrace() })
    }
}
