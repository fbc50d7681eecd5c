/*
 * For a given profile, takes the use case's toggle icon data stream and maps each emission through
 * a ProfileIconDataMapper bound to that profile. The resulting icon data therefore reflects this
 * particular profile.
 */
package io.wondrous.sns.streamerprofile

import io.reactivex.ObservableSource
import io.wondrous.sns.data.model.metadata.StreamerProfile
import io.wondrous.sns.streamerprofile.notifications.FavoritesNotificationsIconData

class NotificationsToggleIconDataMapper(
    private val model: StreamerProfileViewModel
) : (StreamerProfile) -> ObservableSource<FavoritesNotificationsIconData> {
    override fun invoke(profile: StreamerProfile): ObservableSource<FavoritesNotificationsIconData> {
        return model.notificationsUseCase.notificationsToggleIconData
                .map(ProfileIconDataMapper(profile))
    }
}
