/*
 * Exposes the navigation action to the refresh destination by delegating to the shared graph
 * directions.
 */
package app.renbevia.driver.feat.event.ui.change

import androidx.navigation.NavDirections

import app.renbevia.driver.NavEldGraphDirections

class EventStatusChangeDialogDirections private constructor() {
  companion object {
    fun actionNavigationRefresh(): NavDirections =
        NavEldGraphDirections.actionNavigationRefresh()
  }
}
