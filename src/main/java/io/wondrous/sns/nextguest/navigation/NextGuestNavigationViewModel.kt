package io.wondrous.sns.nextguest.navigation

/**
 * Navigation between the next-guest game's screens; the live broadcast holds
 * [LiveNextGuestNavigationViewModel].
 */
interface NextGuestNavigationViewModel
