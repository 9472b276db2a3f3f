/*
 * Exposes offline actions to the UI, each forwarding the current user and a model to
 * OfflineRepository on the io scheduler. refresh returns a new LiveData on every call, which gets
 * Success when the sync emits true and ConnectionError on false or on error. A new refresh
 * disposes the previous subscription, so an earlier LiveData that had not yet received a value
 * never gets one. changeDoc, changeDuty and certify are fire-and-forget: their subscriptions
 * accumulate in a CompositeDisposable and run alongside each other.
 */
package app.renbevia.driver.feat.offline.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.offline.logic.OfflineRepository
import app.renbevia.driver.feat.user.logic.UserRepository

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class OfflineViewModel(private val userRepository: UserRepository, private val offlineRepository: OfflineRepository) : BaseViewModel() {

    //rx
    private var disposable: Disposable? = null
    private val updateDisposable = CompositeDisposable()

    fun refresh(): LiveData<ActionState> {
        // postValue is needed because the result arrives on an io thread rather than the main
        // thread.
        val data = MutableLiveData<ActionState>()

        disposable?.dispose()
        disposable = offlineRepository.sync(userRepository.getUser())
            .subscribeOn(Schedulers.io())
            .subscribe({ data.postValue(if (it) ActionState.Success else ActionState.ConnectionError) }, { data.postValue(ActionState.ConnectionError) })

        return data
    }

    fun changeDoc(model: DocModel) {
        // Adding to the composite keeps earlier changes running instead of cancelling them, and
        // ties all of them to the ViewModel's lifetime.
        updateDisposable.add(
            offlineRepository.changeDoc(userRepository.getUser(), model)
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
        )
    }

    fun changeDuty(event: EventModel) {
        updateDisposable.add(
            offlineRepository.changeDuty(userRepository.getUser(), event)
                .subscribeOn(Schedulers.io())
                .subscribe( {}, {})
        )
    }


    fun certify(model: DateEntity, time: Long) {
        updateDisposable.add(
            offlineRepository.certify(userRepository.getUser(), model, time)
                .subscribeOn(Schedulers.io())
                .subscribe( {}, {})
        )
    }

    override fun onCleared() {
        disposable?.dispose()
        // A disposed CompositeDisposable disposes anything added later immediately, so no change
        // can start after this point.
        updateDisposable.dispose()
    }
}
