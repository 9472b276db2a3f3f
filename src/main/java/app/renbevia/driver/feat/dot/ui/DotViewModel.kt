/*
 * Backs the DOT intro screen with the user and time zone, which are read from UserRepository on
 * each access, and sends the transfer request. Each transfer call returns its own LiveData that
 * receives one result state. Starting a new transfer disposes the previous request, so only the
 * latest request can post a result.
 */
package app.renbevia.driver.feat.dot.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.feat.dot.logic.DotApi
import app.renbevia.driver.feat.dot.logic.DotModel
import app.renbevia.driver.feat.user.logic.UserModel
import app.renbevia.driver.feat.user.logic.UserRepository
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The DOT intro screen: the driver and time zone of a transfer, and the transfer itself.
 */
class DotViewModel(
    private val userRepository: UserRepository,
    private val api: DotApi
) : BaseViewModel() {

    private var disposable: Disposable? = null

    val user: UserModel get() = userRepository.getUser()

    val timezone: String get() = userRepository.timeZone

    /**
     * Posts the transfer; 200 gives Success, another code UnknownError with the error body, a
     * failure without a response ConnectionError.
     */
    fun initiateTransferOfLogsToFMCSA(model: DotModel): LiveData<ActionState> {
        val result = MutableLiveData<ActionState>()
        disposable?.dispose()
        disposable = api.transfer(user.authToken, user.uniqueDeviceId, model)
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Only exactly 200 counts as success; e.g. a 201 or 204 has no error body and is
                // reported as UnknownError with an empty string.
                if (it.code() == 200) result.postValue(ActionState.Success)
                else result.postValue(ActionState.UnknownError(it.errorBody()?.string() ?: ""))
            }, {
                result.postValue(ActionState.ConnectionError)
            })
        return result
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }
}
