// Stand-in for the Nimbus ad SDK's calculateExposure (com.adsbynimbus.render.internal), which no
// registry serves: measures the share of the view that is on screen, in percent.
package com.adsbynimbus.render.internal

import android.graphics.Rect
import com.adsbynimbus.render.NimbusAdView

suspend fun NimbusAdView.calculateExposure() {
    val visible = Rect()
    val area = width * height
    exposure = if (area > 0 && isShown && getGlobalVisibleRect(visible)) {
        visible.width() * visible.height() * 100 / area
    } else {
        0
    }
}
