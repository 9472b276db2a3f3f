/*
 * Gives this fragment its own names for global actions of the navigation graph: date certify, date
 * list, DOT inspection, refresh and awake. Each function passes straight through to
 * NavGraphDirections, and the private constructor means that only the companion functions are
 * used.
 */
package app.renbevia.driver.feat.eld.ui.info

import androidx.navigation.NavDirections
import app.renbevia.driver.NavGraphDirections

class EldInfoFragmentDirections private constructor() {
  companion object {
    fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

    fun actionNavigationDashboardToNavigationDateList(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateList()

    fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

    fun actionNavigationRefresh(): NavDirections = NavGraphDirections.actionNavigationRefresh()

    /**
     * body is passed through unchanged as the argument of the awake destination.
     */
    fun actionNavigationAwake(body: String): NavDirections =
        NavGraphDirections.actionNavigationAwake(body)
  }
}
