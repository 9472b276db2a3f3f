/*
 * Shows the in-motion dashboard: four progress bars for break, drive, shift and cycle time, a
 * stationary or in-motion badge, the ELD link state, a theme toggle and a sync button. On create
 * it checks whether the loaded log date is stale and asks for either a full refresh or a plain
 * dashboard update. Refresh and update states then drive the shimmer and trigger more dashboard
 * updates, whose models reach onModel through AppNotificationCenter. A connectivity receiver is
 * registered in onViewCreated and unregistered in onDestroyView. ELD polling runs only between
 * onResume and onPause.
 */
package app.renbevia.driver.feat.dashboard.ui.inmotion

import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import app.renbevia.driver.R
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseActivity
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.base.SessionActivity
import app.renbevia.driver.base.components.ConnectionStatusTypes
import app.renbevia.driver.databinding.DashboardMotionFragmentBinding
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.isInternetAvailable
import app.renbevia.driver.ext.safeNavigate
import app.renbevia.driver.ext.safePopBackStack
import app.renbevia.driver.ext.showToastMsg
import app.renbevia.driver.feat.dashboard.logic.DashboardModel
import app.renbevia.driver.feat.dashboard.ui.dashboard.DashboardViewModel
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.eld.ui.EldActivity
import app.renbevia.driver.feat.offline.ConnectionReceiver
import app.renbevia.driver.feat.offline.service.OfflineService
import app.renbevia.driver.feat.offline.ui.OfflineViewModel
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class InMotionFragment : BaseFragment() {
    private var _binding: DashboardMotionFragmentBinding? = null
    /**
     * Throws if read before onCreateView has set the backing field.
     */
    private val binding get() = _binding!!
    private val refreshViewModel by activityViewModel<RefreshViewModel>()
    private val offlineViewModel by activityViewModel<OfflineViewModel>()
    private val dashboardViewModel by viewModel<DashboardViewModel>()
    /**
     * Lazy so that the same receiver instance is passed to registerReceiver and
     * unregisterReceiver. When the network comes back it re-reads the ELD state at once, then
     * refreshes offline data 2 seconds later on the main looper. When the network is lost it only
     * marks the status OFFLINE.
     */
    private val networkChangeListener by lazy {
        ConnectionReceiver {
            if (it) {
                checkEldConnection()
                // Nothing is posted if handler is still null, which is the case before onCreate.
                // Pending posts are cleared in onDestroyView.
                handler?.postDelayed({
                    try {
                        offlineViewModel.refresh()
                    } catch (e: Exception) {
                        Timber.w(e)
                    }
                }, 2000)
            } else {
                binding.connectionStatus.setStatus(ConnectionStatusTypes.OFFLINE)
            }
        }
    }
    private var disposable: Disposable? = null
    private var themeChanging = false
    /**
     * Bound to the main looper in onCreate and used for the delayed offline refresh.
     */
    internal var handler: Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val timeZone = refreshViewModel.getTimeZone()
        // Compares today's date in the driver's time zone with the loaded log date. A missing date
        // (null) also differs, so it triggers refreshViewModel.update(). Only a matching date
        // takes the cheaper dashboard update with 0L.
        if (currentDate(timeZone) != refreshViewModel.date.value?.logDate) {
            refreshViewModel.update()
        } else {
            dashboardViewModel.update(0L)
        }

        handler = Handler(Looper.getMainLooper())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the view is not attached here and the fragment
        // manager adds it.
        _binding = DashboardMotionFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The icon shows the mode a tap switches to: a sun while dark mode is on, a moon
        // otherwise.
        if (isDarkModeOn) {
            binding.ivMode.setImageResource(R.drawable.ic_sunny)
        } else {
            binding.ivMode.setImageResource(R.drawable.ic_moon_logo)
        }

        // Applies any value already held before observing, so the badge is correct as soon as the
        // view exists.
        AppNotificationCenter.isStationary.apply {
            value?.let { isStationary(it) }
            observe(viewLifecycleOwner) { isStationary(it) }
        }

        AppNotificationCenter.dashboard.apply {
            value?.let { onModel(it) }
            observe(viewLifecycleOwner) {
                onModel(it)
            }
        }

        // Toggles to the opposite of the current mode; updateAppTheme changes the global night
        // mode.
        binding.ivMode.setOnClickListener {
            themeChanging = true
            updateAppTheme(!isDarkModeOn)
        }

        binding.ivSync.setOnClickListener {
            // Opens the refresh screen only when a connection exists; otherwise it shows a toast
            // and stays here.
            if (isInternetAvailable(it.context)) {
                findNavController().safeNavigate(InMotionFragmentDirections.actionNavigationRefresh())
            } else {
                showToastMsg(it.context, getString(R.string.error_msg_no_internet_connection))
            }
        }

        // The dialogs beside it report back under the "inMotion" key; only action "duty" is handled, by
        // returning to the in-motion dashboard.
        parentFragmentManager.setFragmentResultListener("inMotion", viewLifecycleOwner) { _, bundle ->
            val action = bundle.getString("action")
            // Any action other than "duty", or a missing one, is ignored.
            when (action) {
                "duty" -> findNavController().safePopBackStack(R.id.navigation_dashboard_motion)
            }
        }

        // Registered once per view; the matching unregister is in onDestroyView, so a new view
        // registers again.
        activity?.registerReceiver(
            networkChangeListener,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )


        // The current state is applied first, then later changes follow while the view is alive.
        refreshViewModel.refreshState.apply {
            value?.let { onRefreshState(it) }
            observe(viewLifecycleOwner) { onRefreshState(it) }
        }

        refreshViewModel.updateState.apply {
            value?.let { onUpdateState(it) }
            observe(viewLifecycleOwner) { onUpdateState(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Passing null removes every pending callback, including a delayed offline refresh.
            // unregisterReceiver throws if the receiver is not registered, so failures are only
            // logged.
            handler?.removeCallbacksAndMessages(null)
            activity?.unregisterReceiver(networkChangeListener)
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    override fun onResume() {
        super.onResume()
        // Polling restarts on every resume and stops on pause, so it never runs while the fragment
        // is hidden.
        startChecking()
    }

    override fun onPause() {
        super.onPause()
        disposable?.dispose()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilds the screen through navigation instead of updating views in place.
        recreate()
    }

    private fun recreate() {
        // Popping up to this destination inclusively replaces the current entry with a fresh one
        // carrying the same arguments, rather than stacking a copy.
        findNavController().navigate(
            R.id.navigation_dashboard_motion,
            arguments,
            NavOptions.Builder()
                .setPopUpTo(R.id.navigation_dashboard_motion, true).build(),
        )
    }

    /**
     * Each bar receives its accumulated and limit values. The shimmer started by a Loading refresh
     * is hidden only once a model arrives.
     */
    private fun onModel(model: DashboardModel) {
        binding.cpBarBreak.setProgress(
            model.breakTime.accumulatedTime, model.breakTime.limitTime
        )

        binding.cpBarDrive.setProgress(
            model.driveTime.accumulatedTime, model.driveTime.limitTime
        )

        binding.cpBarShift.setProgress(
            model.shiftTime.accumulatedTime, model.shiftTime.limitTime
        )

        binding.cpBarCycle.setProgress(
            model.cycleTime.accumulatedTime, model.cycleTime.limitTime
        )
        binding.shimmer.hideShimmer()
    }

    /**
     * True means stationary: the duty-status button is enabled and opens the duty change screen.
     * While moving, the button is disabled.
     */
    private fun isStationary(isEnabled: Boolean) {
        if (isEnabled) {
            binding.inMotionGreenView.setImageResource(R.drawable.gray_circle)
            binding.tvChangeStatusBtn.enabled(true)
            binding.tvToolInMotionTxt.text = getString(R.string.stationary_text)
            binding.tvChangeStatusBtn.text = resources.getString(R.string.change_duty_status_txt)
            binding.tvChangeStatusBtn.setOnClickListener {
                findNavController().safeNavigate(
                    InMotionFragmentDirections.actionNavigationMotionToNavigationDutyChange()
                )
            }
        } else {
            binding.inMotionGreenView.setImageResource(R.drawable.green_circle)
            binding.tvChangeStatusBtn.enabled(false)
            binding.tvToolInMotionTxt.text = getString(R.string.inmotion)
            binding.tvChangeStatusBtn.text = resources.getString(R.string.change_duty_status_txt)
            // An empty listener replaces the navigating one set in the stationary branch, so a tap
            // does nothing while moving.
            binding.tvChangeStatusBtn.setOnClickListener {

            }
        }
    }

    // Polls the ELD connection state every 2 seconds
    private fun startChecking() {
        // Disposes any earlier poll so that two resumes never leave two intervals running.
        this.disposable?.dispose()
        this.disposable =
            Observable.interval(0, 2, TimeUnit.SECONDS).flatMap {
                Observable.fromCallable {
                    EldService.isConnected()
                }
            }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                    onELDConnected(isConnected = it)
                }, {
                    // An error ends the interval after logging it; polling starts again only at
                    // the next onResume.
                    Timber.w(it)
                })
    }

    private fun onELDConnected(isConnected: Boolean) {
        // Skipped when the fragment has no context, for example after detaching.
        context?.let { context ->
            if (isConnected) {
                binding.connectionStatus.setStatus(ConnectionStatusTypes.CONNECTED)
                binding.ivEldStatus.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_bluetooth_on)
                )
                // While connected, a tap opens the ELD status screen within this navigation graph.
                binding.ivEldStatus.setOnClickListener {
                    findNavController().safeNavigate(
                        InMotionFragmentDirections.actionNavigationMotionToNavigationEldStatus()
                    )
                }
            } else {
                binding.connectionStatus.setStatus(ConnectionStatusTypes.DISCONNECTED)
                binding.ivEldStatus.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_bluetooth_off)
                )
                // While disconnected, a tap starts EldActivity in a new task with CLEAR_TOP and
                // finishes the current activity.
                binding.ivEldStatus.setOnClickListener { view ->
                    val intent = Intent(view.context, EldActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    activity?.finish()
                }
            }
        }
    }

    /**
     * Called by the connectivity receiver. Each call applies the current value and adds another
     * observer, bound to the view lifecycle, so the observers end with the view.
     */
    internal fun checkEldConnection() {
        EldService.isEldConnected().apply {
            value?.let {
                onELDConnected(it)
            }
            observe(viewLifecycleOwner) {
                onELDConnected(it)
            }
        }
    }

    private fun onRefreshState(state: ActionState) {
        // Loading shows the shimmer. Success asks for a dashboard update with 20L plus a refresh
        // and leaves the shimmer for onModel to hide. TokenExpired logs out when the host is a
        // SessionActivity. Any other state hides the shimmer and restarts OfflineService.
        when (state) {
            ActionState.Loading -> {
                binding.shimmer.showShimmer(true)
            }

            ActionState.Success -> {
                dashboardViewModel.update(20L)
                dashboardViewModel.refresh()
            }

            ActionState.TokenExpired -> {
                binding.shimmer.hideShimmer()
                (activity as? SessionActivity)?.onLoggedOut()
            }

            else -> {
                binding.shimmer.hideShimmer()
                activity?.let {
                    OfflineService.restart(it)
                }
            }
        }
    }

    /**
     * Matches onRefreshState except that there is no Loading case and other states only hide the
     * shimmer, without restarting OfflineService.
     */
    private fun onUpdateState(state: ActionState) {
        when (state) {
            ActionState.Success -> {
                dashboardViewModel.update(20L)
                dashboardViewModel.refresh()
            }

            ActionState.TokenExpired -> {
                binding.shimmer.hideShimmer()
                (activity as? SessionActivity)?.onLoggedOut()
            }

            else -> {
                binding.shimmer.hideShimmer()
            }
        }
    }

    /**
     * The parameter shadows the inherited isDarkModeOn. The chosen mode is set process-wide
     * through AppCompatDelegate and also passed to the host when it is a BaseActivity.
     */
    private fun updateAppTheme(isDarkModeOn: Boolean) {
        if (isDarkModeOn) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            (activity as? BaseActivity)?.setIsDarkModeOn(true)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            (activity as? BaseActivity)?.setIsDarkModeOn(false)
        }
    }
}
