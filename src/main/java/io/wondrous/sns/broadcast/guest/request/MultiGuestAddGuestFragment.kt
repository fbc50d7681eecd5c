/*
 * A bottom sheet for adding a guest to a multi-guest broadcast, injected through the guest
 * requests component: createInjector builds its injector, and injectMembers fills imageLoader.
 */
package io.wondrous.sns.broadcast.guest.request

import com.selvetor.safety.SafetyFragmentInjector
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.di.Injector
import io.wondrous.sns.fragment.SnsBottomSheetDialogDaggerFragment
import javax.inject.Inject

/**
 * The sheet where the host adds a guest to a multi-guest broadcast.
 */
class MultiGuestAddGuestFragment : SnsBottomSheetDialogDaggerFragment<MultiGuestAddGuestFragment>() {

    /**
     * This is lateinit, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * The generic cast is unchecked, so only the Injector type itself is checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInjector(): Injector<MultiGuestAddGuestFragment> =
        SafetyFragmentInjector(this, 8) as Injector<MultiGuestAddGuestFragment>

    companion object {
        /**
         * Injects [instance] through [fragment]'s fragment component.
         */
        @JvmStatic
        fun injectMembers(fragment: MultiGuestAddGuestFragment, instance: MultiGuestAddGuestFragment) {
            (fragment.fragmentComponent() as GuestRequestsComponent).inject(instance)
        }
    }
}
