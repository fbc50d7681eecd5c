package sns.profile.view.formatter

import javax.inject.Inject

/**
 * The interests formatter of the profile formatters; the interests module and its edit screen
 * are given it.
 */
class SnsInterestFormatter @Inject constructor()
