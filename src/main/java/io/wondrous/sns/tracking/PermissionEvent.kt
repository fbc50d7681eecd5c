/*
 * Base for logged analytics events about a single permission. Subclasses supply the event name and
 * a TmgEventBody. asParams builds the shared Bundle with the permission and, when present, the
 * correlation id and source; subclasses extend that Bundle by calling super and appending their
 * own keys. The companion holds the parameter keys and result values those subclasses write.
 */
package io.wondrous.sns.tracking

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import io.wondrous.sns.data.events.model.SnsEventCorrelationInfo
import io.wondrous.sns.data.events.model.TmgEventBody
import io.wondrous.sns.logger.SnsLoggedEventWithParams

internal sealed class PermissionEvent(
    val permission: String,
    val correlationInfo: SnsEventCorrelationInfo?
) : SnsLoggedEventWithParams {

    abstract override val eventName: String

    // region tmg schema
    @VisibleForTesting
    fun tmgEventName() = "Permission event"

    @CallSuper
    abstract fun toEventBody(): TmgEventBody
    // endregion

    override val symbol: String
        get() = eventName

    /**
     * Overrides must call this and add to the returned Bundle; for example, the result events
     * append KEY_RESULT here.
     */
    @CallSuper
    override fun asParams(): Bundle = bundleOf(
        KEY_PERMISSION to permission
    ).apply {
        // With null correlation info, the Bundle holds only the permission key.
        correlationInfo?.let {
            putString(KEY_CORRELATION_ID, it.id)
            putString(KEY_CORRELATION_SOURCE, it.source)
        }
    }

    companion object {
        @VisibleForTesting const val KEY_TYPE = "type"
        @VisibleForTesting const val KEY_PERMISSION = "permission"
        @VisibleForTesting const val KEY_RESULT = "result"
        @VisibleForTesting const val KEY_CORRELATION_ID = "correlation_id"
        @VisibleForTesting const val KEY_CORRELATION_SOURCE = "correlation_source"

        @VisibleForTesting const val VALUE_RESULT_GRANT = "grant"
        @VisibleForTesting const val VALUE_RESULT_DENY = "deny"
    }
}
