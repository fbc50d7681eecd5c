/*
 * Routes verification calls to one of two repositories using a flag read from the default
 * repository's config. The flag stream is cached, so its first value chooses the delegate for the
 * token, email and consent calls on each subscription. The three validation calls always go to the
 * default delegate. The delegate is resolved only when a call's result is subscribed.
 */
package com.selvetor.verification.configurable

import com.selvetor.verification.VerificationRepository
import com.selvetor.verification.model.VerificationFlowType
import com.selvetor.verification.response.VerificationResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.config.VerificationConfig

class ConfigurableVerificationRepository(
    private val defaultDelegate: VerificationRepository,
    private val alternateDelegate: VerificationRepository
) : VerificationRepository {

    /**
     * cache() subscribes to config once and replays its values, so repeated calls don't subscribe
     * to config again. Reading config here works because defaultDelegate is already assigned when
     * this initializer runs.
     */
    private val shouldUseAlternate =
        config
            .map { it.shouldUseAlternate }
            .cache()

    // Picks the alternate delegate when the config asks for it, otherwise the default one
    private val realDelegate: Single<VerificationRepository> =
        shouldUseAlternate
            .firstOrError()
            .map { if (it) alternateDelegate else defaultDelegate }

    /**
     * Comes from defaultDelegate even when the flag selects alternateDelegate.
     */
    override val config: Observable<VerificationConfig>
        get() = defaultDelegate.config

    /**
     * If config completes without emitting, firstOrError fails and this Single fails with it.
     */
    override fun getSessionToken(): Single<String> =
        this.realDelegate.flatMap { it.getSessionToken() }

    override fun refreshOAuthToken(): Single<String> =
        this.realDelegate.flatMap { it.refreshOAuthToken() }

    override fun sendBiometricsConfirmationEmail(email: String?, context: VerificationFlowType?): Single<Boolean> =
        this.realDelegate.flatMap { it.sendBiometricsConfirmationEmail(email, context) }

    override fun sendConsent(context: String): Completable =
        this.realDelegate.flatMapCompletable { it.sendConsent(context) }

    /**
     * Ignores the flag and always calls defaultDelegate.
     */
    override fun validateId(
        faceMapBase64: String,
        auditTrailBase64: Array<String>,
        type: VerificationFlowType,
        idScanBase64: String,
        idFrontBase64: String?,
        idBackBase64: String?
    ): Single<VerificationResponse> =
        defaultDelegate.validateId(faceMapBase64, auditTrailBase64, type, idScanBase64, idFrontBase64, idBackBase64)

    override fun validateLiveness(
        faceMapBase64: String,
        auditTrailBase64: Array<String>,
        type: VerificationFlowType,
        enroll: Boolean,
        estimateAge: Boolean
    ): Single<VerificationResponse> =
        defaultDelegate.validateLiveness(faceMapBase64, auditTrailBase64, type, enroll, estimateAge)

    override fun validateLivenessToken(token: String): Completable =
        defaultDelegate.validateLivenessToken(token)
}
