package io.wondrous.sns.api.tmg.subscriptions.model

import io.wondrous.sns.api.tmg.profile.model.TmgProfilePhoto
import io.wondrous.sns.api.tmg.profile.model.TmgRelations

/**
 * A streamer's subscriber as the server lists it: the subscription and who holds it.
 */
data class TmgSubscriber(
    val userId: String,
    val subscription: TmgSubscriptionPublic,
    val profile: Profile
) {

    /**
     * The subscriber's names, photos, and the current user's relation to them if known.
     */
    data class Profile(
        val firstName: String?,
        val lastName: String?,
        val images: List<TmgProfilePhoto>?,
        val relations: TmgRelations?
    )
}
