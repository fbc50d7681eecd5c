// Stand-in for the Nimbus ad SDK's NimbusAdView (com.adsbynimbus.render), which no registry serves:
// the view an ad renders in, with the share of it on screen (0 to 100) as its exposure.
package com.adsbynimbus.render

import android.content.Context
import android.widget.FrameLayout

open class NimbusAdView(context: Context) : FrameLayout(context) {
    var exposure: Int = 0
}
