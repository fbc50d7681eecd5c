package io.wondrous.sns.data.model.battles

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.RealtimeMessage

/**
 * A realtime message of the battles application; a client that can't show it ignores it unless
 * the message says otherwise.
 */
interface BattlesMessage : RealtimeMessage {

    override val application: String
        get() = ApplicationType.BATTLES

    override val incompatibleAction: UnsupportedFeatureAction
        get() = UnsupportedFeatureAction.IGNORE
}
