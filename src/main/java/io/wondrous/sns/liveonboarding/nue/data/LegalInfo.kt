package io.wondrous.sns.liveonboarding.nue.data

/**
 * The legal line of the first-broadcast dialog: where it sits ([gravity]) and the links it holds.
 */
data class LegalInfo(
    val appName: String,
    val gravity: Int,
    val privacyUrl: String?,
    val tosUrl: String?
)
