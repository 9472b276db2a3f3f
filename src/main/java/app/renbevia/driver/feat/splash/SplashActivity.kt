/*
 * Shows the launch layout, then sends the driver on to exactly one screen and finishes itself. The
 * checks run in a fixed order: permissions first, then login, then a saved vehicle id, then the
 * ELD connection. Only a driver who passes all four reaches the home screen. The location service
 * starts only after the permission check passes. The user and vehicle come from SplashViewModel.
 */
package app.renbevia.driver.feat.splash

import android.content.Intent
import android.os.Bundle
import app.renbevia.driver.base.BaseActivity
import app.renbevia.driver.databinding.SplashActivityBinding
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.eld.ui.EldActivity
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.location.service.LocationService
import app.renbevia.driver.feat.permission.PermissionActivity
import app.renbevia.driver.feat.user.ui.login.UserLoginActivity
import app.renbevia.driver.feat.vehicle.ui.list.VehicleListActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : BaseActivity() {
    private val viewModel by viewModel<SplashViewModel>()

    private lateinit var content: SplashActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = SplashActivityBinding.inflate(layoutInflater)
        setContentView(content.root)
        // Runs right after setContentView, so the splash layout is visible only while the route is
        // chosen.
        launch()
    }

    // Routes to the first screen the driver still has to pass, forwarding the "action" extra
    private fun launch() {
        // May be null. Every target gets it unchanged except the login screen.
        val action = intent.getStringExtra("action")
        if(!hasAllPermission()){
            startActivity(Intent(this, PermissionActivity::class.java).apply {
                putExtra("action", action)
            })
            // Each branch finishes after starting its target, so Back never returns to the splash
            // screen.
            finish()
        }else {
            // Starts before the login check, so it runs for logged-out drivers too once
            // permissions are held.
            LocationService.start(this)
            if (viewModel.getUser().isLogged) {
                // A vehicle counts as chosen only if _id is neither null nor empty. An empty
                // string sends the driver to the vehicle list.
                if (!viewModel.getVehicle()._id.isNullOrEmpty()) {
                    if (EldService.isConnected()) {
                        startActivity(Intent(this, HomeActivity::class.java).apply {
                            putExtra("action", action)
                        })
                        finish()
                    } else {
                        startActivity(Intent(this, EldActivity::class.java).apply {
                            putExtra("action", action)
                        })
                        finish()
                    }
                } else {
                    startActivity(Intent(this, VehicleListActivity::class.java).apply {
                        putExtra("action", action)
                    })
                    finish()
                }
            } else {
                // The action extra is not forwarded here, so it is lost whenever the driver is
                // logged out.
                startActivity(Intent(this, UserLoginActivity::class.java))
                finish()
            }
        }
    }
}
