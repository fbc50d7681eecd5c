/*
 * Sets the subscriber_username text override to the given name, with an optional typeface
 * override.
 */
package io.wondrous.sns.ui.views.lottie

import sns.anim.scene.data.MediaProperties
import android.graphics.Typeface

class NewSubscriberMediaProperties(name: String, override val typeface: Typeface? = null) : MediaProperties() {

    init {
        textMap["subscriber_username"] = name
    }
}
