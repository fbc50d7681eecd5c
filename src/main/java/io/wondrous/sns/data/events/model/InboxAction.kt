package io.wondrous.sns.data.events.model

/**
 * What the user did with an inbox request; its name goes into the tracked bundle.
 */
enum class InboxAction {
    READ,
    REPLY,
    DELETED
}
