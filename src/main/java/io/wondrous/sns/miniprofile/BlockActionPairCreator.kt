/*
 * Packs the block date option and the profile into one pair, the input shape that
 * BlockActionMapper destructures as date first and profile second.
 */
package io.wondrous.sns.miniprofile

import sns.option.Option
import io.wondrous.sns.data.model.SnsUserDetails
import java.util.Date

internal object BlockActionPairCreator : Function2<Option<Date>, SnsUserDetails, Pair<Option<Date>, SnsUserDetails>> {
    override fun invoke(dateOption: Option<Date>, profile: SnsUserDetails): Pair<Option<Date>, SnsUserDetails> {
        return dateOption to profile
    }
}
