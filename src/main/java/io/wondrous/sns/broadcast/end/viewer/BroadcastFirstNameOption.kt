/*
 * Wraps the nullable first name of a video's user details with toOption; a missing userDetails
 * passes null through.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.SnsVideo
import sns.option.Option
import sns.option.toOption

internal object BroadcastFirstNameOption : (SnsVideo) -> Option<String> {
    override fun invoke(it: SnsVideo): Option<String> {
        return it.userDetails?.firstName.toOption()
    }
}
