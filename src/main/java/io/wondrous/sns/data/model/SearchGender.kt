package io.wondrous.sns.data.model

/**
 * The gender a user looks for.
 */
enum class SearchGender {
    MALE,
    FEMALE
}
