/*
 * Turns one shown permission prompt into a tmg screen-view event with the view action, a screen
 * named after the permission and the prompt type as content type. Its params add the prompt type
 * as well.
 */
package io.wondrous.sns.tracking

import io.wondrous.sns.data.events.model.SnsEventCorrelationInfo
import io.wondrous.sns.data.events.model.SnsEventScreenView
import io.wondrous.sns.data.events.model.TmgEventBody

/**
 * A permission prompt of the given [viewType] was shown for [permission].
 */
internal class PermissionShownEvent(
    permission: String,
    private val viewType: ViewType,
    correlationInfo: SnsEventCorrelationInfo?
) : PermissionEvent(permission, correlationInfo) {

    override val eventName: String
        get() = "Permission shown"

    /**
     * For example, android.permission.CAMERA shown as RATIONALE gives screenName
     * "camera_permission" and contentType "rationale".
     */
    override fun toEventBody(): TmgEventBody = SnsEventScreenView(
        tmgAction = Action.VIEW.toTmgSchemaFieldName(),
        screenName = toTmgPermissionEventName(permission),
        contentType = viewType.toTmgSchemaFieldName(),
        tmgComponent = null,
        correlationInfo = correlationInfo
    )

    override fun asParams() = super.asParams().apply {
        // The params take the enum constant's name unchanged, e.g. "DENIED_RATIONALE", unlike the
        // lowercased schema field.
        putString(KEY_TYPE, viewType.name)
    }
}
