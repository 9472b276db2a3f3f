/*
 * Base activity that applies a stored dark-mode choice at creation and offers checks for the
 * runtime and special permissions the app relies on. The choice is kept in a DeviceInfoViewModel
 * obtained through Koin. Each check asks the system on every call, so its result reflects the
 * current grant state.
 */
package app.renbevia.driver.base

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import app.renbevia.driver.feat.device.ui.info.DeviceInfoViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

open class BaseActivity : AppCompatActivity() {

    private val viewModel: DeviceInfoViewModel by viewModel()

    /**
     * The night mode is set before super.onCreate so it is already in place while the activity is
     * created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (viewModel.isDarkModeOn) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Reads the mode actually in effect from the current configuration, which can differ from the
     * choice stored in the view model.
     */
    val isDarkModeOn: Boolean
        get() {
            val mask = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return mask==Configuration.UI_MODE_NIGHT_YES
        }

    /**
     * Stores the choice in the view model; this class applies it only in onCreate.
     */
    fun setIsDarkModeOn(on: Boolean) {
        viewModel.isDarkModeOn = on
    }

    /**
     * Both fine and coarse location must be granted; either one alone returns false.
     */
    fun hasLocationPermission() =
            checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    fun hasBGLocationPermission(): Boolean {
        // Background location is a runtime permission from API 29; below that it counts as granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

    /**
     * Posting notifications became a runtime permission in API 33; earlier versions count as
     * granted.
     */
    fun hasNotificationPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

    /**
     * If no PowerManager is available the check passes; otherwise the app must be exempt from
     * battery optimizations.
     */
    fun hasPowerPermission(): Boolean {
        val pm = getSystemService(Context.POWER_SERVICE) as? PowerManager
        return pm == null || pm.isIgnoringBatteryOptimizations(packageName)
    }

    /**
     * Write access to system settings is a special grant checked by Settings.System.canWrite, not
     * by checkSelfPermission.
     */
    fun hasSettingsPermission(): Boolean {
        return Settings.System.canWrite(this)
    }

    fun hasBluetoothPermission(): Boolean {
        // From API 31 both scan and connect must be granted; earlier versions count as granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

    fun hasDNDPermission(): Boolean {
        return getSystemService(NotificationManager::class.java).isNotificationPolicyAccessGranted
    }

    /**
     * The checks short-circuit, so evaluation stops at the first one that fails.
     */
    fun hasAllPermission(): Boolean {
        return hasLocationPermission()
                && hasBGLocationPermission()
                && hasNotificationPermission()
                && hasPowerPermission()
                && hasSettingsPermission()
                && hasDNDPermission()
    }
}
