/*
 * Records an experiment assignment whenever a config lookup hits a name listed in
 * experimentsToLog; misses and unexpected values are ignored.
 */
package io.wondrous.sns.data.tmg.experiment

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.experiment.ExperimentInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ExperimentConfigCallbacks @Inject constructor(
    private var experimentAssignmentManager: ExperimentAssignmentManager
) : ConfigContainer.Callbacks {

    var experimentsToLog: Map<String, ExperimentInfo>? = null

    override fun onHit(name: String, value: Any?) {
        // Nothing is recorded while experimentsToLog is null or lacks this name, and the looked-up
        // value itself is never passed on.
        experimentsToLog?.get(name)?.let(experimentAssignmentManager::recordExperimentAssignment)
    }

    override fun onMiss(name: String, defValue: Any?) {
        // NO-OP
    }

    override fun onUnexpected(name: String, reconciledValue: Any?, actualValue: Any?, comment: String) {
        // NO-OP
    }
}
