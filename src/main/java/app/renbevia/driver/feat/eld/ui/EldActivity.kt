/*
 * Hosts the ELD navigation graph and, through goToNext, hands the user on to InMotionActivity when
 * the app reports motion or to HomeActivity otherwise. The "fromLogin" and "action" extras from
 * the launching intent are forwarded, and then this activity finishes.
 */
package app.renbevia.driver.feat.eld.ui

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.renbevia.driver.R
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.SessionActivity
import app.renbevia.driver.databinding.EldActivityBinding
import app.renbevia.driver.feat.dashboard.ui.inmotion.InMotionActivity
import app.renbevia.driver.feat.home.HomeActivity

class EldActivity : SessionActivity() {

    /**
     * Both references are cleared in onDestroy.
     */
    private var binding: EldActivityBinding? = null
    private var navController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = EldActivityBinding.inflate(layoutInflater)
        // Not null at this point, because it was assigned on the line above.
        setContentView(binding!!.root)

        // Setup navigation
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_container) as? NavHostFragment
        // Stays null when nav_container is missing or is not a NavHostFragment.
        navController = navHostFragment?.navController
    }

    fun goToNext() {
        val action = intent?.getStringExtra("action")

        val nextIntent: Intent
        // Comparing with true treats a null motion value as not moving, so that case goes to
        // HomeActivity.
        if (AppNotificationCenter.inMotion.value == true) {
            nextIntent = Intent(this, InMotionActivity::class.java).apply {
                // Forwards the launching intent's fromLogin flag, which defaults to false when the
                // extra is absent.
                putExtra("fromLogin", intent?.getBooleanExtra("fromLogin", false))
                putExtra("action", action)
            }
        } else {
            nextIntent = Intent(this, HomeActivity::class.java).apply {
                putExtra("fromLogin", intent?.getBooleanExtra("fromLogin", false))
                putExtra("action", action)
            }
        }
        startActivity(nextIntent)
        // Finishing takes this screen off the back stack, so pressing back from the next screen
        // does not return here.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        navController = null
    }
}
