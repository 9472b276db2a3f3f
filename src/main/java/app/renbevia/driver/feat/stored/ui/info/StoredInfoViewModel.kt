/*
 * Loads one stored item and sends claim or reject requests for it through the repository,
 * reporting each outcome as LiveData. All three calls share one disposable, so starting any of
 * them cancels whichever request is still running. Work subscribes on the io scheduler with no
 * switch back, so results are posted rather than set. A 200 reply also deletes the item locally
 * before Success is posted.
 */
package app.renbevia.driver.feat.stored.ui.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.feat.stored.logic.StoredModel
import app.renbevia.driver.feat.stored.logic.StoredRepository
import app.renbevia.driver.feat.user.logic.UserRepository

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import timber.log.Timber

class StoredInfoViewModel(
    private val userRepository: UserRepository,
    private val repository: StoredRepository
) : BaseViewModel() {

    /**
     * Holds only the latest request; onCleared disposes it.
     */
    private var disposable: Disposable? = null
    private val _data = MutableLiveData<StoredModel>()
    val data: LiveData<StoredModel> = _data

    fun get(id: String) {
        disposable?.dispose()
        // Success and failure callbacks run on an io thread, which is why postValue is used. A
        // failed load is only logged and leaves data unchanged.
        disposable = repository.getById(id).subscribeOn(Schedulers.io())
            .subscribe(
                {
                    Timber.w("storedModel : " + it)
                    _data.postValue(it)
                }, {
                    Timber.e(it)
                }
            )
    }

    /**
     * Returns a fresh LiveData for each call, so every caller observes only the outcome of its own
     * claim.
     */
    fun claim(model: StoredModel): LiveData<ActionState> {
        val result = MutableLiveData<ActionState>()
        disposable?.dispose()
        disposable = repository.claim(userRepository.getUser(), model).subscribeOn(Schedulers.io()).subscribe({
            // For example, a 401 gives UnhandledError(401, "Password doesn't match"), while a 500
            // gives UnknownError carrying the error body text.
            when (it.code()) {
                200 -> {
                    // Removes the item from the repository before Success goes out, so a list
                    // reload triggered by Success no longer includes it.
                    repository.delete(model)
                    result.postValue(ActionState.Success)
                }
                401 -> result.postValue(ActionState.UnhandledError(it.code(), "Password doesn't match"))
                else -> {
                    // Falls back to an empty message when the response has no error body.
                    result.postValue(ActionState.UnknownError(it.errorBody()?.string() ?: ""))
                }
            }
        }, ClaimErrorConsumer(result))
        return result
    }

    fun reject(model: StoredModel): LiveData<ActionState> {
        val result = MutableLiveData<ActionState>()
        disposable?.dispose()
        disposable = repository.reject(userRepository.getUser(), model).subscribeOn(Schedulers.io()).subscribe({
            when (it.code()) {
                200 -> {
                    repository.delete(model)
                    result.postValue(ActionState.Success)
                }
                401 -> result.postValue(ActionState.UnhandledError(it.code(), "Password doesn't match"))
                else -> {
                    result.postValue(ActionState.UnknownError(it.errorBody()?.string() ?: ""))
                }
            }
        }, RejectErrorConsumer(result))
        return result
    }

    /**
     * Stops any pending load, claim or reject once the ViewModel is gone.
     */
    override fun onCleared() {
        disposable?.dispose()
    }
}
