/*
 * Walks the user through a fixed series of runtime permissions and system settings, then hands off
 * to SplashActivity. checkAndRequestPermission starts at the first missing item, and each
 * request's callback then starts the next: location (code 1), background location (2), Bluetooth
 * (3), notifications (4), then the battery-optimization and write-settings screens through two
 * activity-result launchers. check() repaints the status buttons and is called after nearly every
 * step and again in onResume, because the settings screens and DND access report their outcome
 * only by what the has… checks read afterwards. Once hasAllPermission is true, check() opens
 * SplashActivity and finishes this screen.
 */
package app.renbevia.driver.feat.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import app.renbevia.driver.R
import app.renbevia.driver.base.BaseActivity
import app.renbevia.driver.databinding.LocationInfoLayoutBinding
import app.renbevia.driver.databinding.PermissionActivityBinding
import app.renbevia.driver.feat.splash.SplashActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PermissionActivity : BaseActivity() {
    /**
     * Assigned in onCreate before anything reads it; onResume, and with it check(), runs only
     * after onCreate, so the lateinit is set by the time the status buttons are touched.
     */
    private lateinit var content: PermissionActivityBinding

    /**
     * Registered as a field initializer so registration happens before the activity is started, as
     * the Activity Result API requires. Both branches call check(): the result code of the
     * write-settings screen is not used, and canWrite is read again instead.
     */
    private val screenListener =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                check()
            } else {
                check()

            }
        }

    /**
     * Either result continues to the write-settings step, so declining the battery exemption does
     * not stop the chain.
     */
    private val batteryListener =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                requestScreenOptimization()
            } else {
                requestScreenOptimization()
            }
        }

    /**
     * Picks up changes made on settings screens, such as DND access, which send no permission
     * callback to this activity.
     */
    override fun onResume() {
        super.onResume()
        check()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = PermissionActivityBinding.inflate(layoutInflater)
        setContentView(content.root)
        // Starts the chain as soon as the screen is shown; the button below restarts it from the
        // first item still missing.
        checkAndRequestPermission()

        content.acceptAllPerm.setOnClickListener {
            checkAndRequestPermission()
        }
    }

    /**
     * Requests only the first missing item in a fixed order; later items follow from the
     * callbacks. Example: location and background location are granted but Bluetooth is not, so
     * requestBluetoothPermission runs and its code-3 result leads to notifications. DND is
     * requested only from here, never from a callback. With every earlier item granted, it goes on
     * to requestScreenOptimization, which either writes the timeout or opens the write-settings
     * screen.
     */
    private fun checkAndRequestPermission() {
        if (!hasLocationPermission()) {
            showRequestLocationPermDialog()
        } else {
            check()
            if (!hasBGLocationPermission()) {
                requestBackgroundLocationPermission()
            } else {
                check()
                if (!hasBluetoothPermission()) {
                    requestBluetoothPermission()
                } else {
                    check()
                    if (!hasNotificationPermission()) {
                        requestNotificationPermission()
                    } else {
                        check()
                        if (!hasPowerPermission()) {
                            requestBatteryOptimization()
                        } else {
                            check()
                            if (!hasDNDPermission()) {
                                requestDNDPermission()
                            } else {
                                requestScreenOptimization()
                                check()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called from the dialog's Continue button. Request code 1 sends the result on to the
     * background-location step; if both location permissions are already held, it goes straight
     * there.
     */
    private fun requestLocationPermission() {
        if (checkSelfPermission(
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED ||
            checkSelfPermission(
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request location permissions
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ),
                1
            )
        } else {
            // Location permissions are already granted
            requestBackgroundLocationPermission()
        }
    }

    // Each result moves on to the next request in the chain, granted or not
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A cancelled request delivers an empty grantResults. Code 1 then still moves on through
        // its else branch, while code 2 moves on only when grantResults has entries.
        when (requestCode) {
            1 -> {
                // grantResults[0] belongs to the first requested entry, ACCESS_COARSE_LOCATION;
                // both branches make the same call.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Location permission is granted
                    requestBackgroundLocationPermission()
                } else {
                    requestBackgroundLocationPermission()
                }
            }

            2 -> {
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // BACKGROUND_LOCATION permission granted
                        requestBluetoothPermission()
                    } else {
                        requestBluetoothPermission()
                    }
                }
            }

            3 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // BLUETOOTH permission granted
                requestNotificationPermission()
            } else {
                requestNotificationPermission()
            }

            // Code 4 is the notification request; either outcome continues to battery optimization.
            4 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Notification permission granted
                requestBatteryOptimization()
            } else {
                requestBatteryOptimization()
            }
        }
    }

    /**
     * ACCESS_BACKGROUND_LOCATION is separate only from Android 10 (Q) on. Below that level, or
     * when it is already held, no request is made and no code-2 result arrives.
     */
    private fun requestBackgroundLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (checkSelfPermission(
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                    2
                )
            }
        }
    }

    /**
     * BLUETOOTH_SCAN and BLUETOOTH_CONNECT exist from Android 12 (S). BLUETOOTH_ADMIN is requested
     * alongside them, but only the two newer ones are checked.
     */
    private fun requestBluetoothPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (checkSelfPermission(
                    Manifest.permission.BLUETOOTH_SCAN
                ) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED

            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.BLUETOOTH_ADMIN,
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ),
                    3
                )
            }
        }
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission from Android 13 (TIRAMISU); on earlier levels
     * nothing is requested and no code-4 result arrives.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    4
                )
            }
        }
    }

    /**
     * Opens the system prompt that exempts the package named by the package: URI from battery
     * optimization. It is launched through batteryListener so the write-settings step follows. If
     * the app is already exempt or the power service is unavailable, nothing is launched.
     */
    private fun requestBatteryOptimization() {
        val intent = Intent()
        val powerManager = getSystemService(Context.POWER_SERVICE) as? PowerManager
        if (powerManager != null) {
            if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                intent.data = Uri.parse("package:$packageName")
                batteryListener.launch(intent)
            }
        }
    }

    /**
     * Writing a System setting needs the write-settings grant that canWrite reports. Without it,
     * the grant screen for this package is opened and screenListener calls check() on return.
     * SCREEN_OFF_TIMEOUT takes its value in milliseconds.
     */
    private fun requestScreenOptimization() {
        try {
            if (Settings.System.canWrite(this)) {
                // Set screen time out as well
                Settings.System.putInt(
                    contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, 50400000
                )
                check()
            } else {
                val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                intent.data = Uri.parse("package:" + packageName)
                screenListener.launch(intent)

            }
        } catch (e: Settings.SettingNotFoundException) {
            // Still refreshes the statuses after the message so the buttons match the current
            // grants.
            Toast.makeText(
                this,
                "Screen time will not working because of settings",
                Toast.LENGTH_LONG
            ).show()
            check()
        }
    }

    private fun requestDNDPermission() {
        if (!hasDNDPermission()) {
            // Access is granted only on the system settings screen; onResume reads it back.
            startActivity(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
        }
    }

    /**
     * Each status button turns green with the granted text, or gets the error color, the denied
     * text and a click listener that re-requests only that item. The settings button follows
     * hasSettingsPermission, which the chain in checkAndRequestPermission never tests directly; it
     * is reached only through requestScreenOptimization.
     */
    private fun check() {
        when (hasLocationPermission()) {
            true -> content.btnLocationStatus.apply {
                setBgColor(R.color.green)
                setText(context.getString(R.string.granted))
            }

            false -> content.btnLocationStatus.apply {
                setBgColor(R.color.error)
                setText(getString(R.string.denied))
                setOnClickListener {
                    // Location goes through the explanatory dialog first instead of being
                    // requested directly.
                    showRequestLocationPermDialog()
                }
            }
        }

        when (hasBGLocationPermission()) {
            true -> content.btnLocationAlwaysStatus.apply {
                setBgColor(R.color.green)
                setText(context.getString(R.string.granted))
            }

            false -> content.btnLocationAlwaysStatus.apply {
                setBgColor(R.color.error)
                setText(getString(R.string.denied))
                setOnClickListener {
                    requestBackgroundLocationPermission()
                }
            }
        }

        when (hasPowerPermission()) {
            true -> content.btnBatteryStatus.apply {
                setBgColor(R.color.green)
                setText(context.getString(R.string.granted))
            }

            false -> content.btnBatteryStatus.apply {
                setBgColor(R.color.error)
                setText(getString(R.string.denied))
                setOnClickListener {
                    requestBatteryOptimization()
                }
            }
        }

        when (hasSettingsPermission()) {
            true -> content.btnSettingsStatus.apply {
                setBgColor(R.color.green)
                setText(context.getString(R.string.granted))
            }

            false -> content.btnSettingsStatus.apply {
                setBgColor(R.color.error)
                setText(getString(R.string.denied))
                setOnClickListener {
                    requestScreenOptimization()
                }
            }
        }

        when (hasNotificationPermission()) {
            true -> content.btnNotificationStatus.apply {
                setBgColor(R.color.green)
                setText(context.getString(R.string.granted))
            }

            false -> content.btnNotificationStatus.apply {
                setBgColor(R.color.error)
                setText(getString(R.string.denied))
                setOnClickListener {
                    requestNotificationPermission()
                }
            }
        }

        when (hasBluetoothPermission()) {
            true -> content.btnBluetoothStatus.apply {
                setBgColor(R.color.green)
                setText(context.getString(R.string.granted))
            }

            false -> content.btnBluetoothStatus.apply {
                setBgColor(R.color.error)
                setText(getString(R.string.denied))
                setOnClickListener {
                    requestBluetoothPermission()
                }
            }
        }

        when (hasDNDPermission()) {
            true -> content.btnDNDStatus.apply {
                setBgColor(R.color.green)
                setText(context.getString(R.string.granted))
            }

            false -> content.btnDNDStatus.apply {
                setBgColor(R.color.error)
                setText(getString(R.string.denied))
                setOnClickListener {
                    requestDNDPermission()
                }
            }
        }
        // check() can run several times in one pass, as in checkAndRequestPermission. The first
        // call that sees everything granted calls finish(), which makes isFinishing true, so later
        // calls do not start SplashActivity again.
        if (hasAllPermission() && !isFinishing) {
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
        }

    }


    // Function to show permission request dialog
    private fun showRequestLocationPermDialog() {
        // Inflate the local layout using View Binding
        val binding = LocationInfoLayoutBinding.inflate(layoutInflater)

        // Create an AlertDialog Builder
        val builder = MaterialAlertDialogBuilder(this, R.style.AppDialogTheme2)
            .setView(binding.root) // Set the inflated view containing your dialog components

        val alertDialog = builder.create()

        alertDialog.show()


        // Set click listener for Continue button
        binding.buttonContinue.setOnClickListener {
            // Handle the grant action
            alertDialog.dismiss()
            requestLocationPermission()
        }
        // Deny only closes the dialog; the location button stays on denied, and tapping it opens
        // this dialog again.
        binding.buttonDeny.setOnClickListener {
            // Handle the deny action
            alertDialog.dismiss()
        }

        // Make the dialog window background transparent
        val window = alertDialog.window
        // With the window background transparent, only the inflated layout's own background shows
        // behind the dialog content.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
