package sns.live.navigator

/**
 * Navigates to the live feed; the host app's live library registers one.
 */
interface SnsLiveFeedNavigator
