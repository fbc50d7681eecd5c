/*
 * Shows a paged list of user items supplied by a view model, switches a multi-state view between
 * empty, content and error states, and routes row clicks to a host-app profile or a mini profile.
 * In onCreate it obtains the subclass's view model, subscribes to list, refresh and profile
 * events, and creates the navigator. In onViewCreated it binds the views, creates the adapter, and
 * subscribes to content state, errors and render config. Follow changes made elsewhere come back
 * as a fragment result and are passed to the view model. Search callbacks must be set before
 * onViewCreated, or query changes are never observed.
 */
package io.wondrous.sns.followers

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.annotation.CallSuper
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration

import androidx.core.content.ContextCompat

import com.meetme.util.androidx.lifecycle.observe
import com.meetme.util.androidx.lifecycle.observeOnce
import com.selvetor.di.viewmodel.ViewModel

import io.wondrous.sns.BaseQueueTooltipsHelper
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.androidx.lifecycle.SkippableStartStateLifecycle
import io.wondrous.sns.broadcast.StartBroadcastViewModel
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.favorites.SnsFollowersUserListItem
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.theme.material.SnsMaterialFragment
import io.wondrous.sns.ui.UserItemViewHolder
import io.wondrous.sns.ui.UserItemsAdapter
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateView
import io.wondrous.sns.userslist.UsersListContentState
import io.wondrous.sns.util.MiniProfileManager
import io.wondrous.sns.util.SnsThemeHelper
import sns.core.R

import javax.inject.Inject

import io.wondrous.sns.util.navigation.AndroidNavigationController
import io.wondrous.sns.util.navigation.NavigationController

/**
 * Subclasses supply viewModelClass, and the adapter reports row clicks back through the listener
 * interface this class implements.
 */
abstract class AbsFollowersFragment : SnsMaterialFragment(),
    UserItemViewHolder.OnUserClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var baseViewModel: AbsFollowersViewModel

    /**
     * Subclasses may override this with a narrower type; reading it before onCreate throws,
     * because baseViewModel is still uninitialized.
     */
    open val viewModel: AbsFollowersViewModel
        get() = baseViewModel

    @ViewModel
    @Inject
    lateinit var startBroadcastViewModel: StartBroadcastViewModel

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var miniProfileViewManager: MiniProfileManager

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var navFactory: NavigationController.Factory

    /**
     * Nullable, so snsTheme can return null when no theme was injected.
     */
    @Inject
    @JvmField
    var injectedTheme: SnsTheme? = null

    val TAG: String = javaClass.simpleName

    lateinit var recyclerView: RecyclerView

    lateinit var multiStateView: SnsMultiStateView

    private lateinit var loadingMore: ProgressBar

    /**
     * Optional; while it is null, the search methods below do nothing, and isSearchViewVisible
     * returns null.
     */
    private var searchCallbacks: FollowingSearchCallbacks? = null

    lateinit var adapter: UserItemsAdapter

    /** Available only after [onCreate] was called  */
    lateinit var navigator: NavigationController

    /** Enables the search item of the options menu.  */
    var searchOptionsMenuItemEnabled = false
        set(enabled) {
            // No need to cause updates when value hasn't really changed.
            if (field != enabled) {
                field = enabled
                // Makes the activity rebuild its options menu so the new flag is read.
                requireActivity().invalidateOptionsMenu()
            }
        }

    /** Enables the notifications overflow menu.  */
    var notificationsOverflowMenuEnabled = false
        set(enabled) {
            // No need to cause updates when value hasn't really changed.
            if (field != enabled) {
                field = enabled
                requireActivity().invalidateOptionsMenu()
            }
        }

    lateinit var queueTooltipsHelper: BaseQueueTooltipsHelper

    /**
     * Lifecycle owner backed by a [SkippableStartStateLifecycle] whose start state is skipped,
     * used to consume search queries.
     */
    private val resumedLifecycleOwner: LifecycleOwner by lazy {
        val lifecycle = SkippableStartStateLifecycle(this)
        lifecycle.isStartStateSkipped = true
        // Wraps the skippable lifecycle in an owner that the query observer can be bound to; lazy,
        // so one instance is reused for the whole fragment.
        object : LifecycleOwner {
            override fun getLifecycle(): Lifecycle {
                return lifecycle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        queueTooltipsHelper = BaseQueueTooltipsHelper(appSpecifics)

        // Scoped to this fragment, and built by the injected factory for the class the subclass
        // names.
        baseViewModel = ViewModelProvider(this, viewModelFactory).get(viewModelClass)
        viewModel.usersData.observe(this) { onFollowResults(it) }
        viewModel.refreshData.observe(this) {
            // Invalidating the current list's data source makes paging load a fresh list; nothing
            // happens if no list has been submitted yet.
            adapter.currentList?.dataSource?.invalidate()
        }
        viewModel.showHostAppProfile.observe(this) { showHostAppProfile(it) }
        viewModel.showMiniProfile.observe(this) { showMiniProfile(it) }

        // navigator is unavailable before this point.
        navigator = navFactory.create(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sns_fragment_followers, container, false)
    }

    abstract val viewModelClass: Class<out AbsFollowersViewModel>

    override val snsTheme: SnsTheme?
        get() = injectedTheme

    private fun bindViews(root: View) {
        recyclerView = root.findViewById(android.R.id.list)
        recyclerView.layoutManager = LinearLayoutManager(context)

        // Use the theme's list divider, if any, as item decoration.
        val context = requireContext()
        // A resource id of 0 means the theme gave no divider drawable, so no decoration is added.
        SnsThemeHelper.resolveTypedValue(context, android.R.attr.listDivider).resourceId.let {
            if (it == 0) {
                null
            } else {
                ContextCompat.getDrawable(context, it)
            }
        }?.let {
            recyclerView.addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(it)
                }
            )
        }

        multiStateView = root.findViewById(R.id.sns_followers_multi_state_view)
        multiStateView.setOnRefreshListener {
            // The subclass hook runs before the refresh request, so pending settings are handled
            // first.
            saveUserNotificationsSettingsIfNeeded(true)
            viewModel.requestRefresh()
        }
        loadingMore = root.findViewById(R.id.sns_loading_more)
    }

    @CallSuper
    open fun onFollowResults(items: PagedList<SnsFollowersUserListItem>) {
        // The adapter receives the whole paged list and updates its rows from it.
        adapter.submitList(items)
    }

    @CallSuper
    open fun onResult(state: UsersListContentState) {
        when (state) {
            // Any other state leaves the view as it is, but the menu toggle and the hiding of the
            // loading indicator below still run.
            UsersListContentState.EMPTY_DATA -> multiStateView.showEmptyState()
            UsersListContentState.EMPTY_SEARCH_DATA -> multiStateView.showEmptyStateWithCount()
            UsersListContentState.CONTENT -> multiStateView.showContent()
            else -> Unit
        }

        // The options menu is shown only while real content is on screen; an empty result hides
        // it.
        toggleOptionsMenu(state == UsersListContentState.CONTENT)
        loadingMore.visibility = View.GONE
    }

    @CallSuper
    fun onError(isNetworkException: Boolean) {
        if (isNetworkException) {
            multiStateView.showErrorWithCount()
        } else {
            multiStateView.showError()
        }
        // The retry button asks the multi-state view to refresh itself.
        multiStateView.setActionBtnOnClickListener {
            multiStateView.notifyRefresh()
        }
        // error state change visibility, update options menu
        toggleOptionsMenu(false)
    }

    /**
     * Requires the navigator created in onCreate to be an AndroidNavigationController.
     */
    private fun showMiniProfile(userDetails: SnsUserDetails) {
        (navigator as AndroidNavigationController)
            .showMiniProfile(miniProfileViewManager, this, userDetails)
    }

    private fun showHostAppProfile(userDetails: SnsUserDetails) {
        // openProfile returning false means the host app did not open a profile, so the mini
        // profile is shown instead.
        if (!appSpecifics.openProfile(requireContext(), userDetails)) showMiniProfile(userDetails)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)

        adapter = UserItemsAdapter(this, imageLoader, queueTooltipsHelper)
        recyclerView.adapter = adapter
        // Bound to the view lifecycle, so the adapter, which is recreated with each view, gets the
        // config.
        viewModel.renderConfig.observe(viewLifecycleOwner) {
            adapter.setRenderConfig(it)
        }
        // Only the first value sets the search menu flag; later changes are ignored.
        viewModel.searchFavoriteEnabled.observeOnce(viewLifecycleOwner) {
            searchOptionsMenuItemEnabled = it
        }

        viewModel.contentState.observe(this) { onResult(it) }
        viewModel.error.observe(this) { onError(it) }

        // From API 33 the typed getParcelable is used, and older versions fall back to the
        // deprecated untyped call with the same key.
        setFragmentResultListener("com.meetme.intent.action.TOGGLE_FOLLOW") { _, result ->
            val profileResult =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelable(
                        "com.meetme.intent.extra.profileIntentResult",
                        UserProfileResult::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable<UserProfileResult>("com.meetme.intent.extra.profileIntentResult")
                })
            // A missing or wrongly typed extra yields null and is ignored.
            profileResult?.let { doOnToggledFollow(it) }
        }

        // Runs last, after the view model and views exist, and uses the search callbacks only if
        // they were set earlier.
        initSearchView()
    }

    fun setSearchCallbacks(callbacks: FollowingSearchCallbacks) {
        searchCallbacks = callbacks
    }

    fun showSearch() {
        searchCallbacks?.showSearchView()
    }

    fun isSearchViewVisible(): Boolean? {
        return searchCallbacks?.isSearchViewVisible()
    }

    fun setSearchHint(hint: String) {
        searchCallbacks?.setSearchViewHint(hint)
    }

    private fun initSearchView() {
        // If there are no callbacks or no query stream, search is never wired; otherwise each
        // query text change is passed to the view model as a string.
        searchCallbacks?.searchViewQueryTextChanges()?.let { query ->
            query.observe(resumedLifecycleOwner) {
                viewModel.onSearch(it.toString())
            }
        }
    }

    private fun toggleOptionsMenu(enable: Boolean) {
        // Changes and invalidates the menu only when the state differs, which avoids needless menu
        // rebuilds.
        if (hasOptionsMenu() != enable) {
            setHasOptionsMenu(enable)
            requireActivity().invalidateOptionsMenu()
        }
    }

    /**
     * Passes the user id, the new following flag and the source tag from the profile result to the
     * view model.
     */
    open fun doOnToggledFollow(result: UserProfileResult) {
        viewModel.changeFollowingStatus(
            result.tmgUserId,
            result.following,
            result.sourceTag
        )
    }

    override fun onUserClicked(position: Int) {
        // A null item at this position is ignored, so no profile is requested.
        adapter.getItemAtPosition(position)?.let {
            val userDetails = it.details
            viewModel.showProfile(userDetails)
        }
    }

    override fun onUserLongClicked(position: Int): Boolean {
        // Returning false leaves the long click unconsumed.
        return false
    }

    /**
     * These hooks are empty here, but they remain overridable in subclasses.
     */
    override fun onUserNotificationIconClicked(position: Int, isActivated: Boolean) {
    }

    override fun onUserNotificationIconTooltipHidden(tooltipRequestId: String) {
    }

    override fun onUserNotificationIconTooltipShown() {
    }

    /**
     * Called before a refresh of the list is requested.
     *
     * @param isRefreshing true if a refresh was requested
     */
    open fun saveUserNotificationsSettingsIfNeeded(isRefreshing: Boolean) {}

    companion object {
        const val VIEW_TYPE_NO_RESULTS = 1
    }
}
