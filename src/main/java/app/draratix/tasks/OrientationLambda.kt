/*
 * Picks an orientation value from the forced-orientation string and the ad type, and passes it to
 * the controller.
 */
package app.draratix.tasks

import com.draratix.android.sdk.activity.DraraTixBaseViewController
import utils.WebUtils

class OrientationLambda(
    private val controller: DraraTixBaseViewController,
    private val forceOrientation: String,
    private val isRewardedAd: Boolean,
) {

    suspend fun run() {
        // Branch order matters: "portrait" gives 1 and "landscape" gives 6 for any ad,
        // non-rewarded ads otherwise use the current screen orientation, so "none" gives 4 only
        // for rewarded ads, and any other string on a rewarded ad changes nothing.
        when {
            forceOrientation == "portrait" -> {
                controller.c.a(1)
            }
            forceOrientation == "landscape" -> {
                controller.c.a(6)
            }
            !isRewardedAd -> {
                controller.c.a(WebUtils.getScreenOrientation(controller.a))
            }
            forceOrientation == "none" -> {
                controller.c.a(4)
            }
        }
    }
}
