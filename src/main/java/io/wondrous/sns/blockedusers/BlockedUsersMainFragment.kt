package io.wondrous.sns.blockedusers

import com.selvetor.safety.SafetyFragmentInjector
import io.wondrous.sns.ImageLoader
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
