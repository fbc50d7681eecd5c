package io.wondrous.sns.verification

/**
 * Told how a verification flow started through VerificationManager ended.
 */
interface VerificationListener {

    fun onSuccessfulVerification()

    fun onVerificationError(error: Throwable)
}
