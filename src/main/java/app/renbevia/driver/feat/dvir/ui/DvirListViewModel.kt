/*
 * Loads today's DVIR doc from DvirDao on the io scheduler, using the user's time zone to pick the
 * date. The result is exposed as a one-element list, or as an empty list when the lookup fails,
 * alongside a Loading-then-Success state.
 */
package app.renbevia.driver.feat.dvir.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.dvir.logic.DvirDao
import app.renbevia.driver.feat.user.logic.UserRepository
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The DVIR list: today's doc as DvirDao gives it; a day without one gives an empty list.
 */
class DvirListViewModel(
    private val userRepository: UserRepository,
    private val dao: DvirDao
) : BaseViewModel() {

    private var disposable: Disposable? = null

    private val _data = MutableLiveData<List<DocModel>>()
    val data: LiveData<List<DocModel>> = _data

    private val _state = MutableLiveData<ActionState>()
    val state: LiveData<ActionState> = _state

    fun getData() {
        _state.postValue(ActionState.Loading)
        // The previous subscription is disposed first so that an older, slower query cannot post
        // its result after a newer one.
        disposable?.dispose()
        disposable = dao.getDoc(currentDate(userRepository.timeZone))
            .subscribeOn(Schedulers.io())
            .subscribe({
                _data.postValue(listOf(it))
                _state.postValue(ActionState.Success)
            }, {
                // A failed lookup still ends in Success, so the screen shows an empty list rather
                // than an error.
                _data.postValue(listOf())
                _state.postValue(ActionState.Success)
            })
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }
}
