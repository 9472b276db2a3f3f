/*
 * Drives the driver's dashboard screen. It shows break, drive, shift and cycle progress, duty
 * status, a document view, the ELD connection state and a violation banner. On creation it picks a
 * full refresh, a date update or a plain dashboard update. Views are fed by LiveData from an
 * activity-scoped refresh view model, a fragment-scoped dashboard view model and a global
 * notification center. Most sources are applied once from their current value and then observed. A
 * connectivity receiver is registered in onResume and unregistered in onPause, and delayed work on
 * the main-looper handler is cleared in onDestroy.
 */
package app.renbevia.driver.feat.dashboard.ui.dashboard

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController

import app.renbevia.driver.R
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseActivity
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.base.SessionActivity
import app.renbevia.driver.base.components.ConnectionStatusTypes
import app.renbevia.driver.databinding.DashboardFragmentBinding
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.gone
import app.renbevia.driver.ext.isInternetAvailable
import app.renbevia.driver.ext.safeNavigate
import app.renbevia.driver.ext.showToastMsg
import app.renbevia.driver.ext.visible
import app.renbevia.driver.feat.dashboard.logic.DashboardModel
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.eld.ui.EldActivity
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.offline.ConnectionReceiver
import app.renbevia.driver.feat.offline.service.OfflineService
import app.renbevia.driver.feat.offline.ui.OfflineViewModel
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import app.renbevia.driver.feat.user.logic.UserModel

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DashboardFragment : BaseFragment() {

    private var _binding: DashboardFragmentBinding? = null
    /**
     * Throws unless called between onCreateView and onDestroyView. The offline branch of the
     * receiver reads it, which works because the receiver is only registered while the fragment is
     * resumed.
     */
    private val binding: DashboardFragmentBinding
        get() = _binding!!

    /**
     * Created in onCreate, so a postDelayed made earlier is skipped through the safe call instead
     * of failing.
     */
    var handler: Handler? = null

    private val refreshViewModel: RefreshViewModel by activityViewModel()
    private val dashboardViewModel: DashboardViewModel by viewModel()
    private val offlineViewModel: OfflineViewModel by viewModel()

    /**
     * Lazy, so onResume and onPause register and unregister the same receiver instance;
     * unregistering a different instance would fail.
     */
    private val networkChangeListener: ConnectionReceiver by lazy {
        ConnectionReceiver { isConnected ->
            if (isConnected) {
                checkEldConnection()
                // Offline data is refreshed two seconds after connectivity returns. The callback
                // is dropped if onDestroy clears the handler first.
                handler?.postDelayed({
                    offlineViewModel.refresh()
                }, 2000)
            } else {
                binding.connectionStatus.setStatus(ConnectionStatusTypes.OFFLINE)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = Handler(Looper.getMainLooper())
        // Never fetched gives a full refresh. Fetched, but today's date in the stored time zone
        // differs from the loaded logDate, gives update(). For example, a log loaded yesterday and
        // reopened today updates. Otherwise only the dashboard updates.
        if (!refreshViewModel.isFetched()) {
            refreshViewModel.refresh()
        } else if (currentDate(refreshViewModel.getTimeZone()) != refreshViewModel.date.value?.logDate) {
            refreshViewModel.update()
        } else {
            dashboardViewModel.update(0)
        }

        // set the screen-off timeout to 14 hours
        try {
            // Writing system settings needs the user-granted write-settings permission. Without
            // this check putInt would throw instead of being skipped.
            if (Settings.System.canWrite(context)) {
                // 14 × 60 × 60 × 1000 = 50,400,000 milliseconds.
                Settings.System.putInt(
                    activity?.contentResolver,
                    Settings.System.SCREEN_OFF_TIMEOUT,
                    14 * 60 * 60 * 1000
                )
            }
        } catch (e: Settings.SettingNotFoundException) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback, including the delayed offline refresh, so
        // none runs after the fragment is gone.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DashboardFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references once the view is destroyed; any later binding access throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        refreshViewModel.user.value?.let {
            // A blank name leaves the existing title alone here, while onUser below sets the title
            // whatever the name is.
            if (!it.fullName.isNullOrEmpty()) {
                (activity as? HomeActivity)?.setToolbarTitle(refreshViewModel.user.value?.fullName)
            }
        }

        (activity as? HomeActivity)?.setFirstButton(
            true,
            if (isDarkModeOn) R.drawable.ic_sunny else R.drawable.ic_moon_logo
        ) {
            // Passes the current flag; updateAppTheme applies the opposite mode.
            updateAppTheme(isDarkModeOn = isDarkModeOn)
        }

        (activity as HomeActivity?)?.setSecondButton(true, R.drawable.ic_refresh) {
            // Without internet the refresh screen is not opened and only a toast is shown.
            if (isInternetAvailable(activity)) {
                findNavController().safeNavigate(DashboardFragmentDirections.actionNavigationRefresh())
            } else {
                showToastMsg(context, getString(R.string.error_msg_no_internet_connection))
            }
        }

        // The current value is applied at once. LiveData also delivers it to the observer once the
        // view lifecycle starts, so onModel may run twice with the same model.
        AppNotificationCenter.dashboard.value?.let { onModel(it) }
        AppNotificationCenter.dashboard.observe(viewLifecycleOwner) { onModel(it) }

        checkEldConnection()

        dashboardViewModel.doc.value?.let { onDoc(it) }
        dashboardViewModel.doc.observe(viewLifecycleOwner) { onDoc(it) }

        dashboardViewModel.event.value?.let { onStatus(it) }
        dashboardViewModel.event.observe(viewLifecycleOwner) { onStatus(it) }

        // No initial read here; the banner only changes when the observer delivers a value.
        dashboardViewModel.violation.observe(viewLifecycleOwner) { onViolation(it) }

        refreshViewModel.user.value?.let { onUser(it) }
        refreshViewModel.user.observe(viewLifecycleOwner) { onUser(it) }

        refreshViewModel.refreshState.value?.let { onRefreshState(it) }
        refreshViewModel.refreshState.observe(viewLifecycleOwner) { onRefreshState(it) }

        refreshViewModel.updateState.value?.let { onUpdateState(it) }
        refreshViewModel.updateState.observe(viewLifecycleOwner) { onUpdateState(it) }

        binding.viewStatus.setOnClickListener {
            findNavController().safeNavigate(
                DashboardFragmentDirections.actionNavigationDashboardToNavigationDutyChange()
            )
        }

        binding.viewDoc.setOnClickListener {
            // Falls back to empty strings when no log date has been loaded yet.
            findNavController().safeNavigate(
                DashboardFragmentDirections.actionNavigationDashboardToNavigationDocChange(
                    logDate = refreshViewModel.date.value?.logDate ?: "",
                    logId = refreshViewModel.date.value?.id ?: ""
                )
            )
        }

        // All three known actions trigger the same dashboard refresh, and any other action is
        // ignored.
        setFragmentResultListener("dashboard") { _, bundle ->
            when (bundle.getString("action")) {
                "doc" -> dashboardViewModel.refresh()
                "event" -> dashboardViewModel.refresh()
                "certify" -> dashboardViewModel.refresh()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A non-empty PIN sends the user to the inspection-date screen and skips the VIN check on
        // this resume.
        if (refreshViewModel.getPin().isNotEmpty()) {
            findNavController().safeNavigate(DashboardFragmentDirections.actionNavigationDashboardToNavigationInspectionDate())
        } else {
            checkVin()
        }

        // Refreshes on every resume, before the connectivity receiver is attached.
        dashboardViewModel.refresh()
        activity?.registerReceiver(
            networkChangeListener,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    override fun onPause() {
        super.onPause()
        activity?.unregisterReceiver(networkChangeListener)
    }

    /// --- LISTENERS ---

    private fun onDoc(model: DocModel) = binding.viewDoc.onDoc(model)

    /**
     * Success does not hide the shimmer itself; it is hidden when onModel receives the updated
     * model. Any state other than Loading, TokenExpired and Success also restarts the offline
     * service.
     */
    private fun onRefreshState(actionState: ActionState) {
        when (actionState) {
            ActionState.Loading -> {
                binding.lytShimmer.showShimmer(true)
            }

            ActionState.TokenExpired -> {
                binding.lytShimmer.hideShimmer()
                (activity as? SessionActivity)?.onLoggedOut()
            }

            ActionState.Success -> {
                dashboardViewModel.update(20)
                dashboardViewModel.refresh()
            }

            else -> {
                binding.lytShimmer.hideShimmer()
                activity?.let { OfflineService.restart(it) }
            }
        }
    }

    /**
     * There is no Loading branch, so a Loading update state lands in else and hides the shimmer
     * instead of showing it.
     */
    private fun onUpdateState(actionState: ActionState) {
        when (actionState) {
            ActionState.TokenExpired -> {
                binding.lytShimmer.hideShimmer()
                (activity as? SessionActivity)?.onLoggedOut()
            }

            ActionState.Success -> {
                dashboardViewModel.update(20)
                dashboardViewModel.refresh()
            }

            else -> {
                binding.lytShimmer.hideShimmer()
            }
        }
    }

    /**
     * Each call replaces the activity's third button, so its icon and action follow the latest
     * connection state.
     */
    private fun onEldConnected(isConnected: Boolean) {
        if (isConnected) {
            binding.connectionStatus.setStatus(ConnectionStatusTypes.CONNECTED)
            (activity as HomeActivity?)?.setThirdButton(true, R.drawable.ic_bluetooth_on) {
                findNavController().safeNavigate(DashboardFragmentDirections.actionNavigationDashboardToNavigationEldStatus())
            }
        } else {
            binding.connectionStatus.setStatus(ConnectionStatusTypes.DISCONNECTED)
            (activity as HomeActivity?)?.setThirdButton(true, R.drawable.ic_bluetooth_off) {
                // CLEAR_TOP with NEW_TASK starts the ELD activity, and the host activity then
                // finishes itself.
                val intent = Intent(context, EldActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                activity?.finish()
            }
        }
    }

    private fun onUser(model: UserModel) {
        (activity as HomeActivity?)?.setToolbarTitle(model.fullName)
    }

    /**
     * Null accumulated or limit values are passed to the bars unchanged; only the comparison below
     * treats them as zero.
     */
    private fun onModel(model: DashboardModel) {
        binding.apply {
            cpBarBreak.setProgress(model.breakTime.accumulatedTime, model.breakTime.limitTime)
            cpBarDriver.setProgress(model.driveTime.accumulatedTime, model.driveTime.limitTime)
            cpBarShift.setProgress(model.shiftTime.accumulatedTime, model.shiftTime.limitTime)
            cpBarCycle.setProgress(model.cycleTime.accumulatedTime, model.cycleTime.limitTime)

            // Compares time left in the shift with time left to drive, counting nulls as zero. For
            // example, shift 14 limit and 10 used leaves 4, and drive 11 limit and 5 used leaves
            // 6. Since 4 ≤ 6, the drive bar shows the shift values 10 of 14. Equal remainders also
            // take the shift values.
            if (((model.shiftTime.limitTime ?: 0) - (model.shiftTime.accumulatedTime ?: 0)) <=
                ((model.driveTime.limitTime ?: 0) - (model.driveTime.accumulatedTime ?: 0))
            ) {
                cpBarDriver.setProgress(model.shiftTime.accumulatedTime, model.shiftTime.limitTime)
            }
            binding.lytShimmer.hideShimmer()
        }
    }

    private fun onStatus(event: EventModel) = binding.viewStatus.onEvent(event)

    private fun onViolation(violation: Boolean) =
        if (violation) binding.rlRedLayout.visible() else binding.rlRedLayout.gone()

    /// --- FUNCTIONS ---

    private fun checkVin() {
        // Needs an ELD that is set, a non-empty VIN from it, and no mismatch already flagged.
        val eld = AppNotificationCenter.eld.value

        if (eld != null && eld.isSet &&
            !TextUtils.isEmpty(eld.vin) &&
            !dashboardViewModel.getVinMismatch()
        ) {
            val setting = refreshViewModel.settings.value
            if (!setting?.vinNumber.isNullOrEmpty()) {
                // Compares after trimming both sides, ignoring case.
                if (!eld.vin?.trim().equals(setting?.vinNumber?.trim(), true)) {
                    // Flagged before navigating, so later resumes skip the check while the flag
                    // stays set.
                    dashboardViewModel.setVinMismatch(true)
                    findNavController().safeNavigate(DashboardFragmentDirections.actionNavigationDashboardToNavigationVehicleVin())
                }
            }
        }
    }

    private fun updateAppTheme(isDarkModeOn: Boolean) {
        // Turns dark mode on when it was off and off when it was on, and stores the new state on
        // the activity.
        if (!isDarkModeOn) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            (activity as? BaseActivity)?.setIsDarkModeOn(true)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            (activity as? BaseActivity)?.setIsDarkModeOn(false)
        }
    }

    private fun checkEldConnection() {
        val eldConnected = EldService.isEldConnected()
        eldConnected.value?.let { onEldConnected(it) }
        // Uses viewLifecycleOwner, so it must be called while the view exists, as it is from
        // onViewCreated and from the receiver during resume. Each call adds another observer to
        // the same LiveData.
        eldConnected.observe(viewLifecycleOwner) { onEldConnected(it) }
    }
}
