/*
 * Takes a pair of block date and profile, checks whether the profile's user is subscribed to the
 * current user, and maps each subscription result to BlockActionDetails carrying the same date.
 */
package io.wondrous.sns.miniprofile

import io.reactivex.ObservableSource
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.streamersubscription.IsUserSubscribedToCurrentUserUseCase
import java.util.Date
import sns.option.Option

internal class BlockActionMapper(
    private val isUserSubscribedToCurrentUserUseCase: IsUserSubscribedToCurrentUserUseCase
) : Function1<Pair<Option<Date>, SnsUserDetails>, ObservableSource<MiniProfileViewModel.BlockActionDetails>> {
    override fun invoke(pair: Pair<Option<Date>, SnsUserDetails>): ObservableSource<MiniProfileViewModel.BlockActionDetails> {
        val (dateOption, profile) = pair
        // The subscription lookup uses tmgUserId.
        return isUserSubscribedToCurrentUserUseCase.isSubscribed(profile.tmgUserId)
            .map(BlockActionDetailsMapper(dateOption))
    }
}
