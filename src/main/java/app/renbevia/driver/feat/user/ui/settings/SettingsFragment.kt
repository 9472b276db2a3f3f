/*
 * Renders a status screen inside HomeActivity showing the driver's account settings and the
 * device's readiness: ELD link, Bluetooth, notifications, location permission, Do Not Disturb,
 * battery and clock. Account settings come from the activity-scoped RefreshViewModel and are
 * redrawn whenever its settings LiveData changes. Device state is read once in onViewCreated. A
 * battery broadcast receiver, registered there and unregistered in onDestroyView, refreshes
 * battery level, location permission and device time on every broadcast. One button drops the ELD
 * pairing and restarts into EldActivity; the other hands off to HomeActivity's logout handling.
 */
package app.renbevia.driver.feat.user.ui.settings

import android.Manifest
import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.renbevia.driver.R
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.databinding.SettingsFragmentBinding
import app.renbevia.driver.ext.HH_MM_DATE_FORMAT
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.eld.ui.EldActivity
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import app.renbevia.driver.feat.user.logic.SettingData
import io.sentry.android.core.SentryLogcatAdapter
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.text.SimpleDateFormat
import java.util.Date

class SettingsFragment : BaseFragment() {



    /**
     * Set in onCreateView; the binding getter below throws if it is read before that.
     */
    private var _binding: SettingsFragmentBinding? = null


    /**
     * Scoped to the hosting activity, so the instance is shared with any other activityViewModel
     * user in that activity.
     */
    private val refreshViewModel: RefreshViewModel by activityViewModel()

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SettingsFragmentBinding.inflate(layoutInflater)


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        (activity as HomeActivity).setToolbarTitle(getString(R.string.settings))

        (activity as? HomeActivity)?.setFirstButton(false) { }
        (activity as? HomeActivity)?.setSecondButton(false) { }
        (activity as? HomeActivity)?.setThirdButton(false) { }


        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the latest battery
        // state at once and the battery, location and time rows fill in without waiting for a
        // change.
        activity?.registerReceiver(deviceInfoReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        setDeviceInfoUiUpdate()

        // The current value is drawn at once, and observe also delivers it when the view starts,
        // so onModel may run twice with the same data; it only sets text and colors, so a repeat
        // draws the same screen.
        refreshViewModel.settings.also {
            it.value?.also { data ->
                onModel(data)
            }

            it.observe(viewLifecycleOwner) { data ->
                onModel(data)
            }
        }

        // setEldMacAddress is given an empty address and the service is stopped before EldActivity
        // starts. Finishing this activity afterwards keeps back navigation from returning here.
        // NEW_TASK is added because the launch goes through the view's context.
        binding.resetELD.setOnClickListener {
            refreshViewModel.setEldMacAddress("")
            EldService.stop(it.context)
            val intent = Intent(it.context, EldActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)

            activity?.finish()
        }

        // Safe cast: if the host is not HomeActivity, the tap does nothing.
        binding.refreshLogs.setOnClickListener {
            (activity as? HomeActivity)?.onLoggedOut()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated; the receiver writes into binding, so it
        // must stop before the view goes away.
        activity?.unregisterReceiver(deviceInfoReceiver)
    }

    /**
     * Snapshot taken once per view creation; apart from the location permission row refreshed by
     * the receiver, these rows do not update while the screen stays open.
     */
    private fun setDeviceInfoUiUpdate(){

        if (EldService.isConnected()) {
            binding.tvEldConnection.text = getString(R.string.connected)
        } else {
            binding.tvEldConnection.text = getString(R.string.disconnected)
        }

        // Both Bluetooth rows follow the adapter's enabled state alone.
        if (BluetoothAdapter.getDefaultAdapter().isEnabled) {
            binding.tvBluetoothSetting.text = getString(R.string.on_lowercase)
            binding.tvBluetoothPermission.text = getString(R.string.allowed)
        } else {
            binding.tvBluetoothSetting.text = getString(R.string.off)
            binding.tvBluetoothPermission.text = getString(R.string.disallowed)
        }

        if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            binding.tvNotificationPermission.text = getString(R.string.allowed)
        } else {
            binding.tvNotificationPermission.text = getString(R.string.disallowed)
        }

        // Fine location is requested, with request code 1, only when neither fine nor coarse is
        // granted. Either grant shows allowed, and the location setting row follows the same
        // result.
        if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)

            binding.tvGpsPermission.text = getString(R.string.disallowed)
            binding.tvLocationSetting.text = getString(R.string.off)
        }else{
            binding.tvGpsPermission.text = getString(R.string.allowed)
            binding.tvLocationSetting.text = getString(R.string.on_lowercase)
        }


        // The global zen_mode setting is read again in each branch and mapped 0 to off, 1 to
        // priority only, 2 to total silence and 3 to alarms only. Any other value leaves the row
        // as the layout set it, and a missing setting is only printed.
        try {
            if (Settings.Global.getInt(activity?.contentResolver, "zen_mode") == 0) {
                binding.tvDndPermission.text = getString(R.string.off)
            } else if (Settings.Global.getInt(requireActivity().contentResolver, "zen_mode") == 1) {
                binding.tvDndPermission.text = getString(R.string.priority_only)
            } else if (Settings.Global.getInt(requireActivity().contentResolver, "zen_mode") == 2) {
                binding.tvDndPermission.text = getString(R.string.total_silence)
            } else if (Settings.Global.getInt(requireActivity().contentResolver, "zen_mode") == 3) {
                binding.tvDndPermission.text = getString(R.string.alarms_only)
            }
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * A null flag counts as not allowed, shown in gray; allowed is shown in the layout's color.
     */
    private fun onModel(model: SettingData) {

        if (model.manualDriveAllowed == true) {
            binding.tvManualDriving.text = resources.getString(R.string.allowed)
            binding.tvManualDriving.setTextColor(ContextCompat.getColor(requireContext(), R.color.on_bg_main))
        } else {
            binding.tvManualDriving.text = resources.getString(R.string.not_allowed)
            binding.tvManualDriving.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
        }

        if (model.pcAllowed == true) {
            binding.tvPersonalConvey.text = resources.getString(R.string.allowed)
            binding.tvPersonalConvey.setTextColor(ContextCompat.getColor(requireContext(), R.color.on_bg_main))
        } else {
            binding.tvPersonalConvey.text = resources.getString(R.string.not_allowed)
            binding.tvPersonalConvey.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
        }

        if (model.ymAllowed == true) {
            binding.tvYardMove.text = resources.getString(R.string.allowed)
            binding.tvYardMove.setTextColor(ContextCompat.getColor(requireContext(), R.color.on_bg_main))
        } else {
            binding.tvYardMove.text = resources.getString(R.string.not_allowed)
            binding.tvYardMove.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
        }

        // The remaining fields are copied straight into text views. The license joins state and
        // number with a comma, e.g. "TX" and "D123" show as "TX,D123", and a null time zone shows
        // as empty text.
        binding.tvId.text = model.id
        binding.tvName.text = model.driverName
        binding.tvEmail.text = model.email
        binding.tvRestart.text = model.restartHours
        binding.tvDriverlicense.text = model.licenseState + "," + model.licenseNumber
        binding.tvHomeTrmnlAddress.text = model.homeTerminal
        binding.tvCycleRule.text = model.cycle
        binding.tvCargoType.text = model.cargoType
        binding.tvRestBreak.text = model.restBreak
        binding.tvResetHour.text = model.shortHaulAllowed.toString()
        binding.tvMainOfficeaddress.text = model.address
        binding.tvCarrier.text = model.companyName
        binding.tvEt.text = model.timeZone ?: ""
    }

    /**
     * The percentage is level * 100, computed in Int, then divided by scale as a float: level 45
     * and scale 50 give 4500 / 50.0 = 90.0, shown as "90.0 % ".
     */
    private val deviceInfoReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val level = intent.getIntExtra("level", -1)
            val scale = intent.getIntExtra("scale", -1)
            val batteryPct = level * 100 / scale.toFloat()
            binding.tvBatteryPercentage.text = "$batteryPct % "

            checkLocationPermissionState()
            // hh is 12-hour, so with the a marker 14:05 prints as "02:05 PM".
            val sdf = SimpleDateFormat(HH_MM_DATE_FORMAT)
            // Formatted in the device's default locale and time zone.
            val currentDate: String = sdf.format(Date())
            binding.tvDeviceTime.text = currentDate
        }
    }

    /**
     * Chooses the location label by SDK tier: Android 12 and up, Android 10 to 11, and below 10.
     * Below 10 there is no background permission, so fine plus coarse is the best case.
     */
    private fun checkLocationPermissionState() {
        val fineLocationResult =
            ContextCompat.checkSelfPermission(requireContext(), ACCESS_FINE_LOCATION)
        val coarseLocationResult =
            ContextCompat.checkSelfPermission(requireContext(), ACCESS_COARSE_LOCATION)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val backgroundLocationResult =
                ContextCompat.checkSelfPermission(requireContext(), ACCESS_BACKGROUND_LOCATION)
            // Background access counts only together with coarse location.
            val isBackgroundGranted = backgroundLocationResult == PackageManager.PERMISSION_GRANTED && coarseLocationResult == PackageManager.PERMISSION_GRANTED

            // On Android 12 and up, this check matters only for its Sentry log, since the block
            // below always overwrites the label. For example, fine and coarse granted without
            // background ends as while using the app.
            if (fineLocationResult == PackageManager.PERMISSION_GRANTED && coarseLocationResult == PackageManager.PERMISSION_GRANTED) {
                binding.tvLocationPermission.text = getString(R.string.always_allow)
            } else {
                SentryLogcatAdapter.e("PERMISSION", "Precise location is disabled in Android 12")
            }
            if (isBackgroundGranted) {
                binding.tvLocationPermission.text = getString(R.string.always_allow)
            } else if (coarseLocationResult == PackageManager.PERMISSION_GRANTED) {
                binding.tvLocationPermission.text =getString(R.string.while_using_the_app)
            } else {
                binding.tvLocationPermission.text = getString(R.string.disallowed)
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 and 11 give background plus coarse always allow, coarse alone while using
            // the app, and anything else disallowed.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    ACCESS_BACKGROUND_LOCATION
                ) == PackageManager.PERMISSION_GRANTED && coarseLocationResult == PackageManager.PERMISSION_GRANTED
            ) {
                binding.tvLocationPermission.text = getString(R.string.always_allow)
            } else if (coarseLocationResult == PackageManager.PERMISSION_GRANTED) {
                binding.tvLocationPermission.text = getString(R.string.while_using_the_app)
            } else {
                binding.tvLocationPermission.text = getString(R.string.disallowed)
            }
        } else {
            if (fineLocationResult == PackageManager.PERMISSION_GRANTED && coarseLocationResult == PackageManager.PERMISSION_GRANTED) {
                binding.tvLocationPermission.text = getString(R.string.while_using_the_app)
            } else {
                binding.tvLocationPermission.text = getString(R.string.disallowed)
            }
        }
    }
}
