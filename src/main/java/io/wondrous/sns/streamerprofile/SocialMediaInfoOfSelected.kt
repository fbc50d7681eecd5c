/*
 * Extracts the social media info from a selected social media entry.
 */
package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.SocialMediaInfo

object SocialMediaInfoOfSelected : (SelectedSocialMedia) -> SocialMediaInfo {
    override fun invoke(selected: SelectedSocialMedia) = selected.socialMedia
}
