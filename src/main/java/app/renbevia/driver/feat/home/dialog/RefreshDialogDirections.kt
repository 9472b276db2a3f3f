/*
 * Exposes the refresh navigation action from this dialog's package by delegating to the
 * graph-level directions object.
 */
package app.renbevia.driver.feat.home.dialog

import androidx.navigation.NavDirections
import app.renbevia.driver.NavEldGraphDirections

class RefreshDialogDirections private constructor() {
  companion object {
    fun actionNavigationRefresh(): NavDirections =
        NavEldGraphDirections.actionNavigationRefresh()
  }
}
