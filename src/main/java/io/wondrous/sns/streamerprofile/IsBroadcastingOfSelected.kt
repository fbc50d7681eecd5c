/*
 * Extracts the isBroadcasting flag from a selected social media entry.
 */
package io.wondrous.sns.streamerprofile

object IsBroadcastingOfSelected : (SelectedSocialMedia) -> Boolean {
    override fun invoke(selected: SelectedSocialMedia) = selected.isBroadcasting
}
