package io.wondrous.sns.broadcast.guest.menu

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.safety.SafetyFragmentInjector
import io.wondrous.sns.data.model.broadcast.guest.GuestDisplay
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsFragmentComponent
import io.wondrous.sns.fragment.SnsBottomSheetDialogDaggerFragment
import io.wondrous.sns.profileresult.UserProfileResult
import javax.inject.Inject

/**
 * The menu a streamer or viewer opens on a guest of a broadcast. What the user picks goes to the
 * [Callback] the host sets while the sheet is started.
 */
class GuestMenuBottomSheetFragment : SnsBottomSheetDialogDaggerFragment<GuestMenuBottomSheetFragment>() {

    /** The host's side of the menu. */
    interface Callback {
        fun onShowProfile(objectId: String)

        fun onShowGifts(guestObjectId: String, guestBroadcastId: String)

        fun onFollow(result: UserProfileResult)

        fun onDisplaySelected(display: GuestDisplay)
    }

    @ViewModel
    @Inject
    lateinit var viewModel: GuestMenuViewModel

    var callback: Callback? = null

    @Suppress("UNCHECKED_CAST")
    override fun createInjector(): Injector<GuestMenuBottomSheetFragment> =
        SafetyFragmentInjector(this, 5) as Injector<GuestMenuBottomSheetFragment>

    companion object {

        /** The key [GuestMenu.Module.providesArgs] reads the args from. */
        private const val ARGS_DATA = "args_data"

        @JvmStatic
        fun injectMembers(fragment: GuestMenuBottomSheetFragment, instance: GuestMenuBottomSheetFragment) {
            (fragment.fragmentComponent() as SnsFragmentComponent).guestMenuComponent().inject(instance)
        }

        /** Shows the menu under [tag] unless one is shown there already. */
        @JvmStatic
        fun showSingle(fm: FragmentManager, tag: String, args: GuestMenuArgs) {
            if (fm.findFragmentByTag(tag) == null) {
                GuestMenuBottomSheetFragment().apply {
                    arguments = bundleOf(ARGS_DATA to args)
                }.show(fm, tag)
            }
        }
    }
}
