/*
 * Ends the driver's session on the server through UserRepository and returns each attempt's
 * outcome as a fresh LiveData of ActionState. Both logout paths share one Disposable field, so
 * starting either one cancels any request still in flight, and only the latest call can post a
 * result. logout may first send a duty change for a given event before calling the logout
 * endpoint, and it clears local user data whatever the response. logoutForce maps a 401 to a
 * connection error.
 */
package app.renbevia.driver.feat.user.ui.logout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.offline.logic.OfflineRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import io.reactivex.rxjava3.disposables.Disposable

class UserLogoutViewModel(
    private val repository: UserRepository,
    private val offlineRepository: OfflineRepository
) : BaseViewModel() {

    /**
     * Holds the only active request; each call to logout or logoutForce replaces it rather than
     * adding to it.
     */
    private var disposable: Disposable? = null

    fun logout(event: EventModel?): LiveData<ActionState> {
        val result = MutableLiveData<ActionState>()

        // dispose previous request
        disposable?.dispose()

        // With an event, the logout call starts only after changeDuty emits, through flatMap; if
        // changeDuty fails, logout is never sent and the error handler below runs. getUser() is
        // read when the chain is built, before subscribing.
        disposable = if (event != null) {
            offlineRepository.changeDuty(repository.getUser(), event).flatMap {
                repository.logout()
            }
        } else {
            repository.logout()
        }.subscribe({ response ->
            when (response.code()) {
                // A 200 with a null data body is handled as any other code.
                200 -> {
                    val data = response.body()?.data

                    if (data != null) {
                        // remove user data
                        repository.clearUser()
                        result.postValue(ActionState.Success)
                    } else {
                        repository.clearUser()
                        result.postValue(ActionState.UnhandledError(response.code(), response.message()))
                    }
                }
                else -> {
                    repository.clearUser()
                    result.postValue(ActionState.UnhandledError(response.code(), response.message()))
                }
            }
        }, {
            // Reached for any error in the chain, including a failed duty change, and local data
            // is still cleared.
            repository.clearUser()
            result.postValue(ActionState.ConnectionError)
        })

        return result
    }

    /**
     * logout from current driver logout API
     */
    fun logoutForce(): LiveData<ActionState> {
        val result = MutableLiveData<ActionState>()

        // dispose previous request
        disposable?.dispose()

        // Unlike logout, local user data is kept on every outcome except a 200 with data.
        disposable = repository.logoutForce().subscribe({ response ->
            when (response.code()) {
                200 -> {
                    val data = response.body()?.data

                    if (data != null) {
                        // remove user data
                        repository.clearUser()
                        result.postValue(ActionState.Success)
                    } else result.postValue(ActionState.UnhandledError(response.code(), response.message()))
                }
                // A 401 is reported as ConnectionError rather than UnhandledError, so observers
                // cannot tell it apart from a network failure.
                401 -> {
                    result.postValue(ActionState.ConnectionError)
                }
                else -> {
                    result.postValue(ActionState.UnhandledError(response.code(), response.message()))
                }
            }
        }, {
            result.postValue(ActionState.ConnectionError)
        })

        return result
    }

    /**
     * Clears local user data without any server call.
     */
    fun clear() {
        repository.clearUser()
    }

}
