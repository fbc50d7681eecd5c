/*
 * Challenges menu entry; the new-challenges count goes to GenericItem as its fourth argument.
 */
package io.wondrous.sns.toolsmenu

import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

import sns.core.R

internal data class Challenges(
    val newChallengesQuantity: Int
) : GenericItem(R.string.sns_challenges, R.drawable.sns_ic_challenges_32dp_gray, NavigationRoute.CHALLENGES, newChallengesQuantity)
