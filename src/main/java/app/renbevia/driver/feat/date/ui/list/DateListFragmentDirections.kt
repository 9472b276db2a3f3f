/*
 * Builds the navigation actions available from the date list. The date-info action packs the date
 * array and the selected date into a Bundle under "data" and "logDate". The certify action carries
 * no arguments. The remaining functions delegate to the graph-wide NavGraphDirections. The private
 * constructor leaves the companion functions as the only way in.
 */
package app.renbevia.driver.feat.date.ui.list

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.renbevia.driver.NavGraphDirections
import app.renbevia.driver.R

class DateListFragmentDirections private constructor() {
  /**
   * Being a data class with an Array property, its equals compares the array by reference, not by
   * contents.
   */
  private data class ActionNavigationDateListToNavigationDateInfo(
    val `data`: Array<String>,
    val logDate: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_date_list_to_navigation_date_info

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The array is stored as given.
        result.putStringArray("data", this.data)
        result.putString("logDate", this.logDate)
        return result
      }
  }

  companion object {
    fun actionNavigationDateListToNavigationDateInfo(`data`: Array<String>, logDate: String):
        NavDirections = ActionNavigationDateListToNavigationDateInfo(data, logDate)

    fun actionNavigationDateListToNavigationCertify(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_date_list_to_navigation_certify)

    fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

    fun actionNavigationDashboardToNavigationDateList(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateList()

    fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

    fun actionNavigationRefresh(): NavDirections = NavGraphDirections.actionNavigationRefresh()

    /**
     * body is handed straight through to the graph-level action.
     */
    fun actionNavigationAwake(body: String): NavDirections =
        NavGraphDirections.actionNavigationAwake(body)
  }
}
