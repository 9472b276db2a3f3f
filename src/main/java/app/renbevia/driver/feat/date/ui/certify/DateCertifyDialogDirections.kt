/*
 * Lists the navigation actions available from the date certify dialog, each returning the matching
 * NavGraphDirections action unchanged. The private constructor leaves the companion functions as
 * the only way to use it.
 */
package app.renbevia.driver.feat.date.ui.certify

import androidx.navigation.NavDirections
import app.renbevia.driver.NavGraphDirections

class DateCertifyDialogDirections private constructor() {
  companion object {
    public fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

    public fun actionNavigationDashboardToNavigationDateList(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateList()

    public fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

    public fun actionNavigationRefresh(): NavDirections =
        NavGraphDirections.actionNavigationRefresh()

    /**
     * The body string is passed straight through as the action's argument.
     */
    public fun actionNavigationAwake(body: String): NavDirections =
        NavGraphDirections.actionNavigationAwake(body)
  }
}
