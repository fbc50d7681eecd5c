/*
 * Shows the blocked users as a vertical RecyclerView built in code, with no layout file. Rows
 * arrive as paged lists from the view model's LiveData, and clicks go back to the view model. The
 * view model calls back with a position so that only that row is redrawn. Pill info comes on an Rx
 * stream moved to the main thread. Everything tied to the view is set up in onViewCreated and
 * released in onDestroyView, so a re-created view starts fresh.
 */
package io.wondrous.sns.blockedusers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvetor.safety.SafetyFragmentInjector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.blockedusers.adapter.BlockedUserDiffItemCallback
import io.wondrous.sns.blockedusers.adapter.BlockedUsersAdapter
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsLiveComponent
import io.wondrous.sns.fragment.SnsDaggerFragment
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Inject

/**
 * The list of users the current user has blocked, shown by [BlockedUsersActivity].
 */
class BlockedUsersMainFragment : SnsDaggerFragment<BlockedUsersMainFragment>() {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var featureTheme: SnsTheme

    @Inject
    lateinit var viewModel: BlockedUsersViewModel

    /**
     * Replaced each time the view is created; it is lateinit, so it is unset until onViewCreated
     * runs.
     */
    lateinit var adapter: BlockedUsersAdapter

    /**
     * Holds only subscriptions tied to the current view; it is cleared, not disposed, so it can be
     * reused when the view is re-created.
     */
    private val viewDisposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    /**
     * Shows the view model's pages of blocked users; a click toggles the user's selection, and the
     * row is redrawn when the view model reports the change.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = BlockedUsersAdapter(imageLoader, viewModel::onBlockedUserClick, null, BlockedUserDiffItemCallback())
        (view as RecyclerView).adapter = adapter
        // Observing with viewLifecycleOwner stops updates when the view goes, while the fragment
        // itself lives on.
        viewModel.getBlockedUsers().observe(viewLifecycleOwner, adapter::submitList)
        // Set here and nulled in onDestroyView, so the view model never calls into a destroyed
        // view's adapter.
        viewModel.updateBlockedUserListener = { _, position -> adapter.notifyItemChanged(position) }
        viewDisposables.add(
            viewModel.pillInfo.observeOn(AndroidSchedulers.mainThread()).subscribe { adapter.pillInfo = it }
        )
    }

    override fun onDestroyView() {
        viewDisposables.clear()
        viewModel.updateBlockedUserListener = null
        super.onDestroyView()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createInjector(): Injector<BlockedUsersMainFragment> =
        SafetyFragmentInjector(this, 1) as Injector<BlockedUsersMainFragment>

    companion object {
        @JvmStatic
        fun newInstance(): BlockedUsersMainFragment = BlockedUsersMainFragment()

        /**
         * Injects [instance] through the blocked users component of [fragment]'s live component.
         */
        @JvmStatic
        fun injectMembers(fragment: BlockedUsersMainFragment, instance: BlockedUsersMainFragment) {
            (fragment.snsComponent() as SnsLiveComponent).blockedUsersComponent().inject(instance)
        }
    }
}
