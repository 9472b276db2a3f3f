/*
 * Hosts ChangeVehicleFragment in the fragment container, under the change-vehicle title.
 */
package app.renbevia.driver.feat.vehicle.ui.list

import android.os.Bundle
import app.renbevia.driver.R
import app.renbevia.driver.base.SessionActivity
import app.renbevia.driver.databinding.VehicleListActivityBinding
import app.renbevia.driver.feat.vehicle.ui.change.ChangeVehicleFragment

/**
 * The driver's first choice of vehicle; the choice then leads to the ELD screen.
 */
class VehicleListActivity : SessionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(VehicleListActivityBinding.inflate(layoutInflater).root)
        setTitle(R.string.change_vehicle)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, ChangeVehicleFragment())
                .commit()
        }
    }
}
