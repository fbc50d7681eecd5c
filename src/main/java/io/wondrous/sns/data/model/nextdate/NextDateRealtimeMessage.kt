/*
 * Shared base for next date realtime messages, supplying a default application name and
 * incompatible-feature action that implementers may override.
 */
package io.wondrous.sns.data.model.nextdate

import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.model.UnsupportedFeatureAction

interface NextDateRealtimeMessage : RealtimeMessage {
    override val application: String
        get() = "nextDate"
    override val incompatibleAction: UnsupportedFeatureAction
        get() = UnsupportedFeatureAction.IGNORE

    companion object {
        /**
         * Same literal that the application getter returns.
         */
        const val NEXT_DATE = "nextDate"
    }
}
