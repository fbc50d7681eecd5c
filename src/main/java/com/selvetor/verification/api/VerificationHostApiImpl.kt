/*
 * Host API whose calls always fail with a VerificationException of reason OTHER, unlike
 * NoOpVerificationHostApi, which emits true for the same calls.
 */
package com.selvetor.verification.api

import com.selvetor.verification.exception.VerificationException

import io.reactivex.Single

class VerificationHostApiImpl : VerificationHostApi {
    override fun sendBiometricsConfirmationEmail(email: String?): Single<Boolean> {
        return Single.error(VerificationException(VerificationException.Reason.OTHER))
    }

    override fun validateLivenessToken(token: String): Single<Boolean> {
        return Single.error(VerificationException(VerificationException.Reason.OTHER))
    }
}
