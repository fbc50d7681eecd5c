/*
 * Shows a list of bouncers on top of AbsUserListFragment by supplying the row text, date label,
 * dialog strings and click handlers that the base class asks for. Dependencies, including the view
 * model, are injected in onAttach. The inflater is then rethemed before the base view is built.
 * Clicks and long clicks go to BouncersViewModel, which answers through its openMiniProfile and
 * openProfile streams. The fragment observes those streams once its view exists and navigates.
 */
package io.wondrous.sns.bouncers

import android.content.Context
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.meetme.util.android.ToastUtils
import com.meetme.util.androidx.lifecycle.observe
import com.selvetor.di.viewmodel.ViewModel

import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.userslist.SnsBouncerUserListItem
import io.wondrous.sns.di.SnsFragmentComponent
import io.wondrous.sns.di.snsFragmentComponent
import io.wondrous.sns.model.UserRenderConfig
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.userslist.AbsUserListFragment
import io.wondrous.sns.util.MiniProfileManager
import io.wondrous.sns.util.Users

import java.util.Date

import javax.inject.Inject

import io.wondrous.sns.util.navigation.AndroidNavigationController
import io.wondrous.sns.util.navigation.NavigationController

import sns.core.R

class BouncersFragment : AbsUserListFragment<BouncersViewModel, SnsBouncerUserListItem>() {

    companion object {
        fun newInstance(): BouncersFragment {
            return BouncersFragment()
        }
    }

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var miniProfileViewManager: MiniProfileManager

    /**
     * Created on first use from the injected navFactory, so it must not be read before onAttach
     * has run the injection.
     */
    private val navigator: NavigationController by lazy { navFactory.create(this) }

    @Inject
    lateinit var navFactory: NavigationController.Factory

    @Inject
    @ViewModel
    override lateinit var viewModel: BouncersViewModel

    /**
     * Builds the age, gender and location line from the render config flags; when the formatter
     * returns null the row shows an empty string instead.
     */
    override val descriptionFormatter: (SnsBouncerUserListItem, UserRenderConfig, Int) -> String =
        { userListItem, renderConfig, position ->
            Users.formatAgeGenderLocation(
                requireContext(),
                userListItem.details,
                renderConfig.showGender,
                renderConfig.showLocation,
                renderConfig.showAge,
                renderConfig.hideIfNotEnoughData
            ) ?: ""
        }

    /**
     * Formats the date with year and abbreviated month inside the added-on string; it reads
     * context, so it only works while the fragment is attached.
     */
    override val dateFormatterForListItem: (Date) -> String =
        { date -> getString(R.string.sns_bouncer_added_on,
            DateUtils.formatDateTime(context, date.time, DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_ABBREV_MONTH))
        }

    override val userActionDialogText: Int = R.string.sns_remove_bouncer_dialog_message_one

    override val multipleUserActionDialogText: Int = R.string.sns_remove_bouncer_dialog_message_multiple

    override val onUserActionText: Int = R.string.sns_blocked_users_unblock_undo_single

    override val onMultipleUsersActionText: Int = R.string.sns_blocked_users_unblock_undo_multiple

    override val positiveButtonTextForActionDialog: Int = R.string.sns_manage_bouncers_dialog_remove

    override val actionDialogHint: Int = R.string.sns_remove_bouncer_dialog_hint

    override val isSearchEnabled: Boolean = true

    override val onLongClickListener: (SnsBouncerUserListItem, Int) -> Unit =
        { item, position ->
            viewModel.onUserLongClick(item, position)
        }

    override fun onAttach(context: Context) {
        (snsFragmentComponent() as SnsFragmentComponent)
            .bouncersComponent()
            .inject(this)

        // Injection runs before super.onAttach so viewModel and the other lateinit fields are
        // already set for every later lifecycle step.
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the list with the bouncers feature theme applied
        val theme = SnsFeatureTheme(
            R.attr.snsBouncersTheme, R.style.Sns_MultiStateView_Bouncers
        )
        // Cloning the inflater with the wrapped context makes every view the base class inflates
        // resolve the bouncers theme attributes.
        val themedContext = theme.wrap(requireContext())
        return super.onCreateView(inflater.cloneInContext(themedContext), container, savedInstanceState)
    }

    override fun onUserClick(user: SnsBouncerUserListItem, position: Int) {
        viewModel.onUserClick(user, position)
    }

    /**
     * The navigator from navFactory must be an AndroidNavigationController, or this cast throws.
     */
    private fun openUserMiniProfile(user: SnsBouncerUserListItem) {
        (navigator as AndroidNavigationController).showMiniProfile(miniProfileViewManager, this, user.details)
    }

    private fun openProfile(user: SnsBouncerUserListItem) {
        // Falls back to the mini profile when the host app cannot open a full profile
        if (!appSpecifics.openProfile(requireContext(), user.details)) {
            // Only the toast depends on debugging; the mini profile fallback runs either way.
            if (appSpecifics.isDebugging) {
                ToastUtils.show(requireContext(), "Host profile can not be opened, opening mini profile...")
            }
            openUserMiniProfile(user)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so these observers are dropped with the view and registered
        // again when it is recreated.
        viewModel.openMiniProfile.observe(viewLifecycleOwner) { user ->
            openUserMiniProfile(user)
        }

        viewModel.openProfile.observe(viewLifecycleOwner) { user ->
            openProfile(user)
        }
    }

    override fun showUsersActionDialog(event: LiveDataEvent<List<SnsBouncerUserListItem>>) {
        // When the event yields no content, the method returns without building a dialog.
        val users = event.getContentIfNotHandled() ?: return

        BouncerModalDialogUtils.buildRemoveBouncerDialog(
            requireContext(),
            getActionConfirmationText(users),
            positiveButtonTextForActionDialog
        ).show(childFragmentManager, "usersList:action", R.id.sns_request_confirm_unblock)
    }
}
