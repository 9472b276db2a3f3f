/*
 * Builds the NavDirections for the graph's action_navigation_refresh action, which carries no
 * arguments, so a NavController can navigate by it.
 */
package app.renbevia.driver

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The global actions of nav_eld_graph; the private constructor prevents instances.
 */
class NavEldGraphDirections private constructor() {
  companion object {
    fun actionNavigationRefresh(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_refresh)
  }
}
