/*
 * Media properties for a new-subscriber animation: put the name into the inherited text map, with
 * an optional typeface.
 */
package io.wondrous.sns.ui.views.anim

import android.graphics.Typeface

import sns.anim.scene.data.MediaProperties

class NewSubscriberMediaProperties(
    name: String,
    override val typeface: Typeface? = null
) : MediaProperties() {

    init {
        textMap["subscriber_username"] = name
    }
}
