package schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * Schedulers for work kept off the main thread.
 */
object BackgroundSchedulers {

    val DEFAULT: Scheduler
        get() = Schedulers.io()
}
