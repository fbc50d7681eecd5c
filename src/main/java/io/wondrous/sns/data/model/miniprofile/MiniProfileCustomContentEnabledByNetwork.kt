package io.wondrous.sns.data.model.miniprofile

/**
 * For whose profiles the mini profile shows custom content: nobody's, users of any network, or
 * only users of the current user's network.
 */
enum class MiniProfileCustomContentEnabledByNetwork {
    NONE,
    ANY,
    SAME
}
