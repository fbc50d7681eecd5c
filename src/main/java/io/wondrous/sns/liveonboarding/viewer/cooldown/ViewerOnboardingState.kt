package io.wondrous.sns.liveonboarding.viewer.cooldown

/**
 * Where a viewer stands in the live onboarding that leads to the first gift.
 */
enum class ViewerOnboardingState {
    NOT_STARTED,
    STARTED,
    FINISHED
}
