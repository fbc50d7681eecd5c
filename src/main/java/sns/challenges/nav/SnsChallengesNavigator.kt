/*
 * Opens the challenges screen from a given fragment using the supplied parameters.
 */
package sns.challenges.nav

import androidx.fragment.app.Fragment

interface SnsChallengesNavigator {

    fun navigateToChallenges(fragment: Fragment, params: ChallengesParams)
}
