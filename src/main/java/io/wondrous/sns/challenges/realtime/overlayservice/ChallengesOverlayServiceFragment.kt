/*
 * Runs the realtime challenges overlay by turning view model events into child toast fragments and
 * sending the toasts' dismiss and claim results back to the view model. The view model must be
 * injected in onAttach before onCreate registers listeners and observers that use it. Every
 * listener and observer is bound to the resumed-only owner, never to the fragment itself. The
 * companion adds or removes a single overlay instance under one fixed tag.
 */
package io.wondrous.sns.challenges.realtime.overlayservice

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.meetme.util.android.FragmentUtils
import com.meetme.util.android.ToastUtils
import com.meetme.util.androidx.lifecycle.observe
import com.meetme.util.kt.Delegates
import com.selvetor.di.viewmodel.ViewModel

import io.wondrous.sns.androidx.lifecycle.SkippableStartStateLifecycle
import io.wondrous.sns.challenges.SnsChallengesComponent
import io.wondrous.sns.challenges.realtime.toast.completed.ChallengeCompletedToastFragment
import io.wondrous.sns.challenges.realtime.toast.progress.ChallengesProgressChangedToastFragment
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsInjectable

import javax.inject.Inject

import sns.common.ui.R

class ChallengesOverlayServiceFragment : Fragment(), SnsInjectable<ChallengesOverlayServiceFragment> {

    @Inject
    @ViewModel
    lateinit var viewModel: ChallengesOverlayServiceViewModel

    // Lifecycle owner that skips the STARTED state, so observers only run while resumed
    private val resumedLifecycleOwner: LifecycleOwner by lazy {
        SkippableStartStateLifecycle(this).apply {
            isStartStateSkipped = true
        }.let {
            object : LifecycleOwner {
                override fun getLifecycle(): Lifecycle = it
            }
        }
    }

    /**
     * Built lazily but settable, so another injector can be assigned before onAttach; by default
     * it resolves the realtime component from this fragment and its context and injects into it.
     */
    override var injector: Injector<ChallengesOverlayServiceFragment> by Delegates.settableLazy {
        Injector<ChallengesOverlayServiceFragment> { _ ->
            requireContext().let {
                SnsChallengesComponent.requireFragmentComponent(this, it).realtimeComponent().inject(this)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so viewModel is set before onCreate or any
        // observer reads it.
        injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dismiss results from child toasts are matched by this request key and reported to the
        // view model.
        childFragmentManager.setFragmentResultListener(
            "RequestCode:ChallengesBaseToastFragment:Dismiss",
            resumedLifecycleOwner,
            FragmentResultListener { _, _ ->
                viewModel.messageDismissed()
            }
        )
        // Each progress event shows a new progress toast under a shared tag in the child fragment
        // manager, which is the same manager that receives the dismiss results.
        viewModel.progressChanged.observe(resumedLifecycleOwner) {
            ChallengesProgressChangedToastFragment.newInstance(it)
                .show(childFragmentManager, FRAGMENT_PROGRESS_CHANGED_TAG)
        }
        childFragmentManager.setFragmentResultListener(
            "RequestCode:ChallengeCompletedToastFragment:Claim",
            resumedLifecycleOwner,
            FragmentResultListener { _, b ->
                viewModel.handleClaimPrizeClick(b.getString("ARG_CHALLENGE_ID")!!)
            }
        )
        // Completed-challenge toasts send claim results back through the listener registered
        // above.
        viewModel.challengeCompleted.observe(resumedLifecycleOwner) {
            ChallengeCompletedToastFragment.newInstance(it)
                .show(childFragmentManager, FRAGMENT_CHALLENGE_COMPLETED_TAG)
        }
        viewModel.claimSucceed.observe(resumedLifecycleOwner) { }
        viewModel.claimFailed.observe(resumedLifecycleOwner) {
            // A failed claim shows only the generic error message and gives no other feedback.
            ToastUtils.show(R.string.sns_something_went_wrong_error, context)
        }
    }

    companion object {
        private const val FRAGMENT_TAG = "ChallengesOverlayServiceFragment:Tag"
        private const val FRAGMENT_PROGRESS_CHANGED_TAG = "ChallengesProgressChangedToastFragment:Tag"
        private const val FRAGMENT_CHALLENGE_COMPLETED_TAG = "ChallengeCompletedToastFragment:Tag"

        /**
         * The tag is checked first, so repeated calls attach at most one overlay fragment to a
         * given FragmentManager.
         */
        @JvmStatic
        fun addIfMissing(fm: FragmentManager) {
            if (fm.findFragmentByTag(FRAGMENT_TAG) == null) {
                FragmentUtils.add(fm, ChallengesOverlayServiceFragment(), FRAGMENT_TAG)
            }
        }

        @JvmStatic
        fun remove(fm: FragmentManager) {
            // Looks up the overlay by the same tag that addIfMissing uses.
            FragmentUtils.remove(fm, fm.findFragmentByTag(FRAGMENT_TAG))
        }
    }
}
