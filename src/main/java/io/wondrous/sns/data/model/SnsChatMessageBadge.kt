package io.wondrous.sns.data.model

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes

/**
 * A badge shown beside a chat sender's name: a drawable, a theme attribute naming one, or an
 * image at a URL.
 */
sealed class SnsChatMessageBadge {

    data class FromResource(@DrawableRes val icon: Int) : SnsChatMessageBadge()

    data class FromAttr(@AttrRes val iconAttr: Int) : SnsChatMessageBadge()

    sealed class FromUrl : SnsChatMessageBadge() {
        abstract val url: String

        data class Subscriber(override val url: String) : FromUrl()

        data class Rsvp(override val url: String) : FromUrl()
    }
}
