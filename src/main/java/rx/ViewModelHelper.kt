package rx

import io.reactivex.Observable
import io.reactivex.Scheduler

/**
 * Stream steps the view models share. The name argument says which expression the caller passes.
 */
object ViewModelHelper {

    /**
     * [source] subscribed on [scheduler], its last [bufferSize] items replayed to each new
     * subscriber while at least one stays subscribed.
     */
    @JvmStatic
    fun <T : Any> subscribeOnAndReplay(
        source: Observable<T>,
        scheduler: Scheduler,
        sourceName: String,
        bufferSize: Int
    ): Observable<T> = source.subscribeOn(scheduler).replay(bufferSize).refCount()
}
