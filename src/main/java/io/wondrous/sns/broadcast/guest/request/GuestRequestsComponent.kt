package io.wondrous.sns.broadcast.guest.request

interface GuestRequestsComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: GuestRequestsFragment)

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: MultiGuestAddGuestFragment)
}
