/*
 * A progress-changed toast. newInstance writes the challenge id and the previous and current
 * amounts into the arguments. injectMembers has the challenges fragment component fill the theme,
 * view models and image loader, and the toast view model is rebuilt from those arguments.
 */
package io.wondrous.sns.challenges.realtime.toast.progress

import android.os.Bundle
import com.selvetor.safety.SafetyFragmentInjector
import io.wondrous.sns.challenges.ChallengeToastArguments
import io.wondrous.sns.challenges.SnsChallengesComponent
import io.wondrous.sns.challenges.realtime.toast.ChallengesBaseToastFragment
import io.wondrous.sns.data.challenges.realtime.ChallengesProgressChangedMessage
import io.wondrous.sns.di.Injector

/** The toast shown when the user's progress in a challenge changes. */
class ChallengesProgressChangedToastFragment : ChallengesBaseToastFragment<ChallengesProgressChangedToastFragment>() {

    /**
     * Set only by inject, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ChallengesProgressChangedViewModel

    @Suppress("UNCHECKED_CAST")
    override fun createInjector(): Injector<ChallengesProgressChangedToastFragment> =
        SafetyFragmentInjector(this, 11) as Injector<ChallengesProgressChangedToastFragment>

    companion object {

        @JvmStatic
        fun newInstance(message: ChallengesProgressChangedMessage): ChallengesProgressChangedToastFragment =
            ChallengesProgressChangedToastFragment().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones ChallengesProgressChangedArgsModule reads, or
                    // inject fails or reads 0.
                    putString("ARG_CHALLENGE_ID", message.challengeId)
                    // The amounts are stored as longs. For example, previous 3 and current 5 are
                    // read back by the args module as 3 and 5.
                    putLong("ARG_PREVIOUS_AMOUNT", message.previousAmount)
                    putLong("ARG_CURRENT_AMOUNT", message.currentAmount)
                }
            }

        @JvmStatic
        fun injectMembers(fragment: ChallengesProgressChangedToastFragment, instance: ChallengesProgressChangedToastFragment) {
            // The fragment must be attached, since requireContext throws IllegalStateException
            // otherwise.
            SnsChallengesComponent.requireFragmentComponent(fragment, fragment.requireContext())
                .challengesProgressChangedComponent(ChallengeToastArguments(fragment)).inject(instance)
        }
    }
}
