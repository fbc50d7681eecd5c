package com.selvetor.verification.api

import io.reactivex.Single

/**
 * The host app's side of the verification flow.
 */
interface VerificationHostApi {
    fun sendBiometricsConfirmationEmail(email: String?): Single<Boolean>

    fun validateLivenessToken(token: String): Single<Boolean>
}
