/*
 * Holds the image loader for the list of users blocked by bouncers. Its injector is a
 * SafetyFragmentInjector, and injectMembers fills the fields from the fragment component, which
 * must be a BlockedUsersByBouncerComponent or the cast throws.
 */
package io.wondrous.sns.blockedusers.bybouncer

import com.selvetor.safety.SafetyFragmentInjector
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.blockedusers.bybouncer.di.BlockedUsersByBouncerComponent
import io.wondrous.sns.di.Injector
import io.wondrous.sns.fragment.SnsDaggerFragment
import javax.inject.Inject

/**
 * The users blocked by the broadcast's bouncers.
 */
class BlockedUsersByBouncerFragment : SnsDaggerFragment<BlockedUsersByBouncerFragment>() {

    /**
     * It is lateinit, so it is unset until injectMembers has run.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    @Suppress("UNCHECKED_CAST")
    override fun createInjector(): Injector<BlockedUsersByBouncerFragment> =
        SafetyFragmentInjector(this, 2) as Injector<BlockedUsersByBouncerFragment>

    companion object {
        /**
         * Injects [instance] through [fragment]'s fragment component.
         */
        @JvmStatic
        fun injectMembers(fragment: BlockedUsersByBouncerFragment, instance: BlockedUsersByBouncerFragment) {
            (fragment.fragmentComponent() as BlockedUsersByBouncerComponent).inject(instance)
        }
    }
}
