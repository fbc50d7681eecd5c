/*
 * The fragment inflates the users-list layout, wrapping the inflater in snsTheme when one is set,
 * and builds a UsersAdapter from the subclass's formatters and click handlers. From then on it is
 * driven by the view model's LiveData: users go to the adapter, the content state to the refresh
 * spinner and the state text, selection visibility and count to a support action mode,
 * confirmation requests to the subclass's dialog, and successes to an undo snackbar. Button taps,
 * dialog results, pulls, search text and undo go back to the view model. The views and the adapter
 * exist only after onViewCreated, and every observer is bound to the view's lifecycle.
 */
package io.wondrous.sns.userslist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.meetme.util.android.DialogDismissListener
import com.meetme.util.androidx.lifecycle.observe
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.userslist.AbsUserListItem
import io.wondrous.sns.fragment.ModalBuilder
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.model.UserRenderConfig
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.userslist.adapter.UserDiffItemCallback
import io.wondrous.sns.userslist.adapter.UsersAdapter
import java.util.Date
import javax.inject.Inject
import sns.core.R

/**
 * A paged list of users on which an action (removing, unblocking...) is taken on several at
 * once: a long click starts the selection, the action mode's button asks to confirm, and a
 * snackbar offers to undo the action. The list refreshes on a pull and can be searched.
 *
 * [VM] is the list's view model, [U] its item.
 */
abstract class AbsUserListFragment<VM : AbsUsersListViewModel<U>, U : AbsUserListItem> :
    SnsFragment(), DialogDismissListener {

    /**
     * Must be injected before onViewCreated, which hands it to the adapter; reading it earlier
     * throws because it is lateinit.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * When null, the layout is inflated with the inflater as given.
     */
    @JvmField
    var snsTheme: SnsTheme? = null

    /**
     * Read in onViewCreated, in the menu and action-mode callbacks, and by the companion
     * functions.
     */
    abstract val viewModel: VM

    /**
     * Passed unchanged to the adapter, which calls it with an item, the current render config and
     * an Int.
     */
    abstract val descriptionFormatter: (U, UserRenderConfig, Int) -> String

    abstract val dateFormatterForListItem: (Date) -> String

    /**
     * Format string for a single user; getActionConfirmationText fills it with that user's name.
     */
    @get:StringRes
    abstract val userActionDialogText: Int

    /**
     * Format string for several users; it is filled with how many were selected.
     */
    @get:StringRes
    abstract val multipleUserActionDialogText: Int

    /**
     * Snackbar format string for one user, filled with the name from the success map.
     */
    @get:StringRes
    abstract val onUserActionText: Int

    /**
     * Snackbar format string for several users, filled with the map's size.
     */
    @get:StringRes
    abstract val onMultipleUsersActionText: Int

    /**
     * Title of the action mode's only menu item.
     */
    @get:StringRes
    abstract val positiveButtonTextForActionDialog: Int

    @get:StringRes
    abstract val actionDialogHint: Int

    /**
     * Read twice: in onCreate, to ask for an options menu, and in onCreateOptionsMenu, which
     * builds the search only when this is true.
     */
    abstract val isSearchEnabled: Boolean

    /**
     * Passed to the adapter, which calls it with the item and an Int.
     */
    abstract val onLongClickListener: (U, Int) -> Unit

    /** The text shown on an empty list; 0 shows none. */
    @get:StringRes
    open val emptyViewText: Int = 0

    /**
     * Views and adapter are set in onViewCreated, so they are used only by code that runs after
     * it.
     */
    private lateinit var adapter: UsersAdapter<U>

    private lateinit var refreshLayout: SwipeRefreshLayout

    private lateinit var stateView: TextView

    /**
     * Non-null only while an action mode is open; onDestroyActionMode clears it.
     */
    private var actionMode: ActionMode? = null

    /**
     * Built once with this fragment and shared by the refresh listener and the search close
     * listener.
     */
    private val callbacks = UserListCallbacks(this)

    /**
     * Passed to the adapter as a function reference.
     */
    abstract fun onUserClick(user: U, position: Int)

    /**
     * Called with each emission of selectedUsersForAction.
     */
    abstract fun showUsersActionDialog(event: LiveDataEvent<List<U>>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(isSearchEnabled)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // cloneInContext keeps the inflater's settings but gives the inflated views the themed
        // context.
        val themedInflater = snsTheme?.let { inflater.cloneInContext(it.wrap(inflater.context)) } ?: inflater
        return themedInflater.inflate(R.layout.sns_fragment_users_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is built for each new view, so observers never feed an adapter from an
        // earlier view.
        adapter = UsersAdapter(
            imageLoader,
            ::onUserClick,
            dateFormatterForListItem,
            descriptionFormatter,
            onLongClickListener,
            UserDiffItemCallback()
        )
        view.findViewById<RecyclerView>(android.R.id.list).also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        stateView = view.findViewById(R.id.sns_users_list_state)
        refreshLayout = view.findViewById(R.id.sns_users_list_refresh)
        refreshLayout.setOnRefreshListener { callbacks.onRefresh() }

        // Redraws just one row by position; it is set again with each view so that it reaches the
        // current adapter.
        viewModel.updateUsersListener = { _, position -> adapter.notifyItemChanged(position) }

        // LiveData removes these observers when the view is destroyed, so none of them touches
        // views from a destroyed view.
        val owner = viewLifecycleOwner
        viewModel.users.observe(owner, Observer { adapter.submitList(it) })
        viewModel.contentState.observe(owner, Observer { showContentState(it) })
        // A null value counts as hidden.
        viewModel.actionModeVisibility.observe(owner, Observer { visible -> toggleActionMode(visible == true) })
        // Only an open action mode is updated; a null amount clears its title.
        viewModel.actionModeSelectedUsersAmount.observe(owner, Observer { amount -> actionMode?.title = amount?.toString() })
        viewModel.selectedUsersForAction.observe(owner, Observer { showUsersActionDialog(it) })
        viewModel.actionOnUsersSuccess.observe(owner, Observer { users -> onActionSuccess(users) })
        viewModel.renderConfig.observe(owner) { config -> adapter.setRenderConfig(config) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Without search, the menu gets nothing from this fragment.
        if (!isSearchEnabled) return
        val searchView = SearchView(requireContext())
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // The list is filtered on each change, so submit adds nothing and is left to the
            // SearchView.
            override fun onQueryTextSubmit(query: String): Boolean = false

            override fun onQueryTextChange(newText: String): Boolean {
                // Each keystroke sets the filter, including the empty text after the last
                // character is deleted.
                viewModel.searchFilter = newText
                return true
            }
        })
        searchView.setOnCloseListener(callbacks)
        menu.add(Menu.NONE, R.id.menu_search, Menu.NONE, android.R.string.search_go).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
            actionView = searchView
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The confirmation can answer here or through onDialogFragmentDismissed; both paths run
        // the same check, and any other request goes to the superclass.
        if (requestCode == R.id.sns_request_confirm_unblock) {
            onDialogFragmentDismissed(requestCode, resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /** The confirmation dialog's answer: the positive button takes the action on the selection. */
    override fun onDialogFragmentDismissed(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other result, such as a cancel, leaves the selection and the action mode as they
        // are.
        if (requestCode == R.id.sns_request_confirm_unblock && resultCode == Activity.RESULT_OK) {
            viewModel.performActionOnSelectedUsers()
            // Finishing runs onDestroyActionMode, which clears actionMode and tells the view
            // model.
            actionMode?.finish()
        }
    }

    /** The confirmation for the given users: the one user's name, or how many they are. */
    fun getActionConfirmationText(users: List<U>): String =
        if (users.size == 1) {
            // One user named "Ann" fills the single-user text with "Ann"; three users fill the
            // other text with 3.
            getString(userActionDialogText, users[0].name)
        } else {
            getString(multipleUserActionDialogText, users.size)
        }

    private fun showContentState(state: UsersListContentState) {
        // The spinner shows only while the state is LOADING and is turned off by every other
        // state.
        refreshLayout.isRefreshing = state == UsersListContentState.LOADING
        val text = when (state) {
            // A zero here, such as the default emptyViewText, hides the state view as CONTENT and
            // NO_LOADING do.
            UsersListContentState.EMPTY_DATA, UsersListContentState.EMPTY_SEARCH_DATA -> emptyViewText
            UsersListContentState.ERROR, UsersListContentState.ERROR_NO_INTERNET -> R.string.sns_generic_error
            else -> 0
        }
        stateView.visibility = if (text == 0) View.GONE else View.VISIBLE
        if (text != 0) stateView.setText(text)
    }

    private fun toggleActionMode(visible: Boolean) {
        // Starting only when no mode is open keeps repeated true emissions from stacking modes;
        // outside an AppCompatActivity no mode starts and actionMode stays null.
        if (visible && actionMode == null) {
            actionMode = (activity as? AppCompatActivity)?.startSupportActionMode(object : ActionMode.Callback {
                override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                    menu.add(positiveButtonTextForActionDialog)
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    return true
                }

                // Returns false because the menu is not changed after it is created.
                override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

                override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                    viewModel.onActionButtonClick()
                    return true
                }

                override fun onDestroyActionMode(mode: ActionMode) {
                    // Runs however the mode ends, whether from a back press or from finish(), so
                    // the field is cleared and the view model is told in each case.
                    actionMode = null
                    viewModel.onFinishActionMode()
                }
            })
        } else if (!visible) {
            // Only when the mode should hide; a true value while a mode is open changes nothing.
            actionMode?.finish()
        }
    }

    /** Tells how many users the action was taken on, with an undo. */
    private fun onActionSuccess(users: Map<Int, AbsUserListItem>) {
        // An empty map shows no snackbar.
        if (users.isEmpty()) return
        val text = if (users.size == 1) {
            getString(onUserActionText, users.values.first().name)
        } else {
            getString(onMultipleUsersActionText, users.size)
        }
        // The undo hands the same map back, so exactly the users reported here are restored.
        Snackbar.make(requireView(), text, Snackbar.LENGTH_LONG)
            .setAction(R.string.sns_btn_undo) { view -> onActionClicked(this, users, view) }
            .show()
    }

    companion object {

        /** Pull to refresh: the list is loaded anew from its first page. */
        @JvmStatic
        fun refresh(fragment: AbsUserListFragment<*, *>) {
            fragment.viewModel.onRefresh()
        }

        /** The search closed: the whole list shows again. Leaves the SearchView's own handling. */
        @JvmStatic
        fun onSearchClosed(fragment: AbsUserListFragment<*, *>): Boolean {
            // An empty filter matches the whole list again.
            fragment.viewModel.searchFilter = ""
            return false
        }

        /** The snackbar's undo: the users the action was taken on are put back. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onActionClicked(fragment: AbsUserListFragment<*, *>, users: Map<*, *>, view: View) {
            (fragment.viewModel as AbsUsersListViewModel<AbsUserListItem>).undoAction(users as Map<Int, AbsUserListItem>)
        }
    }
}
