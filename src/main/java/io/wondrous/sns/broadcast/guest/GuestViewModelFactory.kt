package io.wondrous.sns.broadcast.guest

import io.wondrous.sns.data.VideoGuestRepository
import javax.inject.Provider

/**
 * Makes the viewer's [GuestViewModel] over the guest repository, for the broadcast activity's
 * view model provider.
 */
class GuestViewModelFactory(
    private val guestRepository: Provider<VideoGuestRepository>
) : Provider<GuestViewModel> {

    override fun get(): GuestViewModel = GuestViewModel(guestRepository.get())
}
