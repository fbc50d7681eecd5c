/*
 * Logged event for the system dialog outcome for one permission: CONSENT maps to result "grant"
 * and any other action to "deny". Unlike the rationale event, it writes no type key, and its event
 * body always uses the SYSTEM view type.
 */
package io.wondrous.sns.tracking

import android.os.Bundle
import io.wondrous.sns.data.events.model.SnsEventCorrelationInfo
import io.wondrous.sns.data.events.model.SnsEventScreenView
import io.wondrous.sns.data.events.model.TmgEventBody

internal class PermissionResultEvent(
    permission: String,
    private val action: Action,
    correlationInfo: SnsEventCorrelationInfo?
) : PermissionEvent(permission, correlationInfo) {

    override val eventName: String
        get() = "Permission result"

    override fun toEventBody(): TmgEventBody {
        val (tmgAction, tmgComponent) = when (action) {
            Action.CONSENT -> action.toTmgSchemaFieldName() to "click"
            else -> action.toTmgSchemaFieldName() to "click"
        }
        // The content type is fixed to SYSTEM, whatever the action.
        return SnsEventScreenView(tmgAction = tmgAction,
            screenName = toTmgPermissionEventName(permission),
            contentType = ViewType.SYSTEM.toTmgSchemaFieldName(),
            tmgComponent = tmgComponent,
            correlationInfo = correlationInfo)
    }

    override val symbol: String
        get() = eventName

    /**
     * For example, CONSENT yields the permission, any correlation keys, and result "grant".
     */
    override fun asParams(): Bundle = super.asParams().apply {
        putString(KEY_RESULT, if (action == Action.CONSENT) {
            VALUE_RESULT_GRANT
        } else {
            VALUE_RESULT_DENY
        })
    }
}
