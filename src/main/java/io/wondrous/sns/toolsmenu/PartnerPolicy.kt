/*
 * Partner policy entry with fixed title, icon and PARTNER_POLICY route, plus a url carried as
 * data.
 */
package io.wondrous.sns.toolsmenu

import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

import sns.core.R

internal data class PartnerPolicy(val url: String) : GenericItem(
    titleStringResource = R.string.sns_live_onboarding_nue_partner_policy,
    iconDrawableResource = R.drawable.sns_ic_partner_policy_32dp,
    navigationRoute = NavigationRoute.PARTNER_POLICY
)
