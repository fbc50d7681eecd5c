package io.wondrous.sns.ui.livetab

/**
 * Whether the live tab's animation badge is to be played; LiveTabViewModel is given it.
 */
class LiveTabPlayAnimationBadgeState
