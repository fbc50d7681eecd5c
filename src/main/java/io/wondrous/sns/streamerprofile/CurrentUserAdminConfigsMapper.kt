/*
 * Copies the admin configs so that banning stays allowed only when both the config and
 * isBanEnabled permit it, while delete permission is kept as it is.
 */
package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.SnsLiveAdminConfigs

private object CurrentUserAdminConfigsMapper : (Boolean, SnsLiveAdminConfigs) -> SnsLiveAdminConfigs {

    override operator fun invoke(
        isBanEnabled: Boolean,
        config: SnsLiveAdminConfigs
    ) = config.copy(
        canAdminBan = config.canAdminBan && isBanEnabled,
        canAdminDelete = config.canAdminDelete
    )
}
