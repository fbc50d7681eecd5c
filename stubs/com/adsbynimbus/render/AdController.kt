// Stand-in for the Nimbus ad SDK's AdController (com.adsbynimbus.render), which no registry serves:
// the handle of a rendered ad, with its volume (0 to 100). No ad is rendered here, so a controller
// shows no view.
package com.adsbynimbus.render

import android.view.View

abstract class AdController {
    open val view: View? = null

    open var volume: Int = 0

    open fun destroy() {
    }
}
