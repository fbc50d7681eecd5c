/*
 * Holds the shared RxJava schedulers and the transformers that move a stream's work onto them. IO
 * and BACKGROUND are fixed when the object is first used, the getters return those fields, and
 * main() asks AndroidSchedulers on every call. Each compose method applies the same IO-then-main
 * pairing to its own stream type.
 */
package io.wondrous.sns.data.rx

import io.reactivex.CompletableTransformer
import io.reactivex.FlowableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The schedulers the live library runs its work on. As a transformer it subscribes on IO and
 * observes on the main thread.
 */
object RxSchedulers : RxTransformer {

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

    /**
     * Despite its generic name, scheduler is the computation pool, the same as background, not IO.
     */
    @JvmStatic
    val scheduler: Scheduler
        get() = BACKGROUND

    @JvmStatic
    fun main(): Scheduler = AndroidSchedulers.mainThread()

    /**
     * Returns exactly what completableSchedulers returns.
     */
    fun applySchedulers(): CompletableTransformer = completableSchedulers()

    override fun completableSchedulers(): CompletableTransformer =
        CompletableTransformer { it.subscribeOn(IO).observeOn(main()) }

    override fun <T> composeObservableSchedulers(): ObservableTransformer<T, T> =
        ObservableTransformer { it.subscribeOn(IO).observeOn(main()) }

    override fun <T> composeSingleSchedulers(): SingleTransformer<T, T> =
        SingleTransformer { it.subscribeOn(IO).observeOn(main()) }

    override fun <T> composeSchedulers(): FlowableTransformer<T, T> =
        FlowableTransformer { it.subscribeOn(IO).observeOn(main()) }
}
