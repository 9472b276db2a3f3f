/*
 * Acts as a process-wide hub of observable state: services and screens call the setter methods,
 * and observers watch the read-only LiveData views. Every setter uses postValue, so it can be
 * called from any thread, and observers are notified on the main thread. logout and refresh are
 * SingleLiveEvent channels, while the other fields hold their latest value. clear and switch reset
 * a subset of them to defaults.
 */
package app.renbevia.driver.app

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.renbevia.driver.base.SingleLiveEvent
import app.renbevia.driver.feat.dashboard.logic.DashboardModel
import app.renbevia.driver.feat.dashboard.logic.Status
import app.renbevia.driver.feat.device.logic.DeviceModel
import app.renbevia.driver.feat.eld.logic.EldModel

object AppNotificationCenter {

  private val _logout = SingleLiveEvent<Boolean>()
  /**
   * Exposed with its mutable type, so outside code can also post to it.
   */
  val logout: SingleLiveEvent<Boolean> get() = _logout

  private val _refresh = SingleLiveEvent<Boolean>()
  val refresh: SingleLiveEvent<Boolean> get() = _refresh

  private val _eld = MutableLiveData<EldModel>()
  val eld: LiveData<EldModel> get() = _eld

  /**
   * Plain flag that is not observable, and neither clear nor switch resets it.
   */
  var needEldWorking = false
  private val _device = MutableLiveData<DeviceModel>()
  val device: LiveData<DeviceModel> get() = _device

  private val _isStationary = MutableLiveData<Boolean>()
  val isStationary: LiveData<Boolean> get() = _isStationary

  private val _inMotion = MutableLiveData<Boolean>()
  val inMotion: LiveData<Boolean> get() = _inMotion

  private val _isDriving = MutableLiveData<Boolean>()
  val isDriving: LiveData<Boolean> get() = _isDriving

  private val _dashboard = MutableLiveData<DashboardModel>()
  val dashboard: LiveData<DashboardModel> get() = _dashboard

  private val _status = MutableLiveData<Status>()
  val status: LiveData<Status> get() = _status

  fun logOut() {
    _logout.postValue(true)
  }

  fun refresh() {
    _refresh.postValue(true)
  }

  fun setEld(model: EldModel) {
    _eld.postValue(model)
  }

  fun setDevice(model: DeviceModel) {
    _device.postValue(model)
  }

  fun inMotion(value: Boolean) {
    _inMotion.postValue(value)
  }

  fun isStationary(value: Boolean) {
    _isStationary.postValue(value)
  }

  fun setUserStatus(status: Status) {
    _status.postValue(status)
  }

  fun setDashboard(model: DashboardModel) {
    _dashboard.postValue(model)
  }

  fun isDriving(isDriving: Boolean) {
    _isDriving.postValue(isDriving)
  }

  /**
   * Resets driving, dashboard, stationary, status, ELD and refresh, while device and inMotion keep
   * their values. Because postValue coalesces posts that are still pending, a pending earlier post
   * to any of these is replaced by the reset.
   */
  fun clear() {
    _isDriving.postValue(false)
    _dashboard.postValue(DashboardModel.empty())
    _isStationary.postValue(false)
    _status.postValue(Status("", 0))
    _eld.postValue(EldModel())
    _refresh.postValue(false)
  }

  /**
   * Same as clear, except that the ELD model is kept.
   */
  fun switch() {
    _isDriving.postValue(false)
    _dashboard.postValue(DashboardModel.empty())
    _isStationary.postValue(false)
    _status.postValue(Status("", 0))
    _refresh.postValue(false)
  }
}
