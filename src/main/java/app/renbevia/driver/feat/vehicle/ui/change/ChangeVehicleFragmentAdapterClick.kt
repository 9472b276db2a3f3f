/*
 * Serves as the row-tap callback. Each tap starts a change request and observes its own LiveData
 * with the fragment's view lifecycle, so results that arrive after the view is destroyed are not
 * delivered.
 */
package app.renbevia.driver.feat.vehicle.ui.change

import app.renbevia.driver.feat.vehicle.logic.VehicleModel

/**
 * A tapped vehicle is sent to the server; ChangeVehicleFragmentVehicleClick handles the outcome.
 */
internal class ChangeVehicleFragmentAdapterClick(
  private val fragment: ChangeVehicleFragment
) : (VehicleModel) -> Unit {

  override fun invoke(model: VehicleModel) {
    val onState = ChangeVehicleFragmentVehicleClick(fragment, model)
    fragment.viewModel.change(model).observe(fragment.viewLifecycleOwner) { onState(it) }
  }
}
