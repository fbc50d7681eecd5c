package delivery

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Schedulers that results are delivered on.
 */
object DeliverySchedulers {

    /**
     * Results are delivered on the main thread.
     */
    @JvmStatic
    fun delivery(): Scheduler = AndroidSchedulers.mainThread()
}
