package scheduling

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The scheduler that times events when no other is given: RxJava's computation scheduler.
 */
object SchedulerHolder {

    @JvmField
    val DEFAULT: Scheduler = Schedulers.computation()
}
