/*
 * Builds the navigation actions of the day page. The doc change and single certify actions carry
 * their arguments in a Bundle built on each read. The remaining actions, including the ones named
 * after the dashboard, are handed to NavGraphDirections.
 */
package app.renbevia.driver.feat.date.ui.page

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.renbevia.driver.NavGraphDirections
import app.renbevia.driver.R
import app.renbevia.driver.feat.date.logic.DateEntity
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only way to get these directions.
 */
class DatePageFragmentDirections private constructor() {
  private data class ActionNavigationDatePageToNavigationDocChange(
    val logDate: String,
    val logId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_date_page_to_navigation_doc_change

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Uses the same keys as the dashboard's doc change action, so the doc dialog reads both
        // actions alike.
        result.putString("logDate", this.logDate)
        result.putString("logId", this.logId)
        return result
      }
  }

  /**
   * The day travels under the key "model", as a Parcelable or else as a Serializable.
   */
  private data class ActionNavigationDatePageToNavigationDateSingleCertify(
    val model: DateEntity
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_date_page_to_navigation_date_single_certify

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so it wins when DateEntity is both. A DateEntity that is
        // neither throws on every read of arguments, not when the action is built.
        if (Parcelable::class.java.isAssignableFrom(DateEntity::class.java)) {
          result.putParcelable("model", this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DateEntity::class.java)) {
          result.putSerializable("model", this.model as Serializable)
        } else {
          throw UnsupportedOperationException(DateEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionNavigationDatePageToNavigationDocChange(logDate: String, logId: String): NavDirections =
        ActionNavigationDatePageToNavigationDocChange(logDate, logId)

    fun actionNavigationDatePageToNavigationDateSingleCertify(model: DateEntity): NavDirections =
        ActionNavigationDatePageToNavigationDateSingleCertify(model)

    /**
     * Although named after the dashboard, these delegate to NavGraphDirections and give the same
     * directions from this page.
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
