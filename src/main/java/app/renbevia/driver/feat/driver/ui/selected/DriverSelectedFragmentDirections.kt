/*
 * Lists the navigation actions available from the selected co-driver screen. One action leads to
 * the driver list. The other functions forward to the global actions in NavGraphDirections, so
 * those can also be reached through this class.
 */
package app.renbevia.driver.feat.driver.ui.selected

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.renbevia.driver.NavGraphDirections
import app.renbevia.driver.R

/**
 * The constructor is private, so the class is used only through its companion functions.
 */
class DriverSelectedFragmentDirections private constructor() {
    companion object {
        fun actionNavigationDriverSelectedToNavigationDriverList(): NavDirections =
                ActionOnlyNavDirections(R.id.action_navigation_driver_selected_to_navigation_driver_list)

        fun actionNavigationDashboardToNavigationDateCertify(): NavDirections = NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

        fun actionNavigationDashboardToNavigationDateList(): NavDirections = NavGraphDirections.actionNavigationDashboardToNavigationDateList()

        fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections = NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

        fun actionNavigationRefresh(): NavDirections = NavGraphDirections.actionNavigationRefresh()

        /**
         * The body string is passed on unchanged as the action's argument.
         */
        fun actionNavigationAwake(body: String): NavDirections = NavGraphDirections.actionNavigationAwake(body)

    }
}
