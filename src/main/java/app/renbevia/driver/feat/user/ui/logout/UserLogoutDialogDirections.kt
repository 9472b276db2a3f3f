/*
 * Supplies the NavDirections the logout dialog navigates with; the private constructor means only
 * the companion's functions are used. The first action belongs to this destination and carries no
 * arguments, while the rest forward to the graph-wide NavGraphDirections.
 */
package app.renbevia.driver.feat.user.ui.logout

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.renbevia.driver.NavGraphDirections
import app.renbevia.driver.R

class UserLogoutDialogDirections private constructor() {
    companion object {
        fun actionNavigationUserLogoutToNavigationDateCertify(): NavDirections = ActionOnlyNavDirections(R.id.action_navigation_user_logout_to_navigation_date_certify)

        fun actionNavigationDashboardToNavigationDateCertify(): NavDirections = NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

        fun actionNavigationDashboardToNavigationDateList(): NavDirections = NavGraphDirections.actionNavigationDashboardToNavigationDateList()

        fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections = NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

        fun actionNavigationRefresh(): NavDirections = NavGraphDirections.actionNavigationRefresh()

        /**
         * The body string is passed through unchanged as the awake action's argument.
         */
        fun actionNavigationAwake(body: String): NavDirections = NavGraphDirections.actionNavigationAwake(body)
    }
}
