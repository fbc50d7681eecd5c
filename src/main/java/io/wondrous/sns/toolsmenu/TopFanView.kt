/*
 * Shows one top gifter as a profile photo with a trophy decoration layered over it, using a layout
 * inflated into this frame at construction. Callers pass an ImageLoader to set the photo and a
 * TrophyIcon to set the decoration, in either order. The view keeps no gifter state of its own.
 */
package io.wondrous.sns.toolsmenu

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.ImageOptions
import io.wondrous.sns.data.model.Gifter
import sns.common.ui.R

class TopFanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val photo: ImageView
    private val positionDecoration: ImageView

    private val options = ImageOptions(ImageOptions.defaults.createBuilder().apply { placeholderResId = R.drawable.sns_ic_default_profile_38dp })

    init {
        inflate(context, sns.core.R.layout.sns_tools_menu_top_fan, this)
        photo = findViewById(sns.core.R.id.sns_top_fan_photo)
        positionDecoration = findViewById(sns.core.R.id.sns_top_fan_position_decoration)
    }

    fun setTopGifterPhoto(imageLoader: ImageLoader, topGifter: Gifter) {
        // Uses the square form of the gifter's first profile image, or null when the gifter has no
        // profile images.
        val topFanPhotoUrl = topGifter.user.profileImages.firstOrNull()?.square
        imageLoader.loadImage(topFanPhotoUrl, photo, options)
    }

    fun setTopGifterTrophy(trophyIcon: TrophyIcon) {
        positionDecoration.setImageResource(trophyIcon.drawable)
    }
}
