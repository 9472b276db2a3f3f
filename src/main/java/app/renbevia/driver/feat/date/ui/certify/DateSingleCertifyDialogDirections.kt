/*
 * Forwards each navigation action to NavGraphDirections so this dialog can reach the graph's
 * global actions. The private constructor leaves the companion functions as the only way in.
 */
package app.renbevia.driver.feat.date.ui.certify

import androidx.navigation.NavDirections

import app.renbevia.driver.NavGraphDirections

class DateSingleCertifyDialogDirections private constructor() {
  companion object {
    fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

    fun actionNavigationDashboardToNavigationDateList(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateList()

    fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

    fun actionNavigationRefresh(): NavDirections =
        NavGraphDirections.actionNavigationRefresh()

    /**
     * The body string is passed on unchanged.
     */
    fun actionNavigationAwake(body: String): NavDirections =
        NavGraphDirections.actionNavigationAwake(body)
  }
}
