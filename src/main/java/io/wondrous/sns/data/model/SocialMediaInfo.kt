package io.wondrous.sns.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A user's account on one social media platform. An empty [username] means the user has not added
 * one; [notAddedText] is the platform's title.
 */
@Parcelize
data class SocialMediaInfo(
    val platform: String,
    val username: String,
    val urlString: String?,
    val deeplink: String?,
    val notAddedText: String,
    val iconUrl: String?,
    val notAddedImageUrl: String?
) : Parcelable {

    val userName: String get() = username

    val title: String get() = notAddedText

    val httpLinkUrl: String? get() = urlString

    val deepLinkUrl: String? get() = deeplink
}
