/*
 * Turns an optional block date and an optional subscriber into BlockActionDetails: the date
 * becomes nullable, and the subscribed flag is true when a subscriber is present.
 */
package io.wondrous.sns.miniprofile

import java.util.Date
import sns.live.subs.data.SubscriberPrivateUser
import sns.option.Option

internal class BlockActionDetailsMapper(
    private val dateOption: Option<Date>
) : Function1<Option<SubscriberPrivateUser>, MiniProfileViewModel.BlockActionDetails> {
    override fun invoke(it: Option<SubscriberPrivateUser>): MiniProfileViewModel.BlockActionDetails {
        return MiniProfileViewModel.BlockActionDetails(
            dateOption.orNull(),
            it.isDefined()
        )
    }
}
