/*
 * Maps a params update to its video's user details wrapped in an Option.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.SnsUserDetails

import sns.option.Option
import sns.option.toOption

internal object OpenStreamerProfileMapper : Function2<Boolean, MiniProfileViewModel.ParamsUpdate, Option<SnsUserDetails>> {

    /**
     * The topStreamerShown argument is never read, and when the update carries no video the result
     * is an empty Option.
     */
    override fun invoke(topStreamerShown: Boolean, params: MiniProfileViewModel.ParamsUpdate): Option<SnsUserDetails> =
            params.video?.let { it.userDetails.toOption() } ?: Option.empty()
}
