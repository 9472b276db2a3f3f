package app.renbevia.driver.feat.dot

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.renbevia.driver.R
import app.renbevia.driver.app.AppNetwork
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.refresh.logic.RefreshUseCase
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.user.ui.login.UserLoginViewModel
import backend.BackendStandIn
import backend.BackendState
import com.google.android.material.navigation.NavigationView
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Modifier

/**
 * The app against the backend stand-in, as the DOT and unidentified-event tests use it: the
 * driver logs in and refreshes through the app's own code, then HomeActivity runs.
 */
internal class AppSession(state: BackendState = BackendState()) {

    init {
        // Rx work that earlier tests left running (services' and dashboards' timers) ends here.
        Schedulers.shutdown()
        // Starts the schedulers again so that this session's Rx work has threads to run on.
        Schedulers.start()
        // A value posted just before an earlier test's main looper was reset is never delivered,
        // and LiveData then drops each later post: once the looper has run what it holds, the
        // app-wide LiveData forget such a value.
        idle()
        // LiveData.postValue only schedules a delivery when mPendingData is NOT_SET, so a leftover
        // pending value would block every later post. Setting the field back under mDataLock, the
        // lock postValue itself takes, makes the next post deliver again.
        val pending = LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }
        val lock = LiveData::class.java.getDeclaredField("mDataLock").apply { isAccessible = true }
        // NOT_SET is a static field, hence get(null).
        val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        (AppNotificationCenter::class.java.declaredFields + EldService::class.java.declaredFields)
            .filter { Modifier.isStatic(it.modifiers) && LiveData::class.java.isAssignableFrom(it.type) }
            .map { it.apply { isAccessible = true }.get(null) }
            .forEach { synchronized(lock.get(it)) { pending.set(it, notSet) } }
    }

    val backend: BackendStandIn = BackendStandIn.start(state = state)

    init {
        AppNetwork.baseUrl = backend.url
        AppNetwork.locationUrl = backend.locationUrl
    }

    /**
     * Resolves T from the Koin graph the app started, so tests get the same instances the screens
     * use.
     */
    inline fun <reified T : Any> get(): T = GlobalContext.get().get(T::class)

    fun login(userName: String = "jsmith", password: String = "truck123") {
        // Returns only once the login LiveData holds Success, or fails after the until timeout.
        await(get<UserLoginViewModel>().login(userName, password)) { it is UserLoginViewModel.LoginState.Success }
    }

    /** The app's refresh: home, settings, logs and unidentified events into the database. */
    fun refresh() {
        // blockingGet holds the test thread until the refresh completes and throws if it fails, so
        // the database is filled when this returns.
        get<RefreshUseCase>().refresh(get<UserRepository>().getUser()).blockingGet()
    }

    /** HomeActivity once the dashboard's first refresh has filled the database, as a driver sees it. */
    fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        .also { until { get<UserRepository>().getFetched() } }

    /**
     * Assumes fragment_container holds a NavHostFragment; anything else fails the cast.
     */
    fun nav(activity: HomeActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController

    fun drawer(activity: HomeActivity, item: Int) {
        // Acts as a tap on the drawer item with that id; idle lets the resulting navigation run
        // before the caller looks at current.
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        idle()
    }

    /**
     * The last child fragment of the nav host is taken as the screen in front, including a dialog
     * destination.
     */
    fun current(activity: HomeActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
            .childFragmentManager.fragments.last()

    /**
     * Runs every task already due on the paused main looper.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds (io threads post back to it). */
    fun until(condition: () -> Boolean) {
        // At most 1500 rounds with a 10 ms sleep each, so about 15 seconds plus the time spent
        // idling before the test fails.
        repeat(1500) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not met")
    }

    /**
     * The default accept waits for any value that is no longer ActionState.Loading.
     */
    fun <T> await(data: LiveData<T>, accept: (T) -> Boolean = { it !is ActionState.Loading }): T {
        // An empty observer keeps the LiveData active while waiting, since some LiveData only
        // update while observed.
        val observer = androidx.lifecycle.Observer<T> { }
        data.observeForever(observer)
        until { data.value?.let(accept) == true }
        data.removeObserver(observer)
        // The value was non-null when the condition held, because a null value makes the check
        // false.
        return data.value!!
    }

    fun stop() {
        stopKoin()
        backend.stop()
        AppNetwork.baseUrl = null
        AppNetwork.locationUrl = null
    }
}

/** All texts under a view, depth first. */
internal fun View.texts(): List<String> = when (this) {
    is android.widget.TextView -> listOf(text.toString())
    is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> listOf()
}
