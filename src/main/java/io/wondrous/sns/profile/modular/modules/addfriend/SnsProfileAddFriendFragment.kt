/*
 * Shows a friend-state button on a profile and drives it from the view model's friendState stream.
 * The injector supplies the view model, the layout is inflated, and then onViewCreated binds the
 * button. A tap is forwarded to addFriendSelected. Each emitted state picks the button mode, or
 * shows a toast for a failed request. The button is hidden only for the Hide state.
 */
package io.wondrous.sns.profile.modular.modules.addfriend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meetme.util.android.ToastUtils
import com.meetme.util.android.os.toDataArgs
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.di.Injector
import io.wondrous.sns.friend.view.SnsFriendStateButton
import io.wondrous.sns.profile.modular.di.component
import io.wondrous.sns.profile.modular.modules.common.SnsProfileBaseFragment
import io.wondrous.sns.util.extensions.setVisible
import javax.inject.Inject
import sns.profile.modular.ui.R

/**
 * "Add Friend" button on the profile.
 */
class SnsProfileAddFriendFragment : SnsProfileBaseFragment<SnsProfileAddFriendFragment>() {

    companion object {
        /**
         * The arguments are packed with toDataArgs and read back by the module with getDataArg, so
         * the fragment should be built here to have arguments at all.
         */
        fun createInstance(args: SnsProfileAddFriendArgs) =
            SnsProfileAddFriendFragment().apply {
                arguments = args.toDataArgs()
            }
    }

    @Inject
    @ViewModel
    lateinit var viewModel: SnsProfileAddFriendViewModel

    private lateinit var friendStateView: SnsFriendStateButton

    override fun createInjector(): Injector<SnsProfileAddFriendFragment> =
        Injector { component().addFriend().inject(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sns_profile_add_friend_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        friendStateView = view.findViewById(R.id.sns_profile_add_friend)
        // Only the add-friend tap is handled; its result comes back later through friendState
        // rather than from this call.
        friendStateView.setListener(object : SnsFriendStateButton.Listener {
            override fun onAddFriend() {
                viewModel.addFriendSelected()
            }
        })

        observe(viewModel.friendState) { ui ->
            when (ui) {
                FriendStateUi.AddFriend -> {
                    friendStateView.showAddFriend()
                }
                FriendStateUi.FriendRequestSent -> {
                    friendStateView.showFriendRequestSent()
                }
                FriendStateUi.YoureFriends -> {
                    friendStateView.showYouAreFriends()
                }
                // A failed request shows a toast but leaves the button in whatever mode it last
                // had.
                FriendStateUi.FriendRequestError -> {
                    ToastUtils.show(sns.friend.view.R.string.sns_friend_error_sending_request, requireContext())
                }
                else -> {
                }
            }

            // Visibility is set after every state, errors included, so FriendRequestError keeps
            // the button visible.
            friendStateView.setVisible(ui != FriendStateUi.Hide)
        }
    }
}
