/*
 * Declares the verification calls as Rx streams: one-shot Singles for tokens, the email and scan
 * validation, Completables for consent and token validation, and an Observable for the config.
 */
package com.selvetor.verification

import com.selvetor.verification.model.VerificationFlowType
import com.selvetor.verification.response.VerificationResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.config.VerificationConfig

/**
 * The calls of the verification flow: tokens, consent, and validation of the scans.
 */
interface VerificationRepository {
    val config: Observable<VerificationConfig>

    fun getSessionToken(): Single<String>

    fun refreshOAuthToken(): Single<String>

    /**
     * Both the email and the flow type may be null.
     */
    fun sendBiometricsConfirmationEmail(email: String?, context: VerificationFlowType?): Single<Boolean>

    fun sendConsent(context: String): Completable

    /**
     * Carries the ID scan with optional front and back images, where validateLiveness instead
     * takes the enroll and estimateAge flags.
     */
    fun validateId(
        faceMapBase64: String,
        auditTrailBase64: Array<String>,
        type: VerificationFlowType,
        idScanBase64: String,
        idFrontBase64: String?,
        idBackBase64: String?
    ): Single<VerificationResponse>

    fun validateLiveness(
        faceMapBase64: String,
        auditTrailBase64: Array<String>,
        type: VerificationFlowType,
        enroll: Boolean,
        estimateAge: Boolean
    ): Single<VerificationResponse>

    fun validateLivenessToken(token: String): Completable
}
