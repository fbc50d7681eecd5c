/*
 * Describes one upcoming show entry; only banner and isFollowed can change.
 */
package io.wondrous.sns.data.model

data class UpcomingShow(
        var banner: String?,
        val userDetails: SnsUserDetails? = null,
        var isFollowed: Boolean = false,
        val isTopStreamer: Boolean = false,
        val isTopGifter: Boolean = false,
        val badgeTier: SnsBadgeTier?,
        val event: String? = null,
        val time: Long = 0) {

    /**
     * Builds a banner-only entry, with null badgeTier and event, false flags and time 0.
     */
    constructor(banner: String) : this(banner, null, false, false, false, null, null, 0L)
}
