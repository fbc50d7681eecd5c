package io.wondrous.sns.livebonus.view

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.wondrous.sns.SnsImageLoader
import java.text.NumberFormat

/**
 * Full-size overlay that shows the diamonds a live bonus gave. [show] emits once the bonus has been
 * on screen for its display time.
 */
class LiveBonusReceivedView(context: Context, val imageLoader: SnsImageLoader) : AppCompatTextView(context) {

    init {
        gravity = Gravity.CENTER
    }

    /**
     * Shows [diamondAmount] and emits true after [DISPLAY_MILLIS]; disposing before then cancels it.
     */
    fun show(diamondAmount: Long): Single<Boolean> = Single.create { emitter ->
        text = NumberFormat.getIntegerInstance().format(diamondAmount)
        val done = Runnable { notifyEmitter(emitter) }
        emitter.setCancellable { removeCallbacks(done) }
        postDelayed(done, DISPLAY_MILLIS)
    }

    companion object {
        private const val DISPLAY_MILLIS = 3000L

        @JvmStatic
        fun notifyEmitter(emitter: SingleEmitter<Boolean>) {
            emitter.onSuccess(true)
        }
    }
}
