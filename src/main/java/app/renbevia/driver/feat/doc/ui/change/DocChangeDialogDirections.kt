/*
 * Exposes the graph-wide navigation actions from this dialog's own directions class by forwarding
 * each call to NavGraphDirections. The private constructor leaves the companion functions as the
 * only entry points.
 */
package app.renbevia.driver.feat.doc.ui.change

import androidx.navigation.NavDirections

import app.renbevia.driver.NavGraphDirections

class DocChangeDialogDirections private constructor() {
    companion object {
        fun actionNavigationRefresh(): NavDirections =
            NavGraphDirections.actionNavigationRefresh()

        fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
            NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

        fun actionNavigationDashboardToNavigationDateList(): NavDirections =
            NavGraphDirections.actionNavigationDashboardToNavigationDateList()

        fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
            NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

        /**
         * The body string is passed through unchanged to the awake action.
         */
        fun actionNavigationAwake(body: String): NavDirections =
            NavGraphDirections.actionNavigationAwake(body)
    }
}
