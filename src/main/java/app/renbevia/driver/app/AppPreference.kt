/*
 * Hands out typed wrappers over private SharedPreferences files, one file name per area, and
 * clears groups of them on logout or account switch.
 */
package app.renbevia.driver.app

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.renbevia.driver.feat.dashboard.logic.DashboardPreference
import app.renbevia.driver.feat.device.logic.DevicePreference
import app.renbevia.driver.feat.eld.logic.EldPreference
import app.renbevia.driver.feat.user.logic.UserPreference
import app.renbevia.driver.feat.vehicle.logic.VehiclePreference

class AppPreference(private val application: Application) {

  private fun getPreference(name: String): SharedPreferences {
    return application.getSharedPreferences(name, Context.MODE_PRIVATE)
  }

  /**
   * Each call returns a new wrapper, but Android caches SharedPreferences per name within a
   * process, so all wrappers for one name share the same data.
   */
  fun user(): UserPreference {
    return UserPreference(getPreference("user"))
  }

  fun device(): DevicePreference {
    return DevicePreference(getPreference("device"))
  }

  fun dashboard(): DashboardPreference {
    return DashboardPreference(getPreference("dashboard"))
  }

  fun eld(): EldPreference {
    return EldPreference(getPreference("eld"))
  }

  fun vehicle(): VehiclePreference {
    return VehiclePreference(getPreference("vehicle"))
  }

  fun logout() {
    user().clear()
    dashboard().clear()
    vehicle().clear()
  }

  /**
   * Unlike logout, this keeps vehicle data, and neither method clears device or eld data.
   */
  fun switch() {
    user().clear()
    dashboard().clear()
  }
}
