/*
 * Builds the NavDirections passed to navigation calls. Each factory in the companion wraps one
 * action id. Only the awake action carries an argument, so it gets its own data class, while the
 * rest use ActionOnlyNavDirections with an empty argument set.
 */
package app.renbevia.driver

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class NavGraphDirections private constructor() {

  private data class ActionNavigationAwake(
    public val body: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_awake

    /**
     * A fresh Bundle is built on each read, holding body under the key "body", which the
     * destination must read with the same key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("body", this.body)
        return result
      }
  }

  public companion object {

    public fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_dashboard_to_navigation_date_certify)

    public fun actionNavigationDashboardToNavigationDateList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_dashboard_to_navigation_date_list)

    public fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_dashboard_to_navigation_inspection_dot)

    public fun actionNavigationRefresh(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_refresh)

    public fun actionNavigationAwake(body: String): NavDirections = ActionNavigationAwake(body)
  }
}
