/*
 * Host API whose calls always succeed at once, emitting true regardless of the email or token
 * passed.
 */
package com.selvetor.verification.api

import io.reactivex.Single

class NoOpVerificationHostApi : VerificationHostApi {
    override fun sendBiometricsConfirmationEmail(email: String?): Single<Boolean> {
        return Single.just(true)
    }

    override fun validateLivenessToken(token: String): Single<Boolean> {
        return Single.just(true)
    }
}
