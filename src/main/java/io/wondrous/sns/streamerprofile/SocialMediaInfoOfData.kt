/*
 * Extracts the social media info held by a SocialMediaData value.
 */
package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.SocialMediaInfo

object SocialMediaInfoOfData : (SocialMediaData) -> SocialMediaInfo {
    override fun invoke(data: SocialMediaData) = data.socialMedia
}
