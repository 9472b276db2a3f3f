/*
 * Loads the stored records into data when created and sends them to the server, either all at once
 * or one at a time. Each call returns a new LiveData that gets one ActionState mapped from the
 * HTTP reply. Work runs on the io scheduler and results are posted, so observers receive them on
 * the main thread.
 */
package app.renbevia.driver.feat.stored.ui.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.feat.stored.logic.StoredModel
import app.renbevia.driver.feat.stored.logic.StoredRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class StoredListViewModel(
    private val userRepository: UserRepository,
    private val repository: StoredRepository
) : BaseViewModel() {

    /**
     * One subscription slot is shared by getAll and claimAll, so starting either cancels the
     * other. After a claim, data changes only when getAll runs again.
     */
    private var disposable: Disposable? = null
    /**
     * Claims are kept apart, so a claim still waiting for its answer is never cancelled.
     */
    private val claims = CompositeDisposable()

    private val _data = MutableLiveData<List<StoredModel>>()
    val data: LiveData<List<StoredModel>> = _data

    init {
        getAll()
    }

    fun getTimeZone() = userRepository.timeZone

    /**
     * Disposes the earlier query first, so only the newest one posts; an error is swallowed and
     * data keeps its last value.
     */
    fun getAll() {
        disposable?.dispose()
        disposable = repository.getAll()
            .subscribeOn(Schedulers.io())
            .subscribe({
                // postValue is needed because this runs on an io thread.
                _data.postValue(it)
            }, {
            })
    }

    fun claimAll(): LiveData<ActionState> {
        // A new LiveData per call means each caller sees only its own result; if the shared slot
        // is disposed by a later call, this one never gets a value.
        val actionLiveData = MutableLiveData<ActionState>()
        disposable?.dispose()
        // If getAll has not delivered yet, data.value is null and an empty list is sent.
        disposable = repository.claimAll(user = userRepository.getUser(), list = data.value ?: listOf())
            .subscribeOn(Schedulers.io())
            .subscribe({
                when (it.code()) {
                    200 -> {
                        // Local records are cleared, but data still holds the old list.
                        repository.deleteAll()
                        actionLiveData.postValue(ActionState.Success)
                    }
                    401 -> {
                        // A 401 reply is reported with this fixed message, whatever the server
                        // body says.
                        actionLiveData.postValue(ActionState.UnhandledError(it.code(), "Password doesn't match"))
                    }
                    else -> {
                        // Any other code falls back to the error body text, or an empty string
                        // when there is none.
                        actionLiveData.postValue(ActionState.UnknownError(it.errorBody()?.string() ?:""))
                    }
                }
            }, {
                // Reached when no reply comes back, for example on a network failure, not on an
                // HTTP error code.
                actionLiveData.postValue(ActionState.ConnectionError)
            })
        return actionLiveData
    }

    fun claim(model: StoredModel): LiveData<ActionState> {
        val actionLiveData = MutableLiveData<ActionState>()
        claims.add(repository.claim(user = userRepository.getUser(), model = model)
            .subscribeOn(Schedulers.io())
            .subscribe({
                when (it.code()) {
                    200 -> {
                        // Only this model is removed locally; data is not updated.
                        repository.delete(model)
                        actionLiveData.postValue(ActionState.Success)
                    }
                    401 -> {
                        actionLiveData.postValue(ActionState.UnhandledError(it.code(), "Password doesn't match"))
                    }
                    else -> {
                        actionLiveData.postValue(ActionState.UnknownError(it.errorBody()?.string() ?:""))
                    }
                }
            }, {
                actionLiveData.postValue(ActionState.ConnectionError)
            }))
        return actionLiveData
    }

}
