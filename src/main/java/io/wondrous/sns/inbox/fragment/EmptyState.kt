/*
 * Reasons an inbox can be empty; each one picks the empty view's image, text and button.
 */
package io.wondrous.sns.inbox.fragment

enum class EmptyState {
    DEFAULT,
    NOT_VERIFIED,
    INCOMPLETE_PROFILE,
    NO_PHOTO,
    CLEARED_REQUESTS;
}
