package io.wondrous.sns.data.model

/**
 * Who blocked a user: the user themselves, or a bouncer on their behalf.
 */
sealed class SnsBlockType {

    object Self : SnsBlockType()

    data class Bouncer(val name: String?, val userId: String) : SnsBlockType()
}
