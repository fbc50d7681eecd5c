/*
 * RSVP entry with fixed title, icon and route; both info and image urls may be null.
 */
package io.wondrous.sns.toolsmenu

import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

import sns.core.R

internal data class RsvpBadge(
    val infoUrl: String?,
    val imageUrl: String?
) : GenericItem(
    titleStringResource = R.string.sns_rsvp_title,
    iconDrawableResource = R.drawable.sns_ic_rsvp,
    navigationRoute = NavigationRoute.RSVP)
