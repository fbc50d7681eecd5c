/*
 * After a one-second non-blocking delay, calls stopLoading through c and then d; if the coroutine
 * is cancelled during the delay, neither call runs.
 */
package app.draratix.tasks

import com.draratix.android.sdk.utility.DraraTixLog
import com.draratix.android.sdk.webview.f_2
import kotlinx.coroutines.delay

class WebViewDestroyLambda(
    private val adWebView: f_2,
) {

    suspend fun run() {
        DraraTixLog.d("Delaying destroying webview for 1s")
        delay(1000L)

        adWebView.c.stopLoading()
        adWebView.d()
    }
}
