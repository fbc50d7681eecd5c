package io.wondrous.sns.data.model.broadcast.guest

/**
 * A broadcast's guest settings: how large the guest is shown.
 */
data class GuestSettings(val display: GuestDisplay)
