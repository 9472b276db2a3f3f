/*
 * Exposes the settings screen's navigation actions by forwarding each call to the matching global
 * action in NavGraphDirections, so callers get a NavDirections without building one themselves.
 */
package app.renbevia.driver.feat.user.ui.settings

import androidx.navigation.NavDirections

import app.renbevia.driver.NavGraphDirections

/**
 * The private constructor leaves this class as a holder for the companion functions only; it is
 * never instantiated.
 */
class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

    fun actionNavigationDashboardToNavigationDateList(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateList()

    fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

    fun actionNavigationRefresh(): NavDirections = NavGraphDirections.actionNavigationRefresh()

    fun actionNavigationAwake(body: String): NavDirections =
        NavGraphDirections.actionNavigationAwake(body)
  }
}
