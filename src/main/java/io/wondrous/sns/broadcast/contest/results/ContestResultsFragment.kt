package io.wondrous.sns.broadcast.contest.results

import android.content.Intent
import android.os.Bundle
import androidx.annotation.NonNull
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import components.ContestResultsComponentImpl
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsFragmentComponentImpl
import io.wondrous.sns.fragment.SnsDaggerFragment
import javax.inject.Inject
import sns.core.R

/*
    Fragment to show the contest result when the streamer completed one while he was broadcast/watch
    Shows the results one by one setting the flag we have shown the result
 */
class ContestResultsFragment : SnsDaggerFragment<ContestResultsFragment>() {

    companion object {
        const val ARGS_IS_BROADCASTING = "args:isBroadcasting"

        /**
         * Injects [instance] through the fragment component of [fragment], as [createInjector] does.
         */
        @JvmStatic
        fun injectMembers(fragment: ContestResultsFragment, instance: ContestResultsFragment) {
            val component = fragment.fragmentComponent() as SnsFragmentComponentImpl
            ContestResultsComponentImpl(component.appComponent as SnsDiComponent, component.parentComponent).inject(instance)
        }

        /**
         * If there's no fragment added yet using [fragmentTag], adds contest results fragment using [fragmentManager].
         *
         * @param fragmentManager [FragmentManager] of the resulting fragment.
         * @param fragmentTag Tag which will be used to start a fragment transaction.
         * @param isBroadcasting Indicates if fragment should show contest results on broadcaster or viewer side.
         */
        @JvmStatic
        fun add(fragmentManager: FragmentManager, fragmentTag: String, isBroadcasting: Boolean) {
            // Checking the tag first keeps repeated calls from adding a second results fragment.
            if (fragmentManager.findFragmentByTag(fragmentTag) == null) {
                val fragment = createInstance(isBroadcasting)
                val transaction = fragmentManager.beginTransaction()
                transaction.add(fragment, fragmentTag)
                transaction.commit()
            }
        }

        @JvmStatic
        fun createInstance(isBroadcasting: Boolean) = ContestResultsFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARGS_IS_BROADCASTING, isBroadcasting)
            }
        }
    }

    @ViewModel
    @Inject
    lateinit var viewModel: ContestResultsViewModel

    @Suppress("DEPRECATION")
    private fun showNextContest(args: ContestResultsArgs) {
        // The target fragment and request code route the dialog's dismissal result back to
        // onActivityResult here.
        ContestResultDialog.createInstance(args).also { dialog ->
            dialog.setTargetFragment(this, R.id.sns_request_contest_result)
            dialog.show(parentFragmentManager, dialog.tag)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result from this dialog that carries a contest id marks a contest as shown.
        if (requestCode == R.id.sns_request_contest_result && data != null) {
            data.getStringExtra(ContestResultDialog.RESULT_CONTEST_ID)?.let { viewModel.onContestResultShown(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each emitted contest opens one dialog; the next result is handled after
        // onContestResultShown.
        observe(viewModel.showContest, this) {
            showNextContest(it)
        }
    }

    override fun createInjector(): Injector<ContestResultsFragment> = Injector {
        val component = fragmentComponent() as SnsFragmentComponentImpl
        ContestResultsComponentImpl(component.appComponent as SnsDiComponent, component.parentComponent).inject(it)
    }

    @NonNull
    override fun getUserVisibleLifecycleOwner(): LifecycleOwner = LifecycleOwner { getUserVisibleLifecycle() }
}
