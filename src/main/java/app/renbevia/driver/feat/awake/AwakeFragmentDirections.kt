/*
 * Supplies the NavDirections that can be taken from the alarm screen. One action belongs to this
 * destination and carries no arguments. The rest hand off to the graph-wide actions in
 * NavGraphDirections, so they behave the same as from any other screen.
 */
package app.renbevia.driver.feat.awake

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.renbevia.driver.NavGraphDirections
import app.renbevia.driver.R

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class AwakeFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections gives the dashboard an empty argument bundle.
     */
    fun actionAlarmNotificationToNavigationDashboard(): NavDirections =
        ActionOnlyNavDirections(R.id.action_alarm_notification_to_navigation_dashboard)

    fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

    fun actionNavigationDashboardToNavigationDateList(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateList()

    fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

    fun actionNavigationRefresh(): NavDirections =
        NavGraphDirections.actionNavigationRefresh()

    /**
     * The body string is passed unchanged to the graph-wide action.
     */
    fun actionNavigationAwake(body: String): NavDirections =
        NavGraphDirections.actionNavigationAwake(body)
  }
}
