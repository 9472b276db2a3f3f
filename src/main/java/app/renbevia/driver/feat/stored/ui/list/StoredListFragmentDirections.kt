/*
 * Supplies the navigation directions the stored-list screen can take. One action, to the info
 * screen for an id, is built here; the other factories return the matching graph-wide actions from
 * NavGraphDirections unchanged. Callers pass the returned NavDirections to a navigation
 * controller, which reads actionId and arguments.
 */
package app.renbevia.driver.feat.stored.ui.list

import android.os.Bundle
import androidx.navigation.NavDirections
import app.renbevia.driver.NavGraphDirections
import app.renbevia.driver.R

/**
 * The private constructor leaves the companion factories as the only way in.
 */
public class StoredListFragmentDirections private constructor() {
  private data class ActionNavigationUeventListToNavigationUeventInfo(
    public val id: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_uevent_list_to_navigation_uevent_info

    /**
     * A new Bundle is built on each read, and its "id" key must match the argument name the
     * destination reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  public companion object {
    public fun actionNavigationUeventListToNavigationUeventInfo(id: String): NavDirections =
        ActionNavigationUeventListToNavigationUeventInfo(id)

    public fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

    public fun actionNavigationDashboardToNavigationDateList(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateList()

    public fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

    public fun actionNavigationRefresh(): NavDirections = NavGraphDirections.actionNavigationRefresh()

    public fun actionNavigationAwake(body: String): NavDirections =
        NavGraphDirections.actionNavigationAwake(body)
  }
}
