/*
 * Pairs a clicked bouncer-list user with the profile display to open for them.
 */
package io.wondrous.sns.bouncers

import io.wondrous.sns.data.config.ClickOnUserDisplay
import io.wondrous.sns.data.model.userslist.SnsBouncerUserListItem

data class OpenOnUserClickData(
    val user: SnsBouncerUserListItem,
    val profileToDisplay: ClickOnUserDisplay
)
