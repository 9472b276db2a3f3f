/*
 * Sets up process-wide state when the app starts and stops the background services when it ends.
 * onCreate publishes the instance, then initializes logging, Firebase, dependency injection and
 * the device SDK. It then loads city data off the main thread, registers notification channels and
 * finally starts OfflineService. onTerminate stops six services in a fixed order. The companion
 * holds the latest GPS and ELD locations, which any code in the process can read or replace.
 */
package app.renbevia.driver.app

import android.app.Application
import app.renbevia.driver.base.DefaultLogger
import app.renbevia.driver.ext.loadCities
import app.renbevia.driver.feat.alert.AlertNotification
import app.renbevia.driver.feat.awake.AwakeNotification
import app.renbevia.driver.feat.doc.service.DocService
import app.renbevia.driver.feat.eld.service.DutyService
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.eld.ui.BluetoothNotification
import app.renbevia.driver.feat.eld.ui.EldNotification
import app.renbevia.driver.feat.event.service.IntermediateService
import app.renbevia.driver.feat.location.logic.LocationModel
import app.renbevia.driver.feat.location.service.LocationService
import app.renbevia.driver.feat.offline.service.OfflineService
import app.renbevia.driver.feat.refresh.ui.RefreshNotification
import app.renbevia.driver.feat.violation.ViolationNotification
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.pt.sdk.Sdk
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class App : Application() {

  companion object {

    /**
     * Null until onCreate runs, so code that reads it earlier gets null.
     */
    @JvmStatic
    var instance: App? = null
    var gpsLocation: LocationModel? = null
    var eldLocation: LocationModel? = null
  }

  private var disposable: Disposable? = null

  override fun onCreate() {
    super.onCreate()

    instance = this

    Timber.plant(Timber.DebugTree())
    Firebase.initialize(this)
    AppDI.start(this)

    // The logger is assigned before initialize, so it is already in place for anything the SDK
    // logs while starting.
    Sdk.getInstance().apply {
      logger = DefaultLogger()
      initialize(this@App)
    }

    // The work and the result handling both run on the io scheduler. A failure only prints its
    // stack trace, and a successful result is ignored.
    disposable = Single.fromCallable { loadCities() }
        .observeOn(Schedulers.io())
        .subscribeOn(Schedulers.io())
        .subscribe({ }, { it.printStackTrace() })

    createChannels()
    OfflineService.start(this)
  }

  override fun onTerminate() {
    super.onTerminate()

    IntermediateService.stop(this)
    EldService.stop(this)
    DutyService.stop(this)
    DocService.stop(this)
    LocationService.stop(this)
    OfflineService.stop(this)
  }

  private fun createChannels() {
    AwakeNotification.createChannels(this)
    RefreshNotification.createChannel(this)
    ViolationNotification.createChannel(this)
    BluetoothNotification.createChannel(this)
    EldNotification.createChannel(this)
    AlertNotification.createChannel(this)
  }
}
