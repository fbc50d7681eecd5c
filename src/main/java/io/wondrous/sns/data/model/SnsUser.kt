package io.wondrous.sns.data.model

/**
 * A user of the live library, by their object id.
 */
interface SnsUser {

    val objectId: String

    /**
     * A premium user's photos show only to their followers and to admins. A user whose data tells
     * nothing of premium is not premium.
     */
    val isPremiumUser: Boolean
        get() = false

    /** Whether the user may still become premium; not unless their data says so. */
    val canBecomePremium: Boolean
        get() = false
}
