/*
 * Builds the full view of one day and lets a day be certified directly. getData combines the day's
 * events with their HOS graph, the doc, the stored date row and the violations into one
 * DateInfoModel. It reports Loading, Success or ConnectionError through state. One disposable
 * holds the current load, so a new call cancels the old one and onCleared cancels the last.
 */
package app.renbevia.driver.feat.date.ui.info

import android.text.format.DateUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.dayToTime
import app.renbevia.driver.ext.getLongTimeInTimeZone
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.date.logic.DateInfoModel
import app.renbevia.driver.feat.date.logic.DateRepository
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.doc.logic.DocRepository
import app.renbevia.driver.feat.event.logic.EventRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.violation.logic.ViolationRepository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class DateInfoViewModel(
    private val userRepository: UserRepository,
    private val eventRepository: EventRepository,
    private val docRepository: DocRepository,
    private val dateRepository: DateRepository,
    private val violationRepository: ViolationRepository
) : BaseViewModel() {

    private var disposable: Disposable? = null

    private val _data = MutableLiveData<DateInfoModel>()
    val data: LiveData<DateInfoModel> = _data

    private val _state = MutableLiveData<ActionState>()
    val state: LiveData<ActionState> = _state

    fun getTimeZone() = userRepository.timeZone

    fun getData(logDate: String) {
        _state.postValue(ActionState.Loading)
        // The window starts at the beginning of logDate in the user's time zone.
        val startTime = dayToTime(logDate, userRepository.timeZone)
        // For today the window ends now; for a past day it ends one full day later, 86,400,000 ms
        // after startTime.
        val endTime =
            if (logDate == currentDate(userRepository.timeZone)) getLongTimeInTimeZone(userRepository.timeZone) else startTime + DateUtils.DAY_IN_MILLIS
        disposable?.dispose()
        // zip waits for one item from each of the four sources, so an error in any of them fails
        // the whole load as ConnectionError; only the doc source falls back.
        disposable = Observable.zip(
            eventRepository.getEventsByDate(
                logDate,
                startTime,
                endTime
            ).flatMap { events ->
                return@flatMap eventRepository.getHOSFromLocal(
                    logDate == currentDate(userRepository.timeZone),
                    userRepository.timeZone,
                    events
                ).map { hos ->
                    DateInfoModel(logDate = logDate, events = events, graph = hos)
                }
            }.toObservable(),
            // A day without a doc row shows an empty doc, as DocView does before its first doc.
            docRepository.getFromLocal(logDate).onErrorReturnItem(DocModel(0, logDate)).toObservable(),
            dateRepository.getByLogDate(logDate).toObservable(),
            violationRepository.getViolationByDate(logDate).toObservable()
        ) { info, docs, date, violations ->
            info.copy(doc = docs, info = date, violations = violations)
        }.subscribeOn(Schedulers.io())
            .subscribe(
                {
                    _state.postValue(ActionState.Success)
                    _data.postValue(it)
                },
                {
                    _state.postValue(ActionState.ConnectionError)
                }
            )
    }

    /**
     * Unlike the certify screen's version, this saves the event first with saveToLocal and numbers
     * from the passed model, not a fresh lookup: a null number becomes 1. data is not reloaded
     * here, so getData must run again to show the change.
     */
    fun certifyLogsBasedOnDate(model: DateEntity, time: Long) {
        eventRepository.saveToLocal(
            eventRepository.getCertifyEvent(
                currentDate(userRepository.timeZone),
                model,
                time
            )
        )
        dateRepository.setCertified(model.logDate.orEmpty(), true)
        dateRepository.setNumber(model.logDate.orEmpty(), (model.certificationNumber ?: 0) + 1)
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }
}
