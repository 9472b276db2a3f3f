/*
 * Wraps the user API and the user, device and ELD sections of AppPreference. The login calls go
 * straight to UserApi with the AuthModel given, while the logout calls first read the stored user
 * for its token and device id. The setters that change one UserModel field read the stored model,
 * copy it with the change and write it back. When no user is stored, they start from an empty
 * UserModel.
 */
package app.renbevia.driver.feat.user.logic

import app.renbevia.driver.app.AppPreference
import app.renbevia.driver.base.BaseResponse
import app.renbevia.driver.feat.dashboard.logic.Status
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.doc.logic.DocModel
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import java.util.TimeZone

/**
 * The logged-in user: the login and logout calls, and what is kept of the user between runs. Every
 * read goes through the preferences, so nothing is cached here.
 */
class UserRepository(
  private val api: UserApi,
  private val preference: AppPreference
) {

  fun login(model: AuthModel): Single<Response<BaseResponse<UserModel>>> = api.login(model)

  fun loginContinue(model: AuthModel): Single<Response<BaseResponse<UserModel>>> = api.loginContinue(model)

  /**
   * With no user stored, both the token and the device id are "", which are UserModel's defaults.
   */
  fun logout(): Single<Response<BaseResponse<Any>>> =
    getUser().let { api.logout(it.authToken, it.uniqueDeviceId) }

  /**
   * Sends the stored user name and password with the device's Firebase token, so setPassword must
   * have run at login. The co-driver password is not used here.
   */
  fun logoutForce(): Single<Response<BaseResponse<Any>>> = getUser().let {
    api.logoutForce(
      it.authToken,
      it.uniqueDeviceId,
      AuthModel(it.userName, getPassword(), preference.device().firebaseToken)
    )
  }

  fun getUser(): UserModel = preference.user().user

  fun insertUser(model: UserModel) {
    preference.user().user = model
  }

  /**
   * Clears the user, dashboard and vehicle data (AppPreference.logout).
   */
  fun clearUser() = preference.logout()

  /**
   * Clears the user and dashboard data before the co-driver takes over (AppPreference.switch).
   */
  fun switch() = preference.switch()

  fun getPassword(): String = preference.user().password

  fun setPassword(value: String) {
    preference.user().password = value
  }

  fun getCoDriverPassword(): String = preference.user().coDriverPassword

  fun setCoDriverPassword(value: String) {
    preference.user().coDriverPassword = value
  }

  fun setCoDriverLoggedIn(value: Boolean) {
    preference.user().coDriverLoggedIn = value
  }

  /**
   * An empty id removes the co-driver.
   */
  fun updateCoDriver(coDriverId: String) {
    insertUser(getUser().copy(coDriverId = coDriverId.ifEmpty { null }))
  }

  fun setEldId(eldId: String) {
    // Unlike updateCoDriver, this stores an empty id as "" rather than null.
    insertUser(getUser().copy(eldAssignedId = eldId))
  }

  fun getFetched(): Boolean = preference.user().fetched

  fun setFetched(value: Boolean) {
    preference.user().fetched = value
  }

  /**
   * Each get parses the stored JSON again, and changes made to the returned object are not written
   * back. Change a copy and assign it.
   */
  var settings: SettingData
    get() = preference.user().settings
    set(value) {
      preference.user().settings = value
    }

  /**
   * The company's time zone from the settings, or the phone's until settings arrive.
   */
  val timeZone: String
    get() = settings.timeZone ?: TimeZone.getDefault().id

  var status: Status
    get() = preference.user().status
    set(value) {
      preference.user().status = value
    }

  var date: DateEntity?
    get() = preference.user().date
    set(value) {
      preference.user().date = value
    }

  var doc: DocModel?
    get() = preference.user().doc
    set(value) {
      preference.user().doc = value
    }

  var violation: Boolean
    get() = preference.user().violation
    set(value) {
      preference.user().violation = value
    }

  /**
   * Whether the current day's form (trailers and shipping docs) is filled.
   */
  fun getForm(): Boolean = date?.form == true

  fun getPin(): String = preference.user().pin

  fun setPin(value: String) {
    preference.user().pin = value
  }

  /**
   * The paired ELD's address survives logout.
   */
  fun getEldMacAddress(): String = preference.eld().macAddress

  fun setEldMacAddress(value: String) {
    preference.eld().macAddress = value
  }
}
