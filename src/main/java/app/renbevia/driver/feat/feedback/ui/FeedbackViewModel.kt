/*
 * Builds a feedback record from the stored user and vehicle, the device name, the OS release and
 * the current local time, then sends it on an IO thread. It reports the result through a new
 * LiveData on each call. Only one subscription is held, and it is disposed when a newer send
 * starts or when the view model is cleared.
 */
package app.renbevia.driver.feat.feedback.ui

import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.ext.deviceName
import app.renbevia.driver.feat.feedback.logic.FeedbackModel
import app.renbevia.driver.feat.feedback.logic.FeedbackRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar

class FeedbackViewModel(
    private val userRepository: UserRepository,
    private val repository: FeedbackRepository,
    private val vehicleRepository: VehicleRepository
) :
    BaseViewModel() {

    private var disposable: Disposable? = null

    fun sendFeedbackToServer(message: String): LiveData<ActionState> {
        // The pattern has no zone or milliseconds, so the timestamp is local wall-clock time in
        // the default locale.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val currentDate = sdf.format(Calendar.getInstance().time)
        // Each call gets its own LiveData, so an observer sees only this send's outcome. postValue
        // is needed because the callbacks run on the IO thread, not the main thread.
        val data = MutableLiveData<ActionState>()
        val user = userRepository.getUser()
        val driverId = user._id
        val vehicleId = vehicleRepository.getVehicle()._id
        val deviceName = deviceName()
        val companyId = user.companyId
        val osVersion = Build.VERSION.RELEASE
        val feedbackModel = FeedbackModel(
            driverId,
            vehicleId,
            "1.8.11",
            osVersion,
            "Android",
            deviceName,
            message,
            currentDate,
            companyId
        )

        // A new send disposes the pending one, so only the latest subscription is held here.
        disposable?.dispose()
        disposable = repository.send(userRepository.getUser(), feedbackModel)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { data.postValue(ActionState.Success) },
                { data.postValue(ActionState.ConnectionError) }
            )
        // This is returned before the send completes. It stays empty until success, or until any
        // error, which is always reported as ConnectionError.
        return data
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }
}
