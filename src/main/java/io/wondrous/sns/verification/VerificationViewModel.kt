/*
 * Drives ID and liveness verification by sending scan data to the verification repository on the
 * io scheduler and passing results out through publish subjects. Liveness results feed a LiveData
 * stream, while ID results and session-token confirmation are exposed as plain Observables. Every
 * failure goes to one shared error stream. Because the subjects are PublishSubjects, observers
 * must subscribe before a validate call finishes, or they miss its result.
 */
package io.wondrous.sns.verification

import androidx.lifecycle.LiveData
import com.meetme.util.androidx.lifecycle.toLiveDataStream
import com.meetme.utils.rxjava.toResult
import com.selvetor.verification.VerificationRepository
import com.selvetor.verification.model.FaceMapScanResult
import com.selvetor.verification.model.IdScanResult
import com.selvetor.verification.model.VerificationFlowType
import com.selvetor.verification.response.VerificationResponse
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.config.VerificationConfig
import javax.inject.Inject

class VerificationViewModel @Inject constructor(
    private val repo: VerificationRepository
) : RxViewModel() {

    /**
     * Exposed straight from the repository; validateLiveness subscribes to it again on each call.
     */
    val verificationConfig: Observable<VerificationConfig> = repo.config

    private val livenessTokenSubject = PublishSubject.create<VerificationResponse>()
    val livenessTokenValidated: LiveData<VerificationResponse> = livenessTokenSubject.toLiveDataStream()

    private val errorSubject = PublishSubject.create<Throwable>()
    val error: LiveData<Throwable> = errorSubject.toLiveDataStream()

    private val sessionTokenValidateSubject = PublishSubject.create<Unit>()
    val sessionTokenValidated: Observable<Unit> = sessionTokenValidateSubject

    private val idResultSubject = PublishSubject.create<VerificationResponse>()
    val idResult: Observable<VerificationResponse> = idResultSubject

    /**
     * Returns the wrapped stream without subscribing, so the caller owns the subscription and must
     * dispose of it.
     */
    fun requestSessionToken() = repo.getSessionToken()
        .toResult()
        .subscribeOn(Schedulers.io())

    /**
     * Sends the face map and audit trail from the nested face scan together with the ID images.
     * Each call adds its own subscription, so repeated calls can overlap.
     */
    fun validateIdScan(idScanResult: IdScanResult, type: VerificationFlowType) {
        disposables.plusAssign(repo.validateId(
                idScanResult.faceMapScanResult.faceMapBase64,
                idScanResult.faceMapScanResult.auditTrail,
                type,
                idScanResult.idScanBase64,
                idScanResult.frontIdBase64,
                idScanResult.backIdBase64
        ).toResult().subscribeOn(Schedulers.io())
        .subscribe {
            // toResult turns failures into values, so this lambda has no error handler and
            // branches on isSuccess instead.
            if(it.isSuccess) {
                idResultSubject.onNext(it.data)
            } else {
                errorSubject.onNext(it.error)
            }
        })
    }

    // Validates the scan with the enrollment and age estimation flags of each emitted config
    fun validateLiveness(scan: FaceMapScanResult, type: VerificationFlowType) {
        // switchMapSingle drops an unfinished validation when a new config arrives, so only the
        // latest config's result is emitted. If the config stream emits twice, the same scan is
        // validated twice.
        disposables.plusAssign(verificationConfig.switchMapSingle {
            repo.validateLiveness(
                    scan.faceMapBase64,
                    scan.auditTrail,
                    type,
                    it.enrollEnbled,
                    it.ageEstimationEnabled
            )}.toResult()
        .subscribeOn(Schedulers.io())
        .subscribe {
            if(it.isSuccess) {
                livenessTokenSubject.onNext(it.data)
            } else {
                errorSubject.onNext(it.error)
            }
        })
    }

    /**
     * This chain skips toResult, unlike the other validations, so errors arrive through the second
     * subscribe lambda and are forwarded unchanged.
     */
    fun validateLivenessToken(token: String) {
        disposables.plusAssign(repo.validateLivenessToken(token)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    sessionTokenValidateSubject.onNext(Unit)
                }){
                    errorSubject.onNext(it)
                })
    }
}
