/*
 * Lists the days still needing certification and certifies one day at a time. getData runs the
 * repository query on the io scheduler, reports Loading, Success or ConnectionError through state
 * and publishes the filtered days through data. It runs once from init and again at the end of
 * each certification. certifyLogsBasedOnDate looks up the stored day, marks it certified, raises
 * its certification number, saves a certify event and then reloads. One disposable holds the
 * current query, so each new load cancels the previous one and onCleared cancels the last.
 */
package app.renbevia.driver.feat.date.ui.certify

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.date.logic.DateRepository
import app.renbevia.driver.feat.event.logic.EventRepository
import app.renbevia.driver.feat.user.logic.UserRepository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class DateCertifyViewModel(
    private val userRepository: UserRepository,
    private val repository: DateRepository,
    private val eventRepository: EventRepository
) :
    BaseViewModel() {

    /**
     * Holds only the latest getData subscription; it is replaced on each reload and disposed in
     * onCleared.
     */
    private var disposable: Disposable? = null

    private val _state = MutableLiveData<ActionState>()
    val state: LiveData<ActionState> = _state

    private val _data = MutableLiveData<List<DateEntity>>()

    // Getter renamed on the JVM so it does not clash with getData()
    @get:JvmName("getData_2")
    val data: LiveData<List<DateEntity>> = _data

    init {
        getData()
    }

    fun getData() {
        _state.postValue(ActionState.Loading)
        // Cancels a query still in flight so an older result cannot post after a newer one.
        disposable?.dispose()
        disposable =
            repository.getUnCertified()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        _state.postValue(ActionState.Success)
                        val list = mutableListOf<DateEntity>()
                        // Days whose logDate equals the current date in the user's time zone are
                        // dropped, so today never appears; the date is recomputed for each entry.
                        it.forEach { dateEntity ->
                            if (dateEntity.logDate != currentDate(userRepository.timeZone))
                                list.add(dateEntity)
                        }
                        _data.postValue(list)
                    },
                    {
                        // On any error data keeps its previous list and only state changes.
                        _state.postValue(ActionState.ConnectionError)
                    }
                )
    }

    /**
     * blockingGet makes the caller wait for the lookup; if it fails, the passed day is used, so
     * its own certificationNumber becomes the base.
     */
    fun certifyLogsBasedOnDate(day: DateEntity, time: Long) {
        // getUnCertified leaves certificationNumber null, so the stored day gives the number.
        val model = repository.getByLogDate(day.logDate.orEmpty()).onErrorReturnItem(day).blockingGet()
        repository.setCertified(model.logDate.orEmpty(), true)
        // A day with number 2 is stored as 3; a null number counts as 0 and becomes 1.
        repository.setNumber(model.logDate.orEmpty(), (model.certificationNumber ?: 0) + 1)
        eventRepository.saveToLocalWithoutLocation(
            eventRepository.getCertifyEvent(
                currentDate(userRepository.timeZone),
                model,
                time
            )
        )
        // Reloads so data reflects the new certified flag.
        getData()
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }
}
