package io.wondrous.sns.data.config.internal

import android.util.Log
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.logger.AndroidLogger
import javax.inject.Inject

/**
 * Writes every config lookup to the Android log, for debugging; a line is written only while the
 * tag is loggable at its priority.
 */
class DebugConfigContainerCallbacks @Inject constructor() : ConfigContainer.Callbacks {

    override fun onHit(name: String, value: Any?) {
        AndroidLogger.write(Log.DEBUG, TAG, "hit $name = $value", null, true)
    }

    override fun onMiss(name: String, defValue: Any?) {
        AndroidLogger.write(Log.DEBUG, TAG, "miss $name, default $defValue", null, true)
    }

    override fun onUnexpected(name: String, reconciledValue: Any?, actualValue: Any?, comment: String) {
        AndroidLogger.write(Log.WARN, TAG, "unexpected $name = $actualValue ($comment), used $reconciledValue", null, true)
    }

    companion object {
        private const val TAG = "SnsConfig"
    }
}
