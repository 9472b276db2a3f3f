/*
 * Callback run with the outcome of a vehicle change. Only on ActionState.Success does it store the
 * chosen model in the shared refresh view model, stop the home activity's services and restart
 * into EldActivity, finishing every activity in the current task affinity.
 */
package app.renbevia.driver.feat.vehicle.ui.change

import android.content.Intent

import app.renbevia.driver.base.ActionState
import app.renbevia.driver.feat.eld.ui.EldActivity
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.vehicle.logic.VehicleModel

internal class ChangeVehicleFragmentVehicleClick constructor(
  private val fragment: ChangeVehicleFragment,
  private val model: VehicleModel
) : (ActionState) -> Unit {

  override fun invoke(state: ActionState) {
    if (state == ActionState.Success) {
      fragment.refreshViewModel.setVehicle(model)
      (fragment.activity as? HomeActivity)?.stopServices()

      val eldIntent = Intent(fragment.activity, EldActivity::class.java)
      eldIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      eldIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      fragment.activity?.startActivity(eldIntent)
      fragment.activity?.finishAffinity()
    }
  }

}
