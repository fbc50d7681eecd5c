/*
 * Feedback entry with fixed title, icon and SEND_FEEDBACK route, carrying the network user id and
 * destination string as data.
 */
package io.wondrous.sns.toolsmenu

import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

import sns.core.R

internal data class SendFeedback(
    val networkUserId: String,
    val destination: String
) : GenericItem(
    titleStringResource = R.string.sns_live_tools_menu_send_feedback,
    iconDrawableResource = R.drawable.sns_ic_send_feedback_32dp,
    navigationRoute = NavigationRoute.SEND_FEEDBACK
)
