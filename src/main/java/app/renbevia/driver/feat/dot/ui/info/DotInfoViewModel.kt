/*
 * Exposes held values as getters that are re-read on each access, and fills six LiveData fields
 * from the database with one getData call. Events load first and feed the graph computation in the
 * same chain. The doc, date row and stored events load alongside on the io scheduler. Only the
 * event chain drives state: Loading at the start, then Success or ConnectionError, whatever the
 * other three loads do.
 */
package app.renbevia.driver.feat.dot.ui.info

import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.dayToTime
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.date.logic.DateRepository
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.doc.logic.DocRepository
import app.renbevia.driver.feat.eld.logic.EldModel
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.event.logic.EventRepository
import app.renbevia.driver.feat.stored.logic.StoredModel
import app.renbevia.driver.feat.stored.logic.StoredRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository
import com.github.mikephil.charting.data.Entry
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * What the inspection screen shows of today's log: the held settings, user, vehicle and ELD, and
 * the day's events, graph, doc, certification and stored events read from the database.
 */
class DotInfoViewModel(
    private val userRepository: UserRepository,
    private val vehicleRepository: VehicleRepository,
    private val eventRepository: EventRepository,
    private val docRepository: DocRepository,
    private val dateRepository: DateRepository,
    private val storedRepository: StoredRepository
) : BaseViewModel() {

    private val disposable = CompositeDisposable()

    val timeZone get() = userRepository.timeZone
    /**
     * Derived from timeZone on every read, so it moves to the next day at local midnight and
     * follows a time zone change.
     */
    val logDate get() = currentDate(timeZone)
    val settings get() = userRepository.settings
    val user get() = userRepository.getUser()
    val status get() = userRepository.status
    val vehicle get() = vehicleRepository.getVehicle()
    /**
     * Read from the shared notification center; it is null whenever that holder has no ELD value.
     */
    val eld: EldModel? get() = AppNotificationCenter.eld.value

    private val _events = MutableLiveData<List<EventModel>>()
    val events: LiveData<List<EventModel>> = _events

    private val _graph = MutableLiveData<List<Entry>>()
    val graph: LiveData<List<Entry>> = _graph

    private val _doc = MutableLiveData<DocModel>()
    val doc: LiveData<DocModel> = _doc

    private val _date = MutableLiveData<DateEntity>()
    val date: LiveData<DateEntity> = _date

    private val _stored = MutableLiveData<List<StoredModel>>()
    val stored: LiveData<List<StoredModel>> = _stored

    private val _state = MutableLiveData<ActionState>()
    val state: LiveData<ActionState> = _state

    /**
     * Reads today's data; a day without a doc or date row leaves that value unset.
     */
    fun getData() {
        // Both are captured once, so all four queries use the same day even if midnight passes
        // during the call.
        val logDate = logDate
        val timeZone = timeZone
        // The event window spans one day from the day's start in milliseconds; e.g. a start of 0
        // gives the range 0 to 86400000.
        val startTime = dayToTime(logDate, timeZone)
        _state.postValue(ActionState.Loading)
        // Clearing drops the loads of an earlier call but keeps the container usable for the new
        // ones.
        disposable.clear()
        disposable.add(
            eventRepository.getEventsByDate(logDate, startTime, startTime + DateUtils.DAY_IN_MILLIS)
                .flatMap { events ->
                    _events.postValue(events)
                    // The graph is built from the same list just posted, so the list and the graph
                    // describe the same events.
                    eventRepository.getHOSFromLocal(true, timeZone, events)
                }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    _graph.postValue(it)
                    _state.postValue(ActionState.Success)
                }, {
                    // A failure in either the events read or the graph step posts ConnectionError;
                    // any events already posted stay.
                    _state.postValue(ActionState.ConnectionError)
                })
        )
        // Failures of these three loads are swallowed and never change state.
        disposable.add(docRepository.getFromLocal(logDate).subscribeOn(Schedulers.io()).subscribe({ _doc.postValue(it) }, {}))
        disposable.add(dateRepository.getByLogDate(logDate).subscribeOn(Schedulers.io()).subscribe({ _date.postValue(it) }, {}))
        // Not limited to today: every stored event is loaded.
        disposable.add(storedRepository.getAll().subscribeOn(Schedulers.io()).subscribe({ _stored.postValue(it) }, {}))
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
