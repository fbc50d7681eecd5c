/*
 * Drives one liveness verification for a bound fragment. init registers this manager as the
 * navigator's face map listener, and startVerificationFlow records the flow type and launches the
 * navigator's liveness screen. onFaceMapGenerated then validates the face map using the
 * repository's current config, and the outcome goes to both the navigator and the listener.
 * onDestroy drops pending validations and the fragment and listener references, so init must run
 * again before reuse.
 */
package io.wondrous.sns.verification

import androidx.fragment.app.Fragment
import com.selvetor.verification.VerificationRepository
import com.selvetor.verification.model.VerificationFlowType
import com.selvetor.verification.navigation.FaceMapListener
import com.selvetor.verification.navigation.VerificationNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Runs a verification flow for the screen that [init] binds: the navigator's liveness session
 * makes a face map, the repository validates it with the config's enrollment and age estimation
 * flags, and the [VerificationListener] is told how it ended.
 */
class VerificationManager @Inject constructor(
    private val navigator: VerificationNavigator,
    private val repository: VerificationRepository
) : FaceMapListener {

    private var fragment: Fragment? = null
    private var listener: VerificationListener? = null
    /**
     * Defaults to the badge flow when launchLivenessVerification is called without going through
     * startVerificationFlow.
     */
    private var flowType: VerificationFlowType = VerificationFlowType.FOR_BADGE
    /**
     * Holds the validation subscriptions so that onDestroy can cancel them.
     */
    private val disposables = CompositeDisposable()

    fun init(fragment: Fragment, listener: VerificationListener) {
        this.fragment = fragment
        this.listener = listener
        // Without this registration, the navigator has no one to hand the generated face map to.
        navigator.faceMapListener = this
    }

    fun startVerificationFlow(type: VerificationFlowType) {
        flowType = type
        launchLivenessVerification()
    }

    fun launchLivenessVerification() {
        // Does nothing before init, after onDestroy, or while the fragment has no activity.
        fragment?.activity?.let { navigator.launchLivenessVerification(it) }
    }

    /**
     * Takes only the first config emission, then validates with the flow type chosen at start. The
     * work runs on the io scheduler and the result is handled on the main thread. Failures of
     * either the config or the validation go through onFaceMapError.
     */
    override fun onFaceMapGenerated(faceMap: String) {
        disposables.add(
            repository.config.firstOrError()
                .flatMap { repository.validateLiveness(faceMap, emptyArray(), flowType, it.enrollEnbled, it.ageEstimationEnabled) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    navigator.onFaceMapValidated(true)
                    listener?.onSuccessfulVerification()
                }, { onFaceMapError(it) })
        )
    }

    override fun onFaceMapError(error: Throwable) {
        navigator.onFaceMapError(error)
        // The listener call is skipped once onDestroy has cleared the listener.
        listener?.onVerificationError(error)
    }

    fun onDestroy() {
        // clear disposes pending validations but keeps the container usable.
        disposables.clear()
        navigator.onDestroy()
        fragment = null
        listener = null
    }
}
