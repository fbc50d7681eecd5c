/*
 * Runs liveness checks in two steps: it posts a face map to the TMG verification API, then has the
 * host API validate the token that comes back. Members not overridden here are delegated to
 * VerificationRepositoryImpl.instance(). The Boolean overloads supply the interface overload,
 * which turns a false result into a VerificationException with reason OTHER.
 */
package com.selvetor.verification.zoom

import com.selvetor.verification.VerificationRepository
import com.selvetor.verification.VerificationRepositoryImpl
import com.selvetor.verification.exception.VerificationException
import com.selvetor.verification.response.VerificationResponse
import io.reactivex.Completable
import com.selvetor.verification.api.VerificationHostApi
import com.selvetor.verification.model.VerificationFlowType
import io.reactivex.Single
import io.wondrous.sns.api.tmg.verification.TmgVerificationApi
import io.wondrous.sns.api.tmg.verification.model.FaceMapData
import io.wondrous.sns.api.tmg.verification.request.TmgLivenessRequest
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Provider name sent in every liveness request.
 */
const val PROVIDER = "facetec"

@Singleton
class TmgVerificationRepository @Inject constructor(
    private val api: TmgVerificationApi,
    private val hostApi: VerificationHostApi
) : VerificationRepository by VerificationRepositoryImpl.instance() {

    /** Flow type value expected by the liveness validation endpoint. */
    private fun VerificationFlowType.apiValue() = when (this) {
        // With no else branch, this when must cover every VerificationFlowType value to compile.
        VerificationFlowType.FOR_BADGE -> "badge"
        VerificationFlowType.SMS_REPLACEMENT -> "sms_replacement"
        VerificationFlowType.BLOCKED_FOR_ACTION -> "forced"
        VerificationFlowType.DATE_NIGHT -> "date_night"
    }

    /**
     * The flow-type context is ignored, and only the email is passed to the host API.
     */
    override fun sendBiometricsConfirmationEmail(email: String?, context: VerificationFlowType?): Single<Boolean> =
        hostApi.sendBiometricsConfirmationEmail(email)

    /**
     * Overload that always sends estimateAge as false.
     */
    fun validateLiveness(faceMapBase64: String, type: VerificationFlowType, enroll: Boolean): Single<Boolean> {
        return validateLiveness(faceMapBase64, type, enroll, false)
    }

    /**
     * auditTrailBase64 is unused; a true result becomes an empty VerificationResponse, and false
     * fails the Single.
     */
    override fun validateLiveness(faceMapBase64: String, auditTrailBase64: Array<String>, type: VerificationFlowType,
        enroll: Boolean, estimateAge: Boolean): Single<VerificationResponse> =
        validateLiveness(faceMapBase64, type, enroll, estimateAge)
            .map { if (it) VerificationResponse() else throw VerificationException(VerificationException.Reason.OTHER) }

    /**
     * Turns the host API's Boolean into completion or an error carrying reason OTHER.
     */
    override fun validateLivenessToken(token: String): Completable =
        hostApi.validateLivenessToken(token)
            .flatMapCompletable { if (it) Completable.complete() else Completable.error(VerificationException(VerificationException.Reason.OTHER)) }

    /**
     * Sends the flags as strings together with the mapped flow type, so enroll=true,
     * estimateAge=false and FOR_BADGE become "true", "false" and "badge". The response token then
     * goes to the host API, whose Boolean is the result, and an error from either call fails the
     * Single.
     */
    fun validateLiveness(faceMapBase64: String, type: VerificationFlowType, enroll: Boolean, estimateAge: Boolean): Single<Boolean> {
        return api.verifyLiveness(
            TmgLivenessRequest(PROVIDER, FaceMapData(faceMapBase64)),
            enroll.toString(),
            estimateAge.toString(),
            type.apiValue()
        )
            .map { it.token }
            .flatMap { hostApi.validateLivenessToken(it) }
    }
}
