package io.wondrous.sns

import androidx.annotation.DrawableRes

/**
 * How an image is loaded and shown: its placeholder, its error image and its crop.
 */
class ImageOptions @JvmOverloads constructor(
    @DrawableRes val placeholder: Int = 0,
    @DrawableRes val errorDrawable: Int = 0,
    val isCircular: Boolean = false,
    val centerCrop: Boolean = false
) {

    constructor(builder: ImageOptionsBuilder) :
        this(builder.placeholder, builder.error, builder.circleCrop, builder.centerCrop)

    /** A builder that starts from these options. */
    fun createBuilder() = ImageOptionsBuilder(this)

    fun newBuilder() = ImageOptionsBuilder(this)

    companion object {
        @JvmField
        val DEFAULT = ImageOptions()

        /** A whole photo: not cropped, no placeholder. */
        @JvmField
        val PHOTO = ImageOptions()

        /** A user's avatar over a video: cut to a circle. */
        @JvmField
        val VIDEO_PROFILE_AVATAR = ImageOptions(isCircular = true)

        /** A profile photo filling a background: cropped to fill it. */
        @JvmField
        val PROFILE_BACKGROUND = ImageOptions(centerCrop = true)

        /** A user's profile photo on a card: cropped to fill it. */
        @JvmField
        val PROFILE = ImageOptions(centerCrop = true)

        /** A user's profile photo: cut to a circle. */
        @JvmField
        val PROFILE_PHOTO = ImageOptions(isCircular = true)

        val defaults: ImageOptions
            get() = DEFAULT

        val defaultOptions: ImageOptions
            get() = DEFAULT
    }
}

typealias ImageLoaderOptions = ImageOptions

typealias ImageLoadOptions = ImageOptions
