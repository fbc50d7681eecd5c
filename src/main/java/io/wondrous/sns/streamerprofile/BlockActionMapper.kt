/*
 * Builds block-action details from the profile's first name, an optional chat-ban end date, and a
 * check of whether the profile's user subscribes to the current user.
 */
package io.wondrous.sns.streamerprofile

import io.reactivex.ObservableSource
import io.wondrous.sns.data.model.metadata.StreamerProfile
import io.wondrous.sns.streamerprofile.StreamerProfileViewModel.BlockActionDetails
import java.util.Date
import sns.option.Option

private class BlockActionMapper(
    private val model: StreamerProfileViewModel
) : (Pair<Option<Date>, StreamerProfile>) -> ObservableSource<BlockActionDetails> {

    override operator fun invoke(
        pair: Pair<Option<Date>, StreamerProfile>
    ): ObservableSource<BlockActionDetails> {
        // The ban date comes first in the pair and the profile second.
        val (chatBannedUntil, profile) = pair
        // The subscription result's isDefined becomes the subscribed flag, and an empty ban date
        // is passed on as null.
        return model.isUserSubscribedToCurrentUserUseCase.isSubscribed(profile.tmgUserId)
            .map { BlockActionDetails(it.isDefined, chatBannedUntil.orNull(), profile.firstName) }
    }
}
