/*
 * Builds the navigation actions the dashboard screen can take. Actions without arguments are
 * ActionOnlyNavDirections that carry only their id. The doc change action packs logDate and logId
 * into a Bundle. The rest are handed to NavGraphDirections and returned as they come.
 */
package app.renbevia.driver.feat.dashboard.ui.dashboard

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.renbevia.driver.NavGraphDirections
import app.renbevia.driver.R

/**
 * The private constructor leaves the companion functions as the only way to get these directions.
 */
class DashboardFragmentDirections private constructor() {
  /**
   * The doc dialog reads its arguments from the Bundle keys "logDate" and "logId".
   */
  private data class ActionNavigationDashboardToNavigationDocChange(
    val logDate: String,
    val logId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_dashboard_to_navigation_doc_change

    /**
     * A new Bundle is built on each read, so changing a returned Bundle leaves the action
     * untouched.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("logDate", this.logDate)
        result.putString("logId", this.logId)
        return result
      }
  }

  companion object {
    fun actionNavigationDashboardToNavigationDutyChange(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_dashboard_to_navigation_duty_change)

    /**
     * Both strings must be non-null; they are stored under the keys the doc dialog reads.
     */
    fun actionNavigationDashboardToNavigationDocChange(logDate: String, logId: String): NavDirections =
        ActionNavigationDashboardToNavigationDocChange(logDate, logId)

    fun actionNavigationDashboardToNavigationInspectionDate(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_dashboard_to_navigation_inspection_date)

    /**
     * The ELD status is shown by the ELD info screen.
     */
    fun actionNavigationDashboardToNavigationEldStatus(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_dashboard_to_navigation_eld_status)

    /**
     * A VIN mismatch opens the vehicle change screen.
     */
    fun actionNavigationDashboardToNavigationVehicleVin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_dashboard_to_navigation_vehicle_vin)

    /**
     * These delegate to NavGraphDirections, so their action ids and arguments are whatever it
     * defines.
     */
    fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

    fun actionNavigationDashboardToNavigationDateList(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateList()

    fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

    fun actionNavigationRefresh(): NavDirections = NavGraphDirections.actionNavigationRefresh()

    /**
     * body is passed on unchanged.
     */
    fun actionNavigationAwake(body: String): NavDirections =
        NavGraphDirections.actionNavigationAwake(body)
  }
}
