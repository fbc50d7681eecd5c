/*
 * Derives the broadcaster's network user id from the update's video and wraps it as an Option.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.util.SnsUtils
import sns.option.Option
import sns.option.toOption

object BroadcasterUserIdMapper : (MiniProfileViewModel.ParamsUpdate) -> Option<String> {

    override fun invoke(params: MiniProfileViewModel.ParamsUpdate) =
        SnsUtils.getTmgUserNetworkId(params.video).toOption()
}
