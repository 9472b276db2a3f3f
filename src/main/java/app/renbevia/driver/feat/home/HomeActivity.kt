/*
 * HomeActivity is the main screen of the driver app. It shows a navigation drawer and a toolbar
 * whose title and three action buttons the hosted fragments set through the public setters.
 * onCreate inflates the layout and connects the NavHostFragment's controller to the drawer and
 * action bar. It then feeds user and vehicle data from RefreshViewModel into the drawer header and
 * menu, reacts to in-motion notifications, registers a battery receiver, starts background
 * services and handles the launch intent. Fragments must call the setters only after onCreate,
 * because binding is assigned there.
 */
package app.renbevia.driver.feat.home

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.app.ActivityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupWithNavController
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.CustomAlertDialog
import app.renbevia.driver.base.MainActivity
import app.renbevia.driver.databinding.HomeActivityBinding
import app.renbevia.driver.databinding.HomeHeaderViewBinding
import app.renbevia.driver.ext.invisible
import app.renbevia.driver.ext.safeNavigate
import app.renbevia.driver.ext.visible
import app.renbevia.driver.feat.dashboard.ui.dashboard.DashboardFragmentDirections
import app.renbevia.driver.feat.dashboard.ui.inmotion.InMotionActivity
import app.renbevia.driver.feat.device.logic.DeviceModel
import app.renbevia.driver.feat.device.ui.info.DeviceInfoService
import app.renbevia.driver.feat.doc.service.DocService
import app.renbevia.driver.feat.eld.service.DutyService
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.event.service.IntermediateService
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import app.renbevia.driver.feat.user.logic.UserModel
import app.renbevia.driver.feat.vehicle.logic.VehicleModel
import app.renbevia.driver.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class HomeActivity : MainActivity() {

    /**
     * Assigned in onCreate; every setter and observer below dereferences it, so none may run
     * before onCreate.
     */
    private lateinit var binding: HomeActivityBinding
    /**
     * Bound only when the nav view has a header at index 0. onUser and onVehicle need it, so the
     * drawer layout must keep that header.
     */
    private lateinit var headerView: HomeHeaderViewBinding
    /**
     * Obtained through Koin's viewModel delegate.
     */
    private val refreshViewModel by viewModel<RefreshViewModel>()
    /**
     * Null when the container fragment is not a NavHostFragment, in which case every navigation
     * call below is skipped.
     */
    private var navController: NavController? = null
    private var handler: Handler? = null
    private lateinit var configuration: AppBarConfiguration
    /**
     * Top-level destinations. They drive both the AppBarConfiguration (drawer icon instead of an
     * up arrow) and the drawer lock in setDrawerEnabled.
     */
    private val mainFragments by lazy {
        setOf(
            R.id.navigation_dashboard,
            R.id.navigation_dashboard_motion,
            R.id.navigation_date_list,
            R.id.navigation_inspection_dot,
            R.id.navigation_driver_list,
            R.id.navigation_driver_selected,
            R.id.navigation_eld_info,
            R.id.navigation_vehicle_change,
            R.id.navigation_settings,
            R.id.navigation_dvir_list
        )
    }
    private var bluetoothAdapter: BluetoothAdapter? = null

    // battery changes are reported as device info
    private val appDeviceInfoStatus = object : BroadcastReceiver() {
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so this runs once right after registration
        // and again on each battery change.
        override fun onReceive(context: Context, intent: Intent) {
            DeviceInfoService.sendDeviceInfo(context)
        }
    }

    // evaluated once, when the activity is constructed
    private val isActivityInForeground: Boolean =
        lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = HomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If getHeaderView returns null, headerView stays uninitialized.
        binding.navView.getHeaderView(0)?.let { headerView = HomeHeaderViewBinding.bind(it) }

        // The safe cast leaves navController null rather than throwing when the fragment is
        // missing or of another type.
        navController = (supportFragmentManager
            .findFragmentById(R.id.fragment_container) as? NavHostFragment)
            ?.navController

        setSupportActionBar(binding.toolbar)
        // textViewTitle is the title: the toolbar's own one would repeat the destination label.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // With the fallback listener returning false, navigateUp on a destination with nothing
        // above it reports that it was not handled.
        configuration = AppBarConfiguration
            .Builder(mainFragments)
            .setOpenableLayout(binding.drawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()

        // set up for navigation drawer
        navController?.let { NavigationUI.setupWithNavController(binding.navView, it) }
        // Gives the drawer menu selection and the action bar title and up button to the navigation
        // controller, using the top-level set above.
        navController?.let {
            binding.navView.setupWithNavController(it)
            NavigationUI.setupActionBarWithNavController(this, it, configuration)
        }

        // set up drawer listener
        navController?.addOnDestinationChangedListener { _, destination, _ ->
            setDrawerEnabled(mainFragments.contains(destination.id))
        }

        // setup handler
        handler = Handler(Looper.getMainLooper())

        // getSystemService can return null on devices without a Bluetooth service, leaving
        // bluetoothAdapter null.
        val bluetoothManager = getSystemService(BluetoothManager::class.java)
        bluetoothAdapter = bluetoothManager?.adapter

        // Applies already-loaded data at once. The observer on the next line may then deliver the
        // same value again, which only resets the same text and menu state.
        refreshViewModel.user.value?.let { onUser(it) }
        refreshViewModel.user.observe(this) { onUser(it) }
        refreshViewModel.vehicle.value?.let { onVehicle(it) }
        refreshViewModel.vehicle.observe(this) { onVehicle(it) }

        // open the in-motion screen when motion starts, refresh once it stops
        AppNotificationCenter.inMotion.observe(this) {
            // Only true or false act; a null value does nothing. Every false emission registers
            // another observer on refresh through observeOnce.
            if (it == true && !isActivityInForeground) {
                startActivity(Intent(this, InMotionActivity::class.java))
            } else if (it == false) {
                AppNotificationCenter.refresh.observeOnce(this) { refresh ->
                    if (refresh) refreshViewModel.refresh()
                }
            }
        }

        //register battery receiver
        registerReceiver(appDeviceInfoStatus, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

        // These services start on every onCreate. stopServices later stops DutyService and
        // EldService only.
        IntermediateService.start(this)
        DutyService.start(this)
        DocService.start(this)
        setDeviceInfoUiUpdate()

        // The launch intent goes through the same handler as onNewIntent, so the "action" extra
        // works both for a fresh start and for a reused activity.
        intent?.let { onIntent(it) }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        intent?.let { onIntent(it) }
    }

    private fun onIntent(intent: Intent) {
        // A missing or unknown action is ignored. "awake" passes an empty body when the extra is
        // absent.
        when (intent.getStringExtra("action")) {
            "refresh" -> refreshViewModel.refresh()
            "awake" -> {
                val body = intent.getStringExtra("body") ?: ""
                navController?.safeNavigate(
                    DashboardFragmentDirections.actionNavigationAwake(body)
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // unregisterReceiver throws when the receiver is not registered; that case is logged
            // as a warning instead of crashing onDestroy.
            unregisterReceiver(appDeviceInfoStatus)
        } catch (e: Exception) {
            Timber.w(e)
        }

    }

    override fun onSupportNavigateUp(): Boolean {
        navController?.navigateUp(configuration)
        // Reports the event as handled even when navigateUp did not move.
        return true
    }

    override fun onBackPressed() {
        // With nothing left to go back to the user is asked about leaving instead of navigating up.
        if (navController?.previousBackStackEntry == null) {
            // With no previous back stack entry, the current destination is the root. The back
            // press shows a leave-app dialog and does not finish the activity here.
            CustomAlertDialog.showErrorAlertDialog(this, getString(R.string.leave_app))
        } else {
            navController?.navigateUp(configuration)
        }
    }

    /**
     * Only stops DutyService and EldService; IntermediateService and DocService keep running.
     */
    fun stopServices() {
        EldService.stop(this)
        DutyService.stop(this)
    }

    fun setToolbarTitle(toolbarTitle: String?) {
        binding.textViewTitle.text = toolbarTitle
    }

    /**
     * When shown, a null icon keeps the current image, and each call replaces the previous click
     * listener. Hiding leaves the old listener attached. Unlike the other two buttons, this
     * callback receives the clicked view.
     */
    fun setFirstButton(
        visibility: Boolean,
        @DrawableRes icon: Int? = null,
        onClickAction: (view: View) -> Unit
    ) {
        if (visibility) {
            icon?.let { binding.buttonFirst.setImageResource(icon) }
            binding.buttonFirst.visible()

            binding.buttonFirst.setOnClickListener {
                onClickAction(it)
            }
        } else {
            binding.buttonFirst.invisible()
        }
    }

    /**
     * Same pattern as setFirstButton, but the callback takes no arguments.
     */
    fun setSecondButton(
        visibility: Boolean,
        @DrawableRes icon: Int? = null,
        onClickAction: () -> Unit
    ) {
        if (visibility) {
            icon?.let { binding.buttonSecond.setImageResource(icon) }
            binding.buttonSecond.visible()

            binding.buttonSecond.setOnClickListener {
                onClickAction()
            }
        } else {
            binding.buttonSecond.invisible()
        }
    }

    /**
     * Same pattern again, for the third toolbar button.
     */
    fun setThirdButton(
        visibility: Boolean,
        @DrawableRes icon: Int? = null, onClickAction: () -> Unit
    ) {
        if (visibility) {
            icon?.let { binding.buttonThird.setImageResource(icon) }
            binding.buttonThird.visible()

            binding.buttonThird.setOnClickListener {
                onClickAction()
            }
        } else {
            binding.buttonThird.invisible()
        }
    }

    private fun onUser(model: UserModel) {
        headerView.textViewName.text = model.fullName

        // A set coDriverId shows the selected-driver entry in place of the driver list; otherwise
        // the reverse. findItem is null-safe, so a menu without either item is left alone.
        if (model.coDriverId != null) {
            binding.navView.menu.findItem(R.id.navigation_driver_list)?.isVisible = false
            binding.navView.menu.findItem(R.id.navigation_driver_selected)?.isVisible = true
        } else {
            binding.navView.menu.findItem(R.id.navigation_driver_list)?.isVisible = true
            binding.navView.menu.findItem(R.id.navigation_driver_selected)?.isVisible = false
        }
    }

    private fun onVehicle(model: VehicleModel) {
        // Formats the vehicle number into the vehicle_with_number string resource.
        headerView.textViewVehicle.text = getString(R.string.vehicle_with_number, model.vehicleNumber)
    }

    private fun setDeviceInfoUiUpdate() {
        // Only when neither fine nor coarse location is granted does this request fine location,
        // with request code 1. The rest of the method runs without waiting for the answer.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1
            )
        }

        try {
            // A zen_mode of 0 sets doNotDisturbedPermission to false, and 1 to 3 set it to true; any other
            // value leaves the device model unchanged. Each branch reads the setting again.
            if (Settings.Global.getInt(
                    this.contentResolver,
                    "zen_mode"
                ) == 0
            ) {
                // Copies the current device model, or a default DeviceModel when none is set yet,
                // so that only doNotDisturbedPermission changes and the other fields are kept.
                AppNotificationCenter.setDevice(
                    (AppNotificationCenter.device.value ?: DeviceModel()).copy(doNotDisturbedPermission = false)
                )

            } else if (Settings.Global.getInt(
                    this.contentResolver,
                    "zen_mode"
                ) == 1
            ) {
                // Zen Mode One
                AppNotificationCenter.setDevice(
                    (AppNotificationCenter.device.value ?: DeviceModel()).copy(doNotDisturbedPermission = true)
                )

            } else if (Settings.Global.getInt(
                    this.contentResolver,
                    "zen_mode"
                ) == 2
            ) {
                AppNotificationCenter.setDevice(
                    (AppNotificationCenter.device.value ?: DeviceModel()).copy(doNotDisturbedPermission = true)
                )

            } else if (Settings.Global.getInt(
                    this.contentResolver,
                    "zen_mode"
                ) == 3
            ) {
                AppNotificationCenter.setDevice(
                    (AppNotificationCenter.device.value ?: DeviceModel()).copy(doNotDisturbedPermission = true)
                )

            }
        } catch (e: Settings.SettingNotFoundException) {
            // Raised when zen_mode cannot be read; the device model is then left as it was.
            e.printStackTrace()
        }

        // Runs whether or not the zen_mode lookup succeeded.
        DeviceInfoService.sendDeviceInfo(this)
    }

    private fun setDrawerEnabled(enabled: Boolean) {
        // Locking closed on non-top-level destinations stops the drawer being swiped open there.
        // For example, navigation_settings unlocks it, while any id outside mainFragments locks
        // it.
        binding.drawerLayout.setDrawerLockMode(
            if (!enabled) DrawerLayout.LOCK_MODE_LOCKED_CLOSED
            else DrawerLayout.LOCK_MODE_UNLOCKED
        )
    }

}
