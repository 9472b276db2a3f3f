/*
 * Shows the in-motion layout and closes itself when AppNotificationCenter.inMotion turns false.
 */
package app.renbevia.driver.feat.dashboard.ui.inmotion

import android.os.Bundle
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.SessionActivity
import app.renbevia.driver.databinding.InMotionActivityBinding

/**
 * Hosts the in-motion screen while driving; it closes once the driver is no longer in motion.
 */
class InMotionActivity : SessionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(InMotionActivityBinding.inflate(layoutInflater).root)
        // The observer follows this activity's lifecycle; only false finishes it, while null or
        // true keep the screen open.
        AppNotificationCenter.inMotion.observe(this) {
            if (it == false) finish()
        }
    }
}
