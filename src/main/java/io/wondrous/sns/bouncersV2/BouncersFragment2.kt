/*
 * Shows a searchable list of bouncer users on top of AbsUserListFragment, supplying
 * bouncer-specific strings, formatters and click handling. The injected repositories feed a
 * BouncersDataSource.Factory that is handed to the fragment-scoped BouncersViewModel2. Taps and
 * long presses go to the view model. Its openMiniProfile and openProfile streams, observed once
 * the view exists, route back here to open a profile through appSpecifics or the navigator.
 * Removal is confirmed through a modal dialog built from the action texts below.
 */
package io.wondrous.sns.bouncersV2

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.bouncers.BouncersDataSource
import io.wondrous.sns.core.R
import io.wondrous.sns.data.BouncerRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.userslist.SnsBouncerUserListItem
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.modalDialog
import io.wondrous.sns.userslist.AbsUserListFragment
import io.wondrous.sns.util.MiniProfileViewManager
import io.wondrous.sns.util.Users
import io.wondrous.sns.util.navigation.NavigationController
import java.util.Date
import javax.inject.Inject

class BouncersFragment2 : AbsUserListFragment<SnsBouncerUserListItem>() {

    /**
     * Lazy, so the view model is looked up only on first use, through the base class's
     * viewModelFactory, and is scoped to this fragment.
     */
    override val viewModel: BouncersViewModel2 by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(BouncersViewModel2::class.java)
    }
    /**
     * Lazy because navFactory is a lateinit injected field, so it can only be read after injection
     * has filled it.
     */
    private val navigator: NavigationController by lazy { navFactory.create(this) }

    @Inject
    lateinit var bouncerRepository: BouncerRepository
    @Inject
    lateinit var profileRepository: ProfileRepository
    @Inject
    lateinit var appSpecifics: SnsAppSpecifics
    @Inject
    lateinit var miniProfileViewManager: MiniProfileViewManager
    @Inject
    lateinit var navFactory: NavigationController.Factory

    override fun createInjector(): SnsInjector<BouncersFragment2> =
        SnsInjector<BouncersFragment2> { snsComponent().inject(it) }

    /**
     * Reads both lateinit repositories, so it must run after injection, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override fun initializeDataSourceFactory() {
        viewModel.dataSourceFactory = BouncersDataSource.Factory(profileRepository, bouncerRepository)
    }

    override val isSearchEnabled: Boolean =
        true

    override val emptyViewText: Int =
        R.string.sns_bouncers_empty

    override val userActionDialogText: Int =
        R.string.sns_remove_bouncer_dialog_message_one

    override val multipleUserActionDialogText: Int =
        R.string.sns_remove_bouncer_dialog_message_multiple

    override val onUserActionText: Int =
        R.string.sns_blocked_users_unblock_undo_single

    override val onMultipleUsersActionText: Int =
        R.string.sns_blocked_users_unblock_undo_multiple

    override val actionDialogHint: Int =
        R.string.sns_remove_bouncer_dialog_hint

    override val positiveButtonTextForActionDialog: Int =
        R.string.sns_manage_bouncers_dialog_remove

    override val onLongClickListener: (SnsBouncerUserListItem, Int) -> Unit =
        { user, position ->
            viewModel.onUserLongClick(user, position)
        }

    /**
     * Formats the date with the year and an abbreviated month name, then places the result into
     * the sns_bouncer_added_on string.
     */
    override val dateFormatterForListItem: ((Date) -> String)? =
        { date ->
            val formattedDate = DateUtils.formatDateTime(
                context,
                date.time,
                DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_ABBREV_MONTH
            )
            getString(R.string.sns_bouncer_added_on, formattedDate)
        }

    /**
     * The position argument is ignored, so the description comes only from the user's details.
     */
    override val descriptionFormatter: ((SnsBouncerUserListItem, Int) -> String)? =
        { user, _ -> Users.formatUserInfo(requireContext(), user.details) }

    override fun onUserClick(user: SnsBouncerUserListItem, position: Int) {
        viewModel.onUserClick(user, position)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_fragment_bouncers_list, container, false)

    /**
     * Observers are attached after the base setup in super.onViewCreated has run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.openMiniProfile.observe { user -> openUserMiniProfile(user) }
        viewModel.openProfile.observe { user -> openProfile(user) }
    }

    /**
     * Does nothing when contentIfNotHandled returns null. Otherwise the dialog is shown under the
     * tag "usersList:action" with the request id sns_request_confirm_unblock.
     */
    override fun showUsersActionDialog(event: LiveDataEvent<List<SnsBouncerUserListItem>>) {
        event.contentIfNotHandled?.let { withUsers ->
            requireActivity().modalDialog {
                setTitle(getString(R.string.sns_manage_bouncers_confirmation_dialog_title))
                setMessage(getActionConfirmationText(withUsers))
                setPositiveBtn(getString(positiveButtonTextForActionDialog))
                setNegativeBtn(getString(R.string.cancel))
                // Uses the users-list variant of the modal dialog theme.
                themeStyle = R.style.Sns_ModalDialogTheme_UsersList
            }.show(requireFragmentManager(), "usersList:action", R.id.sns_request_confirm_unblock)
        }
    }

    private fun openProfile(user: SnsBouncerUserListItem) {
        // Falls back to the mini profile when the app does not open the full profile itself
        if (!appSpecifics.openProfile(requireContext(), user.details)) {
            openUserMiniProfile(user)
        }
    }

    private fun openUserMiniProfile(user: SnsBouncerUserListItem) {
        // Every profile open ends here, either directly from openMiniProfile or as the fallback
        // from openProfile.
        navigator.navigateToMiniProfile(miniProfileViewManager, this, user.details, false)
    }

    companion object {
        /**
         * Builds the fragment with no arguments bundle, since none of its settings come from
         * arguments.
         */
        fun newInstance(): BouncersFragment2 {
            return BouncersFragment2()
        }
    }
}
