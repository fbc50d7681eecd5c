/*
 * Holds only the sort order for profile marquee moments, kept as a free-form string.
 */
package io.wondrous.sns.data.config

data class MomentsMarqueeProfileMomentsConfig(
    val sortOrder: String
)
