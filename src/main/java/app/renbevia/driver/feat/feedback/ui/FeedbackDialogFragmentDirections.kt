/*
 * Exposes navigation actions through a companion object, each passing straight through to the
 * shared graph-level directions, so callers can reach the dashboard targets, refresh and awake
 * from this dialog; the private constructor keeps the holder from being created.
 */
package app.renbevia.driver.feat.feedback.ui

import androidx.navigation.NavDirections

import app.renbevia.driver.NavGraphDirections

class FeedbackDialogFragmentDirections private constructor() {
  companion object {
    fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

    fun actionNavigationDashboardToNavigationDateList(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateList()

    fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

    fun actionNavigationRefresh(): NavDirections = NavGraphDirections.actionNavigationRefresh()

    /**
     * The body string is handed on unchanged as the action's argument.
     */
    fun actionNavigationAwake(body: String): NavDirections =
        NavGraphDirections.actionNavigationAwake(body)
  }
}
