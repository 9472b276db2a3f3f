/*
 * Backs the selected co-driver screen. It loads the drivers assigned to the current user,
 * re-assigns a driver, and removes the co-driver. Each request runs on the io scheduler and keeps
 * its own Disposable, so repeating a request cancels only the earlier request of the same kind.
 * onCleared disposes all three. getData runs when the view model is built, so the list may already
 * be present when the fragment first reads it. assign and remove return a new LiveData on every
 * call, and it receives exactly one result.
 */
package app.renbevia.driver.feat.driver.ui.selected

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.feat.driver.logic.DriverModel
import app.renbevia.driver.feat.driver.logic.DriverRepository
import app.renbevia.driver.feat.user.logic.UserRepository

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class DriverSelectViewModel internal constructor(
        private val userRepository: UserRepository,
        private val repository: DriverRepository
) : BaseViewModel() {

    private var disposable: Disposable? = null
    private var assignDisposable: Disposable? = null
    private var removeDisposable: Disposable? = null

    private val _data: MutableLiveData<List<DriverModel>> = MutableLiveData()
    /**
     * This renames the getter so it does not clash with the getData() function on the JVM.
     */
    @get:JvmName("getData_2")
    val data: LiveData<List<DriverModel>> = _data

    private val _state: MutableLiveData<ActionState> = MutableLiveData()
    val state: LiveData<ActionState> = _state

    init {
        getData()
    }

    fun getData() {
        // Unlike the list screen, this load posts no Loading state first.
        disposable?.dispose()
        disposable = repository.getAssigned(userRepository.getUser())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            if (it.code() == 200) {
                                // The list is posted before Success. A null body or data still
                                // yields Success and leaves the list unchanged.
                                it.body()?.data?.let { _data.postValue(it) }
                                _state.postValue(ActionState.Success)
                            } else {
                                // Any status other than 200 is reported with the response's
                                // message text.
                                _state.postValue(ActionState.UnknownError(it.message()))
                            }
                        },
                        { _state.postValue(ActionState.ConnectionError) }
                )
    }

    fun assign(driver: DriverModel): LiveData<ActionState> {
        val result: MutableLiveData<ActionState> = MutableLiveData()

        assignDisposable?.dispose()
        assignDisposable = repository.assign(userRepository.getUser(), DriverModel(_id = driver._id))
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            if (it.code() == 200) {
                                result.postValue(ActionState.Success)
                            } else {
                                result.postValue(ActionState.UnknownError(it.message()))
                            }
                        },
                        { result.postValue(ActionState.ConnectionError) }
                )

        return result
    }

    fun remove(driver: DriverModel): MutableLiveData<ActionState> {
        val result = MutableLiveData<ActionState>()
        removeDisposable?.dispose()
        // The driver's _id is sent in the coDriverId field, and all other fields keep their
        // defaults.
        removeDisposable = repository.removeCoDriver(userRepository.getUser(), DriverModel(coDriverId = driver._id))
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            when (it.code()) {
                                200 -> {
                                    // After a successful removal, the locally stored co-driver id
                                    // and password are both set to empty strings.
                                    userRepository.updateCoDriver("")
                                    userRepository.setCoDriverPassword("")
                                    result.postValue(ActionState.Success)
                                }
                                else -> {
                                    // Carries the status code and the error body text. The text
                                    // falls back to an empty string when there is no error body.
                                    result.postValue(ActionState.UnhandledError(it.code(), it.errorBody()?.string() ?: ""))
                                }
                            }
                        },
                        { result.postValue(ActionState.ConnectionError) }
                )
        return result
    }

    /**
     * Disposes all three requests so that none of them posts a result after the view model is
     * gone.
     */
    override fun onCleared() {
        super.onCleared()

        disposable?.dispose()
        assignDisposable?.dispose()
        removeDisposable?.dispose()
    }

}
