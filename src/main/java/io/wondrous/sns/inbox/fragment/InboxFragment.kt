/*
 * Shows the inbox of chat requests as a two-column grid and turns view model state into views.
 * onViewCreated binds the views and builds the delete action mode and the adapter before it
 * registers the LiveData observers, because those observers write into both. Row taps and menu
 * items go to InboxViewModel, which owns selection and deletion state; the observers then push
 * that state back into the adapter and the action mode. Confirmation dialogs report back through
 * onActivityResult, keyed by request code. VerificationManager runs the badge verification offered
 * by the not-verified empty state.
 */
package io.wondrous.sns.inbox.fragment
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.meetme.util.android.Toaster
import com.meetme.util.android.ui.EmptyView
import com.meetme.util.android.ui.SnsSwipeRefreshLayout
import com.obbevio.sns.SnsAppSpecificsTagged
import com.selvetor.verification.model.VerificationFlowType
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.core.R
import io.wondrous.sns.data.events.model.InboxAction
import io.wondrous.sns.data.model.sharedchat.SharedChatConversation
import io.wondrous.sns.inbox.fragment.adapter.sender
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDaggerFragment
import io.wondrous.sns.inbox.InboxItemAnimator
import io.wondrous.sns.inbox.fragment.adapter.InboxAdapter
import io.wondrous.sns.tracking.TrackingEvent
import io.wondrous.sns.ui.DeleteActionMode
import io.wondrous.sns.verification.VerificationListener
import io.wondrous.sns.verification.VerificationManager
import javax.inject.Inject

const val TAG = "InboxFragment"

const val SPAN_COUNT = 2

class InboxFragment : SnsDaggerFragment<InboxFragment>(), VerificationListener {

    @Inject
    lateinit var viewModel: InboxViewModel

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var imageLoader: SnsImageLoader

    @Inject
    lateinit var verificationManager: VerificationManager

    /**
     * These are set in onViewCreated; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var actionMode: DeleteActionMode
    private lateinit var shimmerView: ShimmerFrameLayout
    private lateinit var contentLayout: View
    private lateinit var emptyView: EmptyView
    private lateinit var refreshLayout: SnsSwipeRefreshLayout

    /**
     * Created in onViewCreated; the row listener and the action menu read its selection to count
     * and report the selected requests.
     */
    lateinit var inboxAdapter: InboxAdapter

    override fun createInjector(): SnsInjector<InboxFragment> {
        return object : SnsInjector<InboxFragment> {
            override fun inject(fragment: InboxFragment) {
                fragment.fragmentComponent()
                        .inboxComponent()
                        .inject(this@InboxFragment)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_inbox_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers this fragment as host and listener before any empty-state button can start a
        // verification flow; it is released in onDestroy.
        verificationManager.init(this, this)

        shimmerView = view.findViewById(R.id.inbox_loading_view)
        contentLayout = view.findViewById(R.id.inbox_content_layout)
        emptyView = view.findViewById(R.id.inbox_empty_view)
        // Kept both as a local and as a field: the swipe asks the view model to reload, and the
        // refreshComplete observer later clears the spinner through the field.
        val refreshLayout = view.findViewById<SnsSwipeRefreshLayout>(R.id.inbox_refresh_layout)
        refreshLayout.setOnRefreshListener { viewModel.refresh() }
        this.refreshLayout = refreshLayout

        // Action mode shown during multi-select; finishing it tells the view model to leave
        // selection mode.
        actionMode = DeleteActionMode().apply {
            finishListener = {
                viewModel.onFinishActionMode()
            }
            actionListener = {
                when {
                    // Delete passes the current selection size (three selected rows give 3), with
                    // this fragment as the result target.
                    it?.itemId == R.id.menu_remove -> viewModel.confirmDeletingSelection(
                            requireFragmentManager(),
                            this@InboxFragment,
                            inboxAdapter.getAllSelectedItems().size
                    )
                    // Select-all and deselect-all only change view model state; the selectedAll
                    // and deselectedAll observers then update the adapter and the menu.
                    it?.itemId == R.id.menu_select_all -> viewModel.changeAllRequestSelectionState(true)
                    it?.itemId == R.id.menu_deselect_all -> viewModel.changeAllRequestSelectionState(false)
                }
            }
        }

        view.findViewById<RecyclerView>(R.id.sns_inbox_rv).apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            // Move and remove animations last 500 ms each.
            itemAnimator = InboxItemAnimator().apply {
                moveDuration = 500L
                removeDuration = 500L
            }

            inboxAdapter = InboxAdapter(requireActivity(), imageLoader, object : InboxAdapter.InboxRequestListener {
                override fun onItemClicked(request: SharedChatConversation) {
                    // Records a READ event first, then opens the request and passes it a bundle
                    // built for REPLY.
                    viewModel.trackInboxEvent(
                            TrackingEvent.INBOX_REQUEST_READ,
                            viewModel.getTrackingActionBundle(request, InboxAction.READ)
                    )
                    appSpecifics.openInboxRequest(
                        context,
                        request.sender,
                        viewModel.getTrackingActionBundle(request, InboxAction.REPLY)
                    )
                }

                override fun onMessageClicked(request: SharedChatConversation) {
                    // Opens a direct message to the sender without recording a tracking event.
                    appSpecifics.openMessage(context, request.sender)
                }

                override fun onItemLongClicked(request: SharedChatConversation, position: Int, id: Int) {
                    // Hands the view model a copy (toList) of the adapter's current selection, so
                    // later changes in the adapter do not alter the list it received.
                    viewModel.onRequestLongClick(inboxAdapter.getAllSelectedItems().toList() as List<SharedChatConversation>)
                }

                override fun onDeleteClicked(request: SharedChatConversation) {
                    // Only records which request is pending deletion.
                    viewModel.selectedRequestToDelete = request
                }

                override fun onItemSelected(request: SharedChatConversation, isSelected: Boolean, position: Int) {
                    // Every toggle resends the whole selection, not the single change.
                    viewModel.updateRequestSelection(inboxAdapter.getAllSelectedItems().toList() as List<SharedChatConversation>)
                }

                override fun onListUpdated(isEmpty: Boolean) {
                    // Only a non-empty list is handled here; an empty inbox is drawn by the
                    // emptyState observer through setupEmptyState.
                    if(!isEmpty) {
                        shimmerView.stopShimmer()
                        emptyView.visibility = View.GONE
                        shimmerView.visibility = View.GONE
                        // This visibility belongs to the RecyclerView, the receiver of the
                        // enclosing apply.
                        visibility = View.VISIBLE
                        contentLayout.visibility = View.VISIBLE
                    }
                }
            })
            adapter = inboxAdapter
        }

        viewModel.apply {
            // Each new list is tracked and then submitted to the adapter.
            requests.observe(viewLifecycleOwner, Observer { requests ->
                viewModel.trackRequests(requests)
                inboxAdapter.submitList(requests)
            })
            selectedAll.observe(viewLifecycleOwner, Observer {
                // When everything is selected, the select-all item is hidden and the adapter marks
                // every row.
                actionMode.isSelectAllVisible = !it
                if (it) {
                    inboxAdapter.selectAll()
                }
            })
            deselectedAll.observe(viewLifecycleOwner, Observer {
                // When nothing is selected, both deselect-all and the delete icon are hidden,
                // because there is nothing to act on.
                actionMode.isDeselectAllVisible = !it
                actionMode.changeDeleteIconVisibility(!it)
                if (it) {
                    inboxAdapter.clearSelections()
                }
            })
            actionMenuVisible.observe(viewLifecycleOwner, Observer {
                onActionVisibilityChanged(it)
            })
            // The title shows the selected count, so 4 becomes "4"; a null count sets a null
            // title.
            numberSelected.observe(viewLifecycleOwner, Observer { count -> actionMode.title = count?.toString() })
            choiceMode.observe(viewLifecycleOwner, Observer {
                // A full rebind makes every visible row redraw for the new selection mode.
                inboxAdapter.isMultiSelect = it
                inboxAdapter.notifyDataSetChanged()
            })
            onboarding.observe(viewLifecycleOwner, Observer { hasBeenShow ->
                if (!hasBeenShow) {
                    InboxOnboardingFragment.createInstance().show(childFragmentManager, null)
                    viewModel.onboardingShown()
                }
            })
            emptyState.observe(viewLifecycleOwner, Observer {
                setupEmptyState(it)
            })
            showDeleteConfirmation.observe(viewLifecycleOwner, Observer {
                // The dialog opens only when the event wrapper hands back content it has not yet
                // handled, so a value delivered again does not reopen it.
                it.getContentIfNotHandled()?.let {
                    InboxRequestDeleteFragment.show(requireFragmentManager(), this@InboxFragment)
                }
            })
            // Stops the pull-to-refresh spinner that the swipe started.
            refreshComplete.observe(viewLifecycleOwner, Observer { refreshLayout.isRefreshing = false })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Branches are tried in order; a result other than OK for 111 or 100 matches nothing and
        // falls through to super.
        when {
            // 111: result of the verification flow
            requestCode == 111 && resultCode == Activity.RESULT_OK -> verificationManager.launchLivenessVerification()
            // This request code is set by InboxRequestDeleteFragment.show; the view model gets
            // true only for RESULT_OK and false for any other result.
            requestCode == R.id.sns_request_inbox_delete -> viewModel.onDeleteConfirmationShown(resultCode == Activity.RESULT_OK)
            // 100: confirmation to mute the selected requests
            requestCode == 100 && resultCode == Activity.RESULT_OK -> viewModel.muteSelectedRequests()
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * A null value counts as false and ends the action mode.
     */
    private fun onActionVisibilityChanged(isVisible: Boolean?) {
        if (isVisible == true) {
            // The host activity must be an AppCompatActivity, or this cast throws.
            actionMode.startActionMode(activity as AppCompatActivity)
        } else {
            actionMode.finishActionMode()
        }
    }

    private fun setupEmptyState(emptyState: EmptyState) {
        // Empty states apply only while the adapter holds no items; otherwise the list stays on
        // screen.
        if (inboxAdapter.itemCount != 0) return

        // Swaps the content and the loading shimmer for the empty view; each branch below sets its
        // own image, message, button text and button action.
        contentLayout.visibility = View.GONE
        shimmerView.stopShimmer()
        shimmerView.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
        emptyView.setButtonVisibility(View.VISIBLE)
        when (emptyState) {
            EmptyState.DEFAULT -> {
                emptyView.setImage(R.drawable.sns_empty_balloons)
                emptyView.setMessage(R.string.sns_inbox_empty_default_message)
                emptyView.setButtonText(R.string.sns_inbox_empty_default_button)
                emptyView.setButtonClickListener {
                    navigateToNearBy()
                }
            }
            EmptyState.NOT_VERIFIED -> {
                emptyView.setImage(R.drawable.empty_friend_requests)
                emptyView.setMessage(R.string.sns_inbox_empty_not_verified_message)
                emptyView.setButtonText(R.string.sns_inbox_empty_not_verified_button)
                emptyView.setButtonClickListener {
                    // Starts the badge verification flow; the outcome comes back through
                    // onActivityResult or the listener callbacks at the end of this class.
                    verificationManager.startVerificationFlow(VerificationFlowType.FOR_BADGE)
                }
            }
            EmptyState.INCOMPLETE_PROFILE -> {
                emptyView.setImage(R.drawable.sns_empty_target)
                emptyView.setMessage(R.string.sns_inbox_empty_incomplete_profile_message)
                emptyView.setButtonText(R.string.sns_inbox_empty_incomplete_profile_button)
                emptyView.setButtonClickListener {
                    navigateToProfile()
                }
            }
            EmptyState.NO_PHOTO -> {
                emptyView.setImage(R.drawable.sns_empty_cloud)
                emptyView.setMessage(R.string.sns_inbox_empty_no_photo_message)
                emptyView.setButtonText(R.string.sns_inbox_empty_no_photo_button)
                emptyView.setButtonClickListener {
                    navigateToAddPhoto()
                }
            }
            EmptyState.CLEARED_REQUESTS -> {
                emptyView.setImage(R.drawable.sns_empty_mountain)
                emptyView.setMessage(R.string.sns_inbox_empty_cleared_requests_message)
                emptyView.setButtonText(R.string.sns_inbox_empty_cleared_requests_button)
                emptyView.setButtonClickListener {
                    navigateToChat()
                }
            }
        }
    }

    private fun navigateToNearBy() {
        appSpecifics.openNearby(context)
    }

    private fun navigateToProfile() {
        // Does nothing if the view model has no profile loaded; navigateToAddPhoto behaves the
        // same way.
        viewModel.profile?.let {
            appSpecifics.openProfile(
                    context,
                    it
            )
        }
    }

    private fun navigateToAddPhoto() {
        viewModel.profile?.run {
            appSpecifics.openAddPhotos(context, this)
        }
    }

    private fun navigateToChat() {
        appSpecifics.openChat(context)
    }

    override fun onPause() {
        // Stops the shimmer animation when the fragment leaves the foreground.
        shimmerView.stopShimmer()
        super.onPause()
    }

    override fun onDestroy() {
        // Releases the verification manager that onViewCreated initialised.
        verificationManager.onDestroy()
        super.onDestroy()
    }

    override fun onSuccessfulVerification() {
        appSpecifics as SnsAppSpecificsTagged
        // A success toast here is matched by a failure toast in onVerificationError.
        Toaster.show(requireContext(), R.string.sns_verification_complete)
    }

    override fun onVerificationError(error: Throwable) {
        appSpecifics as SnsAppSpecificsTagged
        Toaster.show(requireContext(), R.string.sns_verification_failed)
    }
}
