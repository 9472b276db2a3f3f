/*
 * Every setValue adds one to sent. Each observeOnce wrapper keeps the count it last passed on and
 * forwards a change only when sent has grown since then.
 */
package app.renbevia.driver.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A live event: each value set is delivered once to every observer, and a value set before an
 * observer came is not replayed to it.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private var sent = 0

    fun observeOnce(owner: LifecycleOwner, observer: Observer<T>) {
        // Starting from the current count drops the value that LiveData replays when an observer
        // subscribes.
        var seen = sent
        super.observe(owner) { value ->
            if (seen < sent) {
                seen = sent
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        sent++
        super.setValue(value)
    }
}
