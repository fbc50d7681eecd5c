/*
 * Shows a full-screen countdown dialog and reports through a Completable that completes once the
 * count reaches zero, or fails with DismissedError if the dialog closes first. A java.util.Timer
 * ticks once a second on its own thread and posts each displayed number and decrement to the
 * countdown view. The show listener starts the timer, the dismiss listener stops it, and disposing
 * the subscription stops the timer and closes the dialog.
 */
package io.wondrous.sns.rewards.video

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.lantabex.ads.TmgAds
import io.reactivex.Completable
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import sns.rewards.video.R

class RewardedVideoDialogs {

    /**
     * Emitted through tryOnError, so it is delivered only when the dialog closes while the emitter
     * is still active, that is before completion or disposal.
     */
    class DismissedError : Throwable()

    companion object {

        fun showCountdownOverlay(countdownTimeSeconds: Long, @StringRes messageResource: Int): Completable {
            return Completable.create { completableEmitter ->
                val dialog = Dialog(TmgAds.uiContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
                dialog.setContentView(R.layout.sns_rewarded_video_countdown)

                val countdownView = dialog.findViewById<TextView>(R.id.rewarded_video_countdown_timer)
                dialog.findViewById<TextView>(R.id.rewarded_video_countdown_message).setText(messageResource)
                dialog.findViewById<View>(R.id.rewarded_video_countdown_close).setOnClickListener { dialog.dismiss() }
                // Decremented only inside the runnable posted to the view, and read on the timer
                // thread: with 3, the view shows 3, 2, 1 on successive ticks, and the tick after
                // it reaches 0 completes.
                var timeLeftToSpin = countdownTimeSeconds

                val sVideoAdTimer = Timer()
                val task = object : TimerTask() {
                    override fun run() {
                        if (timeLeftToSpin == 0L) {
                            cancel()
                            // Completing before dismissing means the dismiss listener's tryOnError
                            // then finds the emitter terminated and sends nothing.
                            completableEmitter.onComplete()
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                        } else {
                            countdownView?.post {
                                countdownView.text = timeLeftToSpin.toString()
                                timeLeftToSpin--
                            }
                        }
                    }
                }

                // Ticking starts only once the dialog is on screen, with the first tick at once
                // and later ones every 1000 ms.
                dialog.setOnShowListener { sVideoAdTimer.scheduleAtFixedRate(task, 0, TimeUnit.SECONDS.toMillis(1)) }
                dialog.setOnDismissListener {
                    sVideoAdTimer.cancel()
                    // Callback the emitter, when dismissed before it completed we error
                    completableEmitter.tryOnError(DismissedError())
                }
                // Runs on dispose; the dismiss it triggers still reaches tryOnError, which is
                // ignored because the emitter is already disposed.
                completableEmitter.setCancellable {
                    sVideoAdTimer.cancel()
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
                // Subscribing on the main thread builds and shows the dialog there, as Android
                // views require.
                dialog.show()
            }.subscribeOn(AndroidSchedulers.mainThread())
        }
    }

}
