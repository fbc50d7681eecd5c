/*
 * An image view that draws a level badge, fetched by a caller-supplied image loader.
 */
package io.wondrous.sns.levels.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import io.wondrous.sns.SnsImageLoader

/**
 * Shows the badge image of a user's level.
 */
class LevelBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun loadBadgeImage(imageLoader: SnsImageLoader, imageUrl: String?) {
        // The view loads into itself with plain options; what a null URL does is left to the
        // loader.
        imageLoader.loadImage(imageUrl, this, SnsImageLoader.Options.PLAIN)
    }
}
