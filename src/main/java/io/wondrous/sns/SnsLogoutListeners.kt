package io.wondrous.sns

/**
 * The listeners told when the user logs out: one each for the Parse, TMG and data sessions.
 */
class SnsLogoutListeners(
    val onParseLogout: OnLogoutListener,
    val onTmgLogout: OnLogoutListener,
    val onDataLogout: OnLogoutListener
) {

    interface OnLogoutListener {
        fun logout()
    }
}
