/*
 * A mutable builder for ImageOptions. Its fields start at 0 and false or are copied from existing
 * options by the secondary constructor, and build() passes them to the ImageOptions constructor,
 * which reads them back.
 */
package io.wondrous.sns

import androidx.annotation.DrawableRes

/**
 * The settings of an [ImageOptions] being made.
 */
class ImageOptionsBuilder() {

    @JvmField
    @DrawableRes
    var placeholder: Int = 0

    /**
     * A second name for placeholder: reading or writing it uses the same field.
     */
    @get:DrawableRes
    var placeholderResId: Int
        get() = placeholder
        set(value) {
            placeholder = value
        }

    @JvmField
    @DrawableRes
    var error: Int = 0

    @JvmField
    var circleCrop: Boolean = false

    @JvmField
    var centerCrop: Boolean = false

    constructor(options: ImageOptions) : this() {
        placeholder = options.placeholder
        error = options.errorDrawable
        circleCrop = options.isCircular
        centerCrop = options.centerCrop
    }

    fun placeholderRes(@DrawableRes placeholderRes: Int) = apply { placeholder = placeholderRes }

    fun build() = ImageOptions(this)
}
