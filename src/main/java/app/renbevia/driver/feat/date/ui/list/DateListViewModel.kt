/*
 * Loads the stored days for the log list and reports progress through state. getData posts
 * Loading, cancels any earlier load, then posts the list followed by Success, or UnknownError on
 * failure. onCleared cancels a load that is still running.
 */
package app.renbevia.driver.feat.date.ui.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.date.logic.DateRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The driver's days as stored locally, newest first as the query gives them.
 */
class DateListViewModel(
    private val userRepository: UserRepository,
    private val repository: DateRepository
) : BaseViewModel() {

    private var disposable: Disposable? = null

    /**
     * Read from the user's settings on each access.
     */
    val timezone: String get() = userRepository.timeZone

    private val _state = MutableLiveData<ActionState>()
    val state: LiveData<ActionState> = _state

    private val _data = MutableLiveData<List<DateEntity>>()
    val data: LiveData<List<DateEntity>> = _data

    fun getData() {
        _state.postValue(ActionState.Loading)
        // Disposing first means a quick second call drops the first result, so only the latest
        // list is posted.
        disposable?.dispose()
        // subscribeOn(io) runs the query off the main thread, which is why results go out with
        // postValue; a failure with a null message is reported with an empty string.
        disposable = repository.getLogListData()
            .subscribeOn(Schedulers.io())
            .subscribe({
                _data.postValue(it)
                _state.postValue(ActionState.Success)
            }, { _state.postValue(ActionState.UnknownError(it.message ?: "")) })
    }

    override fun onCleared() {
        disposable?.dispose()
    }
}
