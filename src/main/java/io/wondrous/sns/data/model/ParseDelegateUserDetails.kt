package io.wondrous.sns.data.model

/**
 * A user's details read from [delegate], known by the Parse object id [parseUserId] when one is
 * given.
 */
class ParseDelegateUserDetails(
    private val delegate: SnsUserDetails,
    private val parseUserId: String?
) : SnsUserDetails by delegate {

    override val objectId: String
        get() = parseUserId ?: delegate.objectId
}
