/*
 * Shows a viewer the screen that follows the end of a broadcast. The top area has the streamer's
 * avatar, name and follow toggle, a close button, and either a next-broadcast button or a
 * subscribe button. Below it, one grid RecyclerView merges a top-gifters section and a
 * suggested-broadcasts section. onViewCreated wires clicks to BroadcastEndViewerViewModel,
 * SuggestedViewModel or the LiveBroadcastView callback, and observes their LiveData to fill the
 * views and trigger navigation. Injection must finish before onCreate builds the navigator. The
 * callback must be set in onAttach or through setBroadcastCallback before any click, snackbar or
 * profile event arrives.
 */
package io.wondrous.sns.broadcast.end.viewer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.DimensUtils
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures
import com.google.android.material.snackbar.Snackbar
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.ImageOptions
import io.wondrous.sns.LiveBroadcastView
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.bonus.ContentState
import io.wondrous.sns.broadcast.end.SuggestedViewModel
import io.wondrous.sns.broadcast.end.viewer.adapter.BroadcastEndViewerItemDecoration
import io.wondrous.sns.broadcast.end.viewer.adapter.BroadcastEndViewerSuggestionsAdapter
import io.wondrous.sns.broadcast.end.viewer.adapter.BroadcastEndViewerSuggestionsHeaderAdapter
import io.wondrous.sns.broadcast.end.viewer.adapter.BroadcastEndViewerTopGiftersAdapter
import io.wondrous.sns.broadcast.end.viewer.adapter.BroadcastEndViewerTopGiftersHeaderAdapter
import io.wondrous.sns.broadcast.end.viewer.dialog.BroadcastEndViewerAllViewersDialog
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.Profiles
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.BroadcastEndViewerComponentImpl
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsFragmentComponentImpl
import io.wondrous.sns.findBroadcastCallbacks
import io.wondrous.sns.fragment.SnsDaggerFragment
import io.wondrous.sns.util.extensions.setVisible
import io.wondrous.sns.util.navigation.LiveBroadcastNavigator
import javax.inject.Inject
import sns.core.R
import sns.live.subs.nav.SnsStreamerSubscriptionPurchaseNavigatorExtension
import sns.live.subs.nav.SubscriptionParams
import io.wondrous.sns.util.navigation.NavigationController
import hi.FollowState
import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter

class BroadcastEndViewerFragment : SnsDaggerFragment<BroadcastEndViewerFragment>() {

    companion object {

        /**
         * Argument key under which createInstance stores the broadcast's objectId; the whole
         * SnsVideo is not kept.
         */
        const val ARG_BROADCAST_ID = "arg_broadcast_id"
        const val ARG_BROADCAST_IS_FOLLOWING = "arg_broadcast_is_following"
        /**
         * Number of grid columns. The GridLayoutManager and BroadcastEndViewerItemDecoration both
         * read it, so spacing matches the column count.
         */
        const val SPAN_COUNT = 3

        @JvmStatic
        fun createInstance(broadcast: SnsVideo, isFollowing: FollowState): BroadcastEndViewerFragment {
            return BroadcastEndViewerFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_BROADCAST_ID, broadcast.objectId)
                    putBoolean(ARG_BROADCAST_IS_FOLLOWING, isFollowing.value())
                }
            }
        }
    }

    @[Inject ViewModel]
    lateinit var viewModel: BroadcastEndViewerViewModel

    @[Inject ViewModel]
    lateinit var suggestedViewModel: SuggestedViewModel

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appSpecificMethods: SnsAppSpecifics

    @Inject
    lateinit var liveBroadcastNavigator: LiveBroadcastNavigator

    @Inject
    lateinit var navFactory: NavigationController.Factory

    @Inject
    lateinit var features: SnsFeatures

    /**
     * Every click, snackbar and profile handler reads this field. If neither onAttach nor
     * setBroadcastCallback has set it by then, that access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: LiveBroadcastView

    /**
     * Built in onCreate. Inside onViewCreated, a local val with the same name (the subscription
     * purchase navigator) shadows this field.
     */
    private var navigator: NavigationController? = null

    /**
     * The cast to SnsFragmentComponentImpl throws ClassCastException if fragmentComponent()
     * returns another type; its parts then build the screen-specific component that injects this
     * fragment.
     */
    override fun createInjector() = Injector { fragment: BroadcastEndViewerFragment ->
        val component = fragmentComponent() as SnsFragmentComponentImpl
        BroadcastEndViewerComponentImpl(component.snsDiComponent as SnsDiComponent, component.fragmentComponentImpl)
            .inject(fragment)
    }

    override fun getUserVisibleLifecycleOwner(): LifecycleOwner {
        // A SAM-built LifecycleOwner whose lifecycle is the fragment's user-visible lifecycle, not
        // its regular one.
        return LifecycleOwner(this::getUserVisibleLifecycle)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // When no callbacks are found, the fragment stays without one until setBroadcastCallback
        // is called from outside.
        findBroadcastCallbacks()?.let {
            setBroadcastCallback(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The navigator is built in onCreate, after injection has supplied navFactory.
        navigator = navFactory.create(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_broadcast_end_viewer_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adds the status bar height to the existing top padding so the header is not drawn under
        // the status bar.
        view.setPadding(
            view.paddingLeft,
            view.paddingTop + DimensUtils.getStatusBarHeight(resources),
            view.paddingRight,
            view.paddingBottom
        )

        // A click only asks the view model to toggle. isChecked is then set from
        // getFollowStreamerButtonStateChanged, so the view model's follow state, not the local
        // toggle, decides the final checked state.
        view.findViewById<ToggleButton>(R.id.sns_follow).apply {
            setOnClickListener {
                viewModel.toggleStreamerFollow()
            }
            observe(viewModel.getFollowStreamerButtonVisibility()) { setVisible(it) }
            observe(viewModel.getFollowStreamerButtonStateChanged()) {
                isChecked = it.isFollowing
            }
        }

        view.findViewById<ImageView>(R.id.sns_profileImg).apply {
            setOnClickListener { viewModel.showStreamerProfile() }
            observe(viewModel.getProfileImage()) {
                imageLoader.loadVideoProfileAvatar(it, this, ImageOptions.VIDEO_PROFILE_AVATAR)
            }
        }

        // The name view stays at its layout visibility until the first value arrives. An absent
        // first name reaches formatFirstName as null through orNull().
        view.findViewById<TextView>(R.id.sns_end_name_msg).let { nameMsg ->
            observe(viewModel.getFirstName()) {
                nameMsg.visibility = View.VISIBLE
                nameMsg.text = Profiles.formatFirstName(it.orNull())
            }
        }

        view.findViewById<View>(R.id.sns_close_btn)
            .setOnClickListener { callback.closeBtnClicked() }

        val nextBroadcastButton = view.findViewById<View>(R.id.sns_nextBroadcastBtn)

        nextBroadcastButton.setOnClickListener {
            callback.onNextBroadcast(true)
        }

        // Subscriptions need both the feature flag and a purchase navigator from the context. When
        // both exist, the subscribe button takes the place of the next-broadcast button. When the
        // flag is off, the subscribe button keeps its layout visibility and gets no listener.
        if (features.isActive(SnsFeature.STREAMER_SUBSCRIPTIONS)) {
            val subscriptionButton = view.findViewById<View>(R.id.sns_subscribe)
            val navigator = SnsStreamerSubscriptionPurchaseNavigatorExtension.from(requireContext())
            if (navigator != null) {
                nextBroadcastButton.visibility = View.GONE
                subscriptionButton.setOnClickListener {
                    viewModel.subscribeSelected()
                }
                observe(viewModel.getShowSubscribeButton()) {
                    subscriptionButton.visibility = if (it) View.VISIBLE else View.GONE
                }
                // The view model emits the streamer id, and the purchase flow is opened with
                // "end_stream" as the source in SubscriptionParams.
                observe(viewModel.navigateToSubscribe) { streamerId ->
                    navigator.navigateToStreamerSubscriptionPurchase(
                        requireContext(),
                        childFragmentManager,
                        SubscriptionParams(streamerId, "end_stream"),
                    )
                }
            } else {
                subscriptionButton.visibility = View.GONE
            }
        }

        // The header's action opens the full viewer list through showAllViewers, which later emits
        // on getShowAllViewers.
        val topGiftersHeaderAdapter = BroadcastEndViewerTopGiftersHeaderAdapter { viewModel.showAllViewers() }
        val topGiftersAdapter = BroadcastEndViewerTopGiftersAdapter(imageLoader) { videoViewer ->
            viewModel.showProfile(videoViewer)
        }

        val suggestionsHeaderAdapter = BroadcastEndViewerSuggestionsHeaderAdapter()
        // Picking a suggestion closes the end screen through the callback first, then tells
        // SuggestedViewModel which item was chosen.
        val suggestionsClickListener = object : BroadcastEndViewerSuggestionsAdapter.OnItemClickListener {
            override fun onItemClicked(videoItem: VideoItem) {
                callback.closeBtnClicked()
                suggestedViewModel.suggestionItemClicked(videoItem)
            }

            override fun onFollowClicked(videoItem: VideoItem) {
                suggestedViewModel.toggleSuggestionFollow(videoItem)
            }
        }
        val suggestionsAdapter = BroadcastEndViewerSuggestionsAdapter(imageLoader, suggestionsClickListener)

        observe(viewModel.isFollowButtonEnabled) { isEnabled ->
            suggestionsAdapter.setFollowButtonEnabled(isEnabled)
        }

        // Positions are these four adapters laid end to end in this order. setActive below
        // switches sections on and off without changing that order.
        val mergeAdapter = RecyclerMergeAdapter().apply {
            // Add Top Gifters, shown or hidden once their visibility is known
            addAdapter(topGiftersHeaderAdapter)
            addAdapter(topGiftersAdapter)
            // Add Suggested items that will be removed if suggestions are disabled
            addAdapter(suggestionsHeaderAdapter)
            addAdapter(suggestionsAdapter)
        }

        val topGiftersRv = view.findViewById<RecyclerView>(R.id.sns_broadcast_end_viewer_rv)
        // The span of each position comes from mergeAdapter.getSpanSize, so each section decides
        // how many of the SPAN_COUNT columns its rows take.
        topGiftersRv.layoutManager = GridLayoutManager(topGiftersRv.context, SPAN_COUNT).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return mergeAdapter.getSpanSize(position)
                }
            }
        }

        // The dimension is in pixels and toInt truncates it, so 7.8 becomes 7.
        val gridSpacingPx = topGiftersRv.resources.getDimension(R.dimen.sns_end_broadcast_suggestions_decoration_space).toInt()
        topGiftersRv.addItemDecoration(
            BroadcastEndViewerItemDecoration(
                gridSpacingPx,
                SPAN_COUNT
            )
        )
        topGiftersRv.adapter = mergeAdapter

        // Show or hide TopGifters header and adapter on the first visibility value only
        val topGiftersVisibility = viewModel.topGiftersVisibility
        // Reads value instead of the parameter and ignores null, so the observer stays attached
        // until the first non-null value. It then removes itself, which means later changes to
        // topGiftersVisibility never re-toggle the section. Header and list are always switched
        // together.
        topGiftersVisibility.observe(viewLifecycleOwner, object : Observer<Any?> {
            override fun onChanged(t: Any?) {
                val shouldShowTopGifters = topGiftersVisibility.value ?: return
                topGiftersVisibility.removeObserver(this)
                mergeAdapter.setActive(topGiftersHeaderAdapter, shouldShowTopGifters)
                mergeAdapter.setActive(topGiftersAdapter, shouldShowTopGifters)
            }
        })

        // Provide TopGifters once, on their first value
        val topGifters = viewModel.topGifters
        // Same one-shot pattern: the first non-null list is handed to the adapter and the observer
        // detaches, so later top-gifter updates are not shown.
        topGifters.observe(viewLifecycleOwner, object : Observer<Any?> {
            override fun onChanged(t: Any?) {
                val items = topGifters.value ?: return
                topGifters.removeObserver(this)
                topGiftersAdapter.setItems(items)
            }
        })

        // Hide suggestions if not needed to be shown
        observe(viewModel.isSuggestionsEnabled) { areEnabled ->
            mergeAdapter.setActive(suggestionsHeaderAdapter, areEnabled)
            mergeAdapter.setActive(suggestionsAdapter, areEnabled)
        }

        // Remove section if no results
        suggestedViewModel.contentState.observe(viewLifecycleOwner, { contentState ->
            if (contentState == ContentState.EMPTY_DATA) {
                // Be sure suggestions header and content are not visible
                mergeAdapter.setActive(suggestionsHeaderAdapter, false)
                mergeAdapter.setActive(suggestionsAdapter, false)
            }
        })

        // Each new paged list replaces the suggestions the adapter shows.
        suggestedViewModel.data.observe(viewLifecycleOwner, { pagedList ->
            suggestionsAdapter.submitList(pagedList)
        })

        suggestedViewModel.suggestionsFollowStateDefault.observe(viewLifecycleOwner, {
            suggestionsAdapter.setDefaultFollowStates(it)
        })

        // Updates one suggestion's follow button with the state the view model reports for that
        // video item.
        observe(suggestedViewModel.suggestionFollowStateChanged) {
            suggestionsAdapter.updateFollow(it.videoItem, it.isFollowed)
        }

        // The event is consumed in showHostAppProfile, so a configuration-driven redelivery does
        // not reopen the profile.
        observe(viewModel.getShowHostAppProfile()) { event ->
            showHostAppProfile(event)
        }

        observe(viewModel.getShowMiniProfile()) { event ->
            showMiniProfile(event)
        }

        // The pair carries the new follow state first and the streamer's first name second.
        observe(viewModel.getShowFollowSnackBar()) {
            showFollowSnackbar(it.first, it.second)
        }

        observe(viewModel.getShowAllViewers()) {
            // Opens the full viewer list for the broadcast and user ids that the event carries.
            BroadcastEndViewerAllViewersDialog.show(requireFragmentManager(), it.broadcastId, it.userId)
        }

        observe(suggestedViewModel.suggestedViewLiveBroadcastInListParams) {
            // Navigates with null as the second argument and the parameters emitted by
            // SuggestedViewModel.
            liveBroadcastNavigator.navigateToBroadcast(requireContext(), null, it)
        }
    }

    /**
     * The undo action calls the same toggle as the follow button, so it reverses the change the
     * snackbar announces. The snackbar is attached to the callback's snackbarView, not to this
     * fragment's view.
     */
    private fun showFollowSnackbar(isFollowing: Boolean, firstName: String) {
        @StringRes val messageRes = if (isFollowing) sns.common.ui.R.string.sns_broadcast_now_following else sns.common.ui.R.string.sns_broadcast_now_unfollowing
        val snackbar = Snackbar.make(callback.snackbarView, getString(messageRes, Profiles.formatFirstName(firstName)), 0)
        snackbar.setAction(sns.common.ui.R.string.sns_btn_undo) {
            viewModel.toggleStreamerFollow()
        }
        snackbar.show()
    }

    /**
     * Tries the host app's profile screen first. If openProfile returns false, the event, already
     * consumed here, is passed through reset() to showMiniProfile, which reads its content again.
     */
    private fun showHostAppProfile(event: LiveDataEvent<out SnsUserDetails>) {
        event.getContentIfNotHandled()?.let {
            if (!appSpecificMethods.openProfile(requireContext(), it)) {
                showMiniProfile(event.reset())
            }
        }
    }

    /**
     * Content that was already handled produces no call, so each event opens the mini profile at
     * most once.
     */
    private fun showMiniProfile(event: LiveDataEvent<out SnsUserDetails>) {
        event.getContentIfNotHandled()?.let {
            callback.showStreamerProfile(it, true)
        }
    }

    /**
     * Replaces any callback found in onAttach; the last call wins.
     */
    fun setBroadcastCallback(callback: LiveBroadcastView) {
        this.callback = callback
    }
}
