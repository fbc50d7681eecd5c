/*
 * A challenge-completed toast. newInstance stores the message's challenge id in the arguments.
 * injectMembers has the challenges fragment component fill the fields, and its injector rebuilds
 * the message from those arguments. The fields are set only by that inject, so it must run before
 * they are read.
 */
package io.wondrous.sns.challenges.realtime.toast.completed

import android.os.Bundle
import com.selvetor.safety.SafetyFragmentInjector
import io.wondrous.sns.challenges.ChallengeToastArguments
import io.wondrous.sns.challenges.SnsChallengesComponent
import io.wondrous.sns.challenges.realtime.toast.ChallengesBaseToastFragment
import io.wondrous.sns.data.challenges.realtime.ChallengeCompletedMessage
import io.wondrous.sns.di.Injector

/** The toast shown when a challenge is completed. */
class ChallengeCompletedToastFragment : ChallengesBaseToastFragment<ChallengeCompletedToastFragment>() {

    /**
     * Reading this before inject throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ChallengeCompletedToastViewModel

    /**
     * The cast is unchecked because of generic erasure, so no type check happens at runtime here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInjector(): Injector<ChallengeCompletedToastFragment> =
        SafetyFragmentInjector(this, 10) as Injector<ChallengeCompletedToastFragment>

    companion object {

        @JvmStatic
        fun newInstance(message: ChallengeCompletedMessage): ChallengeCompletedToastFragment =
            ChallengeCompletedToastFragment().apply {
                arguments = Bundle().apply {
                    // Only the challenge id is stored, and ChallengeCompletedArgsModule reads it
                    // back under the same key.
                    putString("ARG_CHALLENGE_ID", message.challengeId)
                }
            }

        @JvmStatic
        fun injectMembers(fragment: ChallengeCompletedToastFragment, instance: ChallengeCompletedToastFragment) {
            // The first fragment supplies the context and the arguments, and the second is the
            // instance whose fields are filled.
            SnsChallengesComponent.requireFragmentComponent(fragment, fragment.requireContext())
                .challengeCompletedComponent(ChallengeToastArguments(fragment)).inject(instance)
        }
    }
}
