package io.wondrous.sns.data.messages

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType

/**
 * A battles message as the realtime service sends it; implementers inherit application "battles"
 * and IGNORE unless they override them.
 */
interface TmgBattlesMessage : TmgRealtimeMessage {
    override val application: String
        get() = ApplicationType.BATTLES
    override val incompatibleAction: UnsupportedFeatureAction
        get() = UnsupportedFeatureAction.IGNORE
}
