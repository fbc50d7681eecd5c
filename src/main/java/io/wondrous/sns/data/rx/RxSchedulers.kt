package io.wondrous.sns.data.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The schedulers the live library runs its work on.
 */
object RxSchedulers {

    @JvmField
    val IO: Scheduler = Schedulers.io()

    @JvmField
    val BACKGROUND: Scheduler = Schedulers.computation()

    @JvmStatic
    val io: Scheduler
        get() = IO

    @JvmStatic
    val background: Scheduler
        get() = BACKGROUND

    @JvmStatic
    val scheduler: Scheduler
        get() = BACKGROUND

    @JvmStatic
    fun main(): Scheduler = AndroidSchedulers.mainThread()
}
