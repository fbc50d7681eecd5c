/*
 * Terms of service entry with fixed title, icon and route, plus a url carried as data.
 */
package io.wondrous.sns.toolsmenu

import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

import sns.core.R

internal data class TermsOfService(val url: String) : GenericItem(
    titleStringResource = R.string.sns_guidelines_terms_of_service,
    iconDrawableResource = R.drawable.sns_ic_tos_32dp,
    navigationRoute = NavigationRoute.TERMS_OF_SERVICE
)
