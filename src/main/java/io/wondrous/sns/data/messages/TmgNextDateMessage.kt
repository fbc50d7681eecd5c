package io.wondrous.sns.data.messages

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType

/**
 * A next-date game message as the realtime service sends it; implementers inherit application
 * "nextDate" and IGNORE unless they override them.
 */
interface TmgNextDateMessage : TmgRealtimeMessage {
    override val application: String
        get() = ApplicationType.NEXT_DATE
    override val incompatibleAction: UnsupportedFeatureAction
        get() = UnsupportedFeatureAction.IGNORE
}
