/*
 * Base for signed-in screens that ends the session when the app-wide logout signal reports true.
 * It stops the background services and restarts at the splash screen in a fresh task. A flag
 * shared by all instances keeps the signal-driven path from running that sequence again.
 */
package app.renbevia.driver.base

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer

import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.feat.doc.service.DocService
import app.renbevia.driver.feat.eld.service.DutyService
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.event.service.IntermediateService
import app.renbevia.driver.feat.location.service.LocationService
import app.renbevia.driver.feat.splash.SplashActivity
import app.renbevia.driver.feat.user.ui.logout.UserLogoutViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

open class SessionActivity : BaseActivity() {

    companion object {
        /**
         * Shared by every SessionActivity instance; set after a logout completes and cleared
         * whenever a new one is created.
         */
        private var logginOut = false
    }

    val userLogoutViewModel: UserLogoutViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new session screen means a new session, so its logout may run again.
        logginOut = false
        AppNotificationCenter.logout.observeOnce(this, logoutObserver)
    }

    private fun initiateForceLogoutUserProcess() {
        // Skips the logout when another instance has already performed it for this session.
        if (!logginOut) {
          onLoggedOut()
        }
    }



    private val logoutObserver = Observer<Boolean> {
        if (it) {
            initiateForceLogoutUserProcess()
        }
    }

    /**
     * Calls clear on the logout view model, stops the five services, then opens the splash screen;
     * the shared flag is set last.
     */
    fun onLoggedOut() {
        userLogoutViewModel.clear()
        this@SessionActivity.apply {
            IntermediateService.stop(this)
            EldService.stop(this)
            DocService.stop(this)
            DutyService.stop(this)
            LocationService.stop(this)
            val intent = Intent(this, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Closes every other open session screen of the task as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
            logginOut = true
        }
    }
}
