// Stand-in for androidx.room.rxjava3.RxRoom (androidx.room:room-rxjava3), which is not served here;
// only createSingle, as the DAO *_Impl files call it.
package androidx.room.rxjava3

import io.reactivex.rxjava3.core.Single
import java.util.concurrent.Callable

object RxRoom {
    /** A Single that runs the query on subscribe; a throw (EmptyResultSetException too) becomes onError. */
    @JvmStatic
    fun <T : Any> createSingle(callable: Callable<out T>): Single<T> = Single.fromCallable(callable)
}
