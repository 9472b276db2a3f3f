/*
 * Backs the status-change dialog by loading the selectable duty statuses from local storage,
 * marking the user's current status and tracking the driver's pending pick through the isTemp
 * flag. On creation it subscribes to the current event and turns the latest location fix into a
 * named location, posting both to LiveData. changeDutyOffline builds an event for the chosen
 * status and saves it locally before returning it. Both subscriptions are disposed when the view
 * model is cleared.
 */
package app.renbevia.driver.feat.event.ui.change

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.ext.getCalculatedLocation
import app.renbevia.driver.ext.getLocation
import app.renbevia.driver.ext.longTimeInUTC
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.event.logic.EventRepository
import app.renbevia.driver.feat.event.logic.StatusModel
import app.renbevia.driver.feat.location.logic.LocationModel
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class EventStatusChangeViewModel(
    private val userRepository: UserRepository,
    private val eventRepository: EventRepository,
    private val vehicleRepository: VehicleRepository,
) : BaseViewModel() {

    private val _data = MutableLiveData<List<StatusModel>>()
    /**
     * Renamed on the JVM because the property's default getter would clash with the getData()
     * function below.
     */
    @get:JvmName("getData_2")
    val data: LiveData<List<StatusModel>> = _data

    private val _current = MutableLiveData<EventModel>()
    fun getCurrent(): LiveData<EventModel> = _current
    private var currentDisposable:Disposable?=null

    private val _location = MutableLiveData<LocationModel>()
    val location: LiveData<LocationModel> = _location
    private var disposable:Disposable?=null

    init {
        getEvent()
        getCurrentLocation()
    }

    private fun getCurrentLocation() {
        val location= getLocation()
        // Without a fix nothing is posted and location stays empty; missing coordinates fall back
        // to 0.0, and errors are only printed.
        if (location != null){
            disposable = getCalculatedLocation(
                location.latitude ?: 0.0,
                location.longitude ?: 0.0
            )
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(
                  {
                      _location.postValue(it)
                },
                { it.printStackTrace() }
            )
        }
    }

    fun getEvent() {
        // Disposes any earlier subscription so repeated calls keep only one live.
        currentDisposable?.dispose()
        currentDisposable = eventRepository.event
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    _current.postValue(it)
                },
                { it.printStackTrace() }
            )
    }

    fun setTemp(status: StatusModel) {
        // Entries whose short code matches the tapped one get isTemp true and all others false;
        // for example, tapping ON clears an earlier pick of OFF.
        _data.postValue(_data.value.orEmpty().map {
            it.copy(isTemp = it.short == status.short)
        })
    }

    /**
     * Returns the first entry flagged as the pending pick, or null if none is.
     */
    fun getTemp() = _data.value?.find { it.isTemp == true }

    fun getData() {
        val localStatuses = eventRepository.fromLocal
        val markedStatuses = localStatuses.map {
            // Marks the entry that matches the user's current status name as selected.
            it.copy(isSelected = it.short == userRepository.status.name)
        }
        val data = ArrayList<StatusModel>(markedStatuses)
        // A setting that is null or false removes that status from the grid.
        if (userRepository.settings.pcAllowed!=true)
            data.remove(StatusModel.PC)
        if (userRepository.settings.ymAllowed!=true)
            data.remove(StatusModel.YM)
        if (userRepository.settings.manualDriveAllowed!=true)
            data.remove(StatusModel.D)
        _data.postValue(data)
    }

    fun changeDutyOffline(
        eventCode: String,
        notes: List<String>? = null,
        isManual:Boolean,
        location: LocationModel?,
    ): EventModel {
        val model = eventRepository.getEventModel(
            currentDate(userRepository.timeZone),
            eventCode,
            vehicleRepository.getVehicle(),
            notes,
            longTimeInUTC,
            false,
            isManual,
            location,
            AppNotificationCenter.eld.value
        )
        // Saved locally before returning, so the caller passes on the same model that was stored.
        eventRepository.saveToLocal(model)
        return model
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        currentDisposable?.dispose()
    }
}
