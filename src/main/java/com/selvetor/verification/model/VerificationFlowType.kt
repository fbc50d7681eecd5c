package com.selvetor.verification.model

/**
 * Why the user is asked to verify.
 */
enum class VerificationFlowType {
    FOR_BADGE,
    SMS_REPLACEMENT,
    BLOCKED_FOR_ACTION,
    DATE_NIGHT,
}
