/*
 * Tools-menu item that holds the three top gifters, an optional first name and a user id.
 */
package io.wondrous.sns.toolsmenu

import io.wondrous.sns.data.model.Gifter
import io.wondrous.sns.data.model.userids.TmgUserId

data class TopGifters(
    val first: Gifter,
    val second: Gifter,
    val third: Gifter,
    val firstName: String?,
    @TmgUserId val tmgUserId: String
) : ToolsMenuItem()
