/*
 * Row holder for date-night event chat messages that passes every tap on the row's root view to
 * the adapter callback's onItemClicked.
 */
package io.wondrous.sns.livechat

import android.view.View
import io.wondrous.sns.data.model.broadcast.chat.ChatMessage
import io.wondrous.sns.ui.adapters.IAdapterCallback

class DateNightEventHolder<in T : ChatMessage>(
    view: View,
    val callback: IAdapterCallback
) : NonParticipantHolder<@UnsafeVariance T>(view) {

    init {
        view.setOnClickListener {
            callback.onItemClicked(it)
        }
    }
}
