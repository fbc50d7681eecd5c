package io.wondrous.sns.data.model

/**
 * A profile choice that ProfileUpdate carries and the profile editor lists. No choice is named in
 * the code, so none is declared.
 */
enum class InterestedIn
