package io.wondrous.sns.data.model

/**
 * Whose blocks a blocked-users request covers: the user's own, those their bouncers made, or all.
 */
enum class SnsBlockFilterType {
    SELF,
    BOUNCER,
    ALL
}
