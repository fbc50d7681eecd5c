/*
 * Pairs a clicked bouncer with the profile display chosen from config at click time.
 */
package io.wondrous.sns.bouncersV2

import io.wondrous.sns.data.config.ClickOnUserDisplay
import io.wondrous.sns.data.model.userslist.SnsBouncerUserListItem

data class OpenOnUserClickData(
        val user: SnsBouncerUserListItem,
        val profileToDisplay: ClickOnUserDisplay
)
