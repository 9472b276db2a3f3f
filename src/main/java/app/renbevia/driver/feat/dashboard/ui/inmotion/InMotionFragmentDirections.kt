/*
 * Builds the in-motion screen's three navigation actions, each an ActionOnlyNavDirections that
 * holds just its action id and no arguments.
 */
package app.renbevia.driver.feat.dashboard.ui.inmotion

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.renbevia.driver.R

/**
 * The actions of nav_motion_graph's in-motion screen (navigation_dashboard_motion).
 */
class InMotionFragmentDirections private constructor() {
  companion object {
    fun actionNavigationMotionToNavigationDutyChange(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_motion_to_navigation_duty_change)

    fun actionNavigationMotionToNavigationEldStatus(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_motion_to_navigation_eld_status)

    /**
     * Unlike the dashboard, refresh here is built from the action id directly rather than through
     * NavGraphDirections.
     */
    fun actionNavigationRefresh(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_refresh)
  }
}
