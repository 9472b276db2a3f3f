/*
 * Supplies the navigation directions for the DOT intro screen. Only the first action belongs to
 * this screen: it is an argument-free ActionOnlyNavDirections for the inspection date screen. The
 * rest forward unchanged to the graph-wide actions in NavGraphDirections. The private constructor
 * means these directions can only be obtained through the companion functions.
 */
package app.renbevia.driver.feat.dot.ui.intro

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.renbevia.driver.NavGraphDirections
import app.renbevia.driver.R

class DotIntroFragmentDirections private constructor() {
  companion object {
    fun actionNavigationInspectionDotToNavigationInspectionDate(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_inspection_dot_to_navigation_inspection_date)

    fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

    fun actionNavigationDashboardToNavigationDateList(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateList()

    fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

    fun actionNavigationRefresh(): NavDirections = NavGraphDirections.actionNavigationRefresh()

    /**
     * This is the only action that carries an argument, and body is passed through as given.
     */
    fun actionNavigationAwake(body: String): NavDirections =
        NavGraphDirections.actionNavigationAwake(body)
  }
}
