/*
 * A dialog fragment whose image loader, schedulers and sound manager are lateinit fields filled by
 * injection, so reading one before that throws UninitializedPropertyAccessException. Its static
 * helpers, callable from Java, complete an Rx emitter or apply a function to a value.
 */
package io.wondrous.sns.nextdate

import io.reactivex.CompletableEmitter
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.rx.RxSchedulers
import io.wondrous.sns.fragment.SnsDialogFragment
import javax.inject.Inject
import sns.sound.manager.SnsSoundManager

/**
 * The dialog shown after a successful next date.
 */
class SuccessDateDialog : SnsDialogFragment() {

    /**
     * Filled through the NextDateComponent inject overload for this dialog.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var rxTransformer: RxSchedulers

    @Inject
    lateinit var soundManager: SnsSoundManager

    companion object {

        /**
         * Completes [emitter].
         */
        @JvmStatic
        fun notifyEmitter(emitter: CompletableEmitter) {
            emitter.onComplete()
        }

        /**
         * Hands [value] to [function].
         */
        @JvmStatic
        fun passTo(value: Any?, function: Function1<Any?, Any?>) {
            function.invoke(value)
        }

        /**
         * Hands [value] to [function].
         */
        @JvmStatic
        fun forwardTo(value: Any?, function: Function1<Any?, Any?>) {
            function.invoke(value)
        }

        /**
         * Hands [value] to [function].
         */
        @JvmStatic
        fun deliverTo(value: Any?, function: Function1<Any?, Any?>) {
            function.invoke(value)
        }
    }
}
