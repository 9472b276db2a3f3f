/*
 * Builds the navigation actions reachable from the driver list screen. One action is specific to
 * this screen and leads to the selected-driver destination. The others delegate to
 * NavGraphDirections, so the graph's global actions can be used from here. The private constructor
 * means callers use only the companion's functions.
 */
package app.renbevia.driver.feat.driver.ui.list

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.renbevia.driver.NavGraphDirections
import app.renbevia.driver.R

class DriverListFragmentDirections private constructor() {
  companion object {
    /**
     * Carries just the action id, with no arguments.
     */
    fun actionNavigationDriverListToNavigationDriverSelected(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_driver_list_to_navigation_driver_selected)

    fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

    fun actionNavigationDashboardToNavigationDateList(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateList()

    fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

    fun actionNavigationRefresh(): NavDirections = NavGraphDirections.actionNavigationRefresh()

    /**
     * body is passed through unchanged as the global action's argument.
     */
    fun actionNavigationAwake(body: String): NavDirections =
        NavGraphDirections.actionNavigationAwake(body)
  }
}
