package schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The scheduler that views and their callbacks are handled on: the main thread.
 */
object SchedulerProvider {

    val main: Scheduler
        get() = AndroidSchedulers.mainThread()

    @JvmStatic
    fun scheduler(): Scheduler = main
}
