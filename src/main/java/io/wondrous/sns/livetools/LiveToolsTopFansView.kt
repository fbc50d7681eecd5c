package io.wondrous.sns.livetools

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import io.wondrous.sns.ImageOptions
import io.wondrous.sns.SnsImageLoader

/**
 * The streamer's top fans in the live tools, their photos loaded by the injected image loader.
 */
class LiveToolsTopFansView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    @JvmField
    var imageLoader: SnsImageLoader? = null

    companion object {
        /** A fan's photo: cut to a circle, the empty avatar shown while it loads. */
        @JvmField
        val OPTIONS = ImageOptions(placeholder = sns.common.ui.R.drawable.sns_empty_avatar_round, isCircular = true)
    }
}
