/*
 * Sends each experiment assignment to the config API once and logs it as an analytics event.
 * recordExperimentAssignment puts an info into the pending store and publishes it on a subject
 * only if it was not already pending. observe() turns each published info that is not yet in the
 * recorded store into an API call on the io scheduler. A successful call marks the info recorded,
 * tracks the event and emits the info paired with the server's result. Once the call ends, the
 * pending entry is cleared whatever the outcome.
 */
package io.wondrous.sns.data.tmg.experiment

import com.meetme.util.android.BundleBuilder
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.api.tmg.config.TmgConfigApi
import io.wondrous.sns.api.tmg.config.model.TmgExperimentInfo
import io.wondrous.sns.api.tmg.config.request.TmgExperimentAssignmentRequest
import io.wondrous.sns.api.tmg.util.RetryWhen
import io.wondrous.sns.data.experiment.ExperimentInfo
import io.wondrous.sns.logger.SimpleEvent
import io.wondrous.sns.logger.SnsLogger
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.Pair

@Singleton
class ExperimentAssignmentManager @Inject constructor(
    private val configApi: TmgConfigApi,
    private val pendingStore: ExperimentAssignmentStore<ExperimentInfo>,
    private val recordedStore: ExperimentAssignmentStore<ExperimentInfo>,
    private val logger: SnsLogger
) {

    /**
     * Carries infos from recordExperimentAssignment to the stream built in observe().
     */
    private val subject = io.reactivex.subjects.PublishSubject.create<ExperimentInfo>()
    private val retryPolicy = RetryWhen.maxRetries(2).delay(1, TimeUnit.SECONDS).build()

    /**
     * Phase and variant values are prefixed with the experiment name. out_of_date is added only
     * when the local phase differs from the server's: name exp, local phase 3 and result phase 4
     * give "exp: 3 != 4".
     */
    private fun trackExperimentAssigned(info: ExperimentInfo, resultInfo: TmgExperimentInfo) {
        logger.track(EVENT_EXPERIMENT_ASSIGNED, BundleBuilder()
            .putString(KEY_EXPERIMENT, info.name)
            .putString(KEY_EXPERIMENT_PHASE, "${info.name}: ${info.phaseId}")
            .putString(KEY_EXPERIMENT_VARIANT, "${info.name}: ${info.variantId}")
            .also { builder ->
                if (info.phaseId != resultInfo.phaseId) {
                    builder.putString(KEY_OUT_OF_DATE, "${info.name}: ${info.phaseId} != ${resultInfo.phaseId}")
                }
            }
            .bundle
        )
    }

    fun observe(): Observable<Pair<ExperimentInfo, TmgExperimentInfo>> {
        // PublishSubject does not replay, so only infos emitted while this is subscribed reach the
        // API. A failure left after retries is wrapped in IllegalStateException, tracked and then
        // dropped, so this stream keeps running for later infos.
        return subject
            .filter { !recordedStore.contains(it) }
            .flatMapMaybe { info ->
                configApi
                    .recordExperimentAssignment(info.name, TmgExperimentAssignmentRequest(info.phaseId, info.variantId))
                    .subscribeOn(Schedulers.io())
                    .retryWhen(retryPolicy)
                    .doOnSuccess {
                        // The info is marked recorded only on success, so after a failure the same
                        // info can pass the filter again.
                        recordedStore.add(info)
                    }
                    .doOnSuccess {
                        trackExperimentAssigned(info, it)
                    }
                    .doFinally {
                        // Runs on success, error or disposal, so a later
                        // recordExperimentAssignment of the same info is accepted again.
                        pendingStore.remove(info)
                    }
                    .map {
                        Pair(info, it)
                    }
                    .onErrorResumeNext { error: Throwable ->
                        Single.error<Pair<ExperimentInfo, TmgExperimentInfo>>(
                            IllegalStateException("Failed to record experiment assignment: ${info.name}", error)
                        )
                    }
                    .doOnError { logger.trackException(it) }
                    .toMaybe()
                    .onErrorComplete()
            }
    }

    fun recordExperimentAssignment(info: ExperimentInfo) {
        // add returns false while the info is still pending, so a duplicate call emits nothing.
        if (pendingStore.add(info)) {
            subject.onNext(info)
        }
    }

    companion object {
        private const val KEY_EXPERIMENT = "experiment_name"
        private const val KEY_EXPERIMENT_PHASE = "experiment_phase"
        private const val KEY_EXPERIMENT_VARIANT = "experiment_variant"
        private const val KEY_OUT_OF_DATE = "out_of_date"
        private val EVENT_EXPERIMENT_ASSIGNED = SimpleEvent("Experiment Assigned")
    }
}
