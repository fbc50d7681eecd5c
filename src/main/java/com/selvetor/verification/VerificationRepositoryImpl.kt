/*
 * Implements the verification repository with a fixed configuration and no working operations. The
 * config stream emits the VerificationConfigImpl singleton, while every token, email, consent and
 * validation call fails with a VerificationException of reason OTHER. Each Single or Completable
 * is created already failed, so subscribers get the error as soon as they subscribe and must
 * handle it to continue.
 */
package com.selvetor.verification

import com.selvetor.verification.exception.VerificationException
import com.selvetor.verification.model.VerificationFlowType
import com.selvetor.verification.response.VerificationResponse

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.config.VerificationConfig

class VerificationRepositoryImpl : VerificationRepository {
    /**
     * Each subscriber gets the one shared config object once, after which the stream completes.
     */
    override val config: Observable<VerificationConfig> = Observable.just(VerificationConfigImpl)

    override fun getSessionToken(): Single<String> {
        return Single.error(VerificationException(VerificationException.Reason.OTHER))
    }

    override fun refreshOAuthToken(): Single<String> = Single.error(VerificationException(VerificationException.Reason.OTHER))

    override fun sendBiometricsConfirmationEmail(email: String?, context: VerificationFlowType?): Single<Boolean> {
        return Single.error(VerificationException(VerificationException.Reason.OTHER))
    }

    override fun sendConsent(context: String): Completable {
        return Completable.error(VerificationException(VerificationException.Reason.OTHER))
    }

    /**
     * All inputs are ignored, including the Base64 payloads; nothing is decoded or sent.
     */
    override fun validateId(faceMapBase64: String, auditTrailBase64: Array<String>, type: VerificationFlowType, idScanBase64: String,
        idFrontBase64: String?, idBackBase64: String?): Single<VerificationResponse> {
        return Single.error(VerificationException(VerificationException.Reason.OTHER))
    }

    override fun validateLiveness(faceMapBase64: String, auditTrailBase64: Array<String>, type: VerificationFlowType,
        enroll: Boolean, estimateAge: Boolean): Single<VerificationResponse> {
        return Single.error(VerificationException(VerificationException.Reason.OTHER))
    }

    override fun validateLivenessToken(token: String): Completable {
        return Completable.error(VerificationException(VerificationException.Reason.OTHER))
    }

    /**
     * Each call builds a new instance; instances hold no mutable state.
     */
    companion object {
        @JvmStatic
        fun instance() = VerificationRepositoryImpl()
    }

}
