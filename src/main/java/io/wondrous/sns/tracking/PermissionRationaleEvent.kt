/*
 * Logged event for a user's response to a permission rationale screen, for one permission. The
 * action sets the result, with CONSENT meaning grant and any other action meaning deny.
 * deniedRationale selects between the plain and the denied rationale view type. Both choices feed
 * the parameter Bundle and the screen-view body.
 */
package io.wondrous.sns.tracking

import android.os.Bundle
import io.wondrous.sns.data.events.model.SnsEventCorrelationInfo
import io.wondrous.sns.data.events.model.SnsEventScreenView
import io.wondrous.sns.data.events.model.TmgEventBody

internal class PermissionRationaleEvent(
    permission: String,
    private val action: Action,
    /** Denoting whether the rationale has been shown after we have received a denial of the requested permission. */
    private val deniedRationale: Boolean = false,
    correlationInfo: SnsEventCorrelationInfo?
) : PermissionEvent(permission, correlationInfo) {

    /**
     * A false deniedRationale, including the default, gives RATIONALE.
     */
    private fun type(): ViewType = if (deniedRationale) {
        ViewType.DENIED_RATIONALE
    } else {
        ViewType.RATIONALE
    }

    override val eventName: String
        get() = "Permission rationale"

    override fun toEventBody(): TmgEventBody {
        // Both branches give component "click" with the action's schema field name, so only
        // tmgAction varies by action.
        val (tmgAction, tmgComponent) = when (action) {
            Action.CONSENT -> action.toTmgSchemaFieldName() to "click"
            else -> action.toTmgSchemaFieldName() to "click"
        }
        // The screen name comes from the permission, and the content type comes from the chosen
        // view type's schema field name.
        return SnsEventScreenView(tmgAction = tmgAction,
            screenName = toTmgPermissionEventName(permission),
            contentType = type().toTmgSchemaFieldName(),
            tmgComponent = tmgComponent,
            correlationInfo = correlationInfo)
    }

    override val symbol: String
        get() = eventName

    /**
     * For example, CANCEL with deniedRationale true adds type "DENIED_RATIONALE", the enum name
     * rather than the schema name, and result "deny".
     */
    override fun asParams(): Bundle = super.asParams().apply {
        putString(KEY_TYPE, type().name)
        putString(KEY_RESULT, if (action == Action.CONSENT) {
            VALUE_RESULT_GRANT
        } else {
            VALUE_RESULT_DENY
        })
    }
}
