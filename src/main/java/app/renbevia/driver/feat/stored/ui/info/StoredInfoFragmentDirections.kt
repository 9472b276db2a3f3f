/*
 * Exposes the navigation graph's global actions through this fragment's directions class. Each
 * function returns the graph's own NavDirections unchanged.
 */
package app.renbevia.driver.feat.stored.ui.info

import androidx.navigation.NavDirections
import app.renbevia.driver.NavGraphDirections

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class StoredInfoFragmentDirections private constructor() {
  companion object {
    fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

    fun actionNavigationDashboardToNavigationDateList(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateList()

    fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

    fun actionNavigationRefresh(): NavDirections = NavGraphDirections.actionNavigationRefresh()

    /**
     * body is passed straight through as the action's argument.
     */
    fun actionNavigationAwake(body: String): NavDirections =
        NavGraphDirections.actionNavigationAwake(body)
  }
}
