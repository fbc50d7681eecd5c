/*
 * Loads a user's social media list by passing the details' tmgUserId to the model's
 * loadSocialMedia.
 */
package io.wondrous.sns.miniprofile

import io.reactivex.ObservableSource
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SocialMediaInfo

internal class SocialMediaLoader(private val model: MiniProfileViewModel)
    : Function1<SnsUserDetails, ObservableSource<List<SocialMediaInfo>>> by ({ details ->
    model.loadSocialMedia(details.tmgUserId)
})
