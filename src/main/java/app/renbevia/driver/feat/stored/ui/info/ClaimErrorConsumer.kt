/*
 * Turns any error thrown by the claim request into a ConnectionError posted to the caller's
 * LiveData, whatever the throwable.
 */
package app.renbevia.driver.feat.stored.ui.info

import androidx.lifecycle.MutableLiveData

import app.renbevia.driver.base.ActionState

import io.reactivex.rxjava3.functions.Consumer

internal class ClaimErrorConsumer(private val result: MutableLiveData<ActionState>) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        result.postValue(ActionState.ConnectionError)
    }
}
