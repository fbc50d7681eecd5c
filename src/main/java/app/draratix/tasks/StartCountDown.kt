/*
 * Runs a once-per-second countdown on the given scope, keeping the remaining seconds and the job
 * on the controller. A call made while a previous job is still running is ignored, whatever its
 * count. Each tick decrements the count. While the count stays above zero it refreshes the timer
 * view, and it fires the timer listener once when the count reaches zero.
 */
package app.draratix.tasks

import com.draratix.android.sdk.activity.DraraTixWebTrafficViewController
import com.draratix.android.sdk.utility.DraraTixLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal suspend fun DraraTixWebTrafficViewController.startCountDown(scope: CoroutineScope, countDownSeconds: Int) {
    DraraTixLog.d("Starting Countdown Timer ($countDownSeconds)")
    if (countDownJob == null || countDownJob?.isCompleted == true) {
        DraraTixLog.d("Starting count down timer")
        this@startCountDown.countDownRemaining = countDownSeconds
        this@startCountDown.countDownJob = scope.launch {
            // Zero or negative counts end the job without firing the listener.
            if (this@startCountDown.countDownRemaining <= 0) {
                return@launch
            }

            // initial delay of 1 sec
            delay(1000L)

            while (isActive) {
                // Starting from 3, the view updates at 2 and 1, and the listener fires at 0 after
                // three seconds.
                this@startCountDown.countDownRemaining--
                // show timer or fire completion callback
                if (this@startCountDown.countDownRemaining > 0) {
                    DraraTixLog.d("updateTimerView")
                    this@startCountDown.updateTimerView()
                } else {
                    DraraTixLog.d("CountDownTimer fired!")
                    this@startCountDown.timerListener.onCountDownTimerFired()
                }

                if (this@startCountDown.countDownRemaining <= 0) {
                    return@launch
                }

                delay(1000L)
            }
        }
    }
}
