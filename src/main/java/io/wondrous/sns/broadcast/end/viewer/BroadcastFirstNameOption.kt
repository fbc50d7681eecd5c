package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.Broadcast
import sns.option.Option
import sns.option.toOption

internal object BroadcastFirstNameOption : (Broadcast) -> Option<String> {
    override fun invoke(it: Broadcast): Option<String> {
        // A missing user details object and a null first name are handled alike.
        return it.userDetails?.firstName.toOption()
    }
}
