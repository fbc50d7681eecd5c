package io.wondrous.sns.api.tmg.contests.model

/**
 * A contest as the server gives it: its networks and dates, whom it ranks, how it shows, its
 * prizes and its [state] ("CREATED", "FINALIZED").
 */
data class TmgContest(
    val id: String,
    val name: String,
    val networks: List<String> = emptyList(),
    val startDateMs: Long,
    val endDateMs: Long,
    val streamMinStartPosition: Int,
    val state: String?,
    val details: Details,
    val style: Style
) {

    /**
     * [userType] is "viewer" or "streamer"; [showPlacementInMode] is "battles", "live" or all.
     */
    data class Details(
        val timeLeftToShowTimerMinutes: Long?,
        val userType: String?,
        val awards: List<TmgContestAward> = emptyList(),
        val sweetSpot: TmgSweetSpot?,
        val showPlacementInMode: String?
    )

    /**
     * The contest's look: image paths with a "{size}" placeholder, colors as hex texts,
     * [positionDisplay] "overlay" or pill, and [favoriteAsset] "dark" or light.
     */
    data class Style(
        val winners: Int,
        val siteUrl: String?,
        val bannerImagePath: String?,
        val logoImagePath: String?,
        val primaryColorHex: String,
        val secondaryColorHex: String,
        val tertiaryColorHex: String,
        val textColorHex: String,
        val positionDisplay: String?,
        val positionStrokeColorHex: String,
        val hideInStreamMinPosition: Boolean,
        val favoriteAsset: String?
    )
}
