package com.selvetor.verification.exception

/**
 * A verification step failed; [reason] tells the kind, [isContextSwitch] whether the user left the
 * scan for another app.
 */
class VerificationException @JvmOverloads constructor(
    message: String? = null,
    val isContextSwitch: Boolean = false,
    val reason: Reason = Reason.OTHER
) : Exception(message) {

    constructor(reason: Reason) : this(null, false, reason)

    enum class Reason {
        OTHER
    }
}
