/*
 * Wraps the user details of a params update's broadcast in a LiveDataEvent; the Boolean argument
 * is ignored.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.SnsUserDetails

object UserDetailsEventCombiner : Function2<Boolean, MiniProfileViewModel.ParamsUpdate, LiveDataEvent<SnsUserDetails>> {
    override fun invoke(enabled: Boolean, update: MiniProfileViewModel.ParamsUpdate): LiveDataEvent<SnsUserDetails> {
        val (_, broadcast) = update
        // Throws when the update's broadcast is null, so callers must have a non-null broadcast
        // first.
        return LiveDataEvent<SnsUserDetails>(broadcast!!.userDetails)
    }
}
