package io.wondrous.sns.data.model

/**
 * How a user would like to meet someone.
 */
enum class MeetPreference {
    NOT_CONCERNED,
    OPEN_TO_DISCUSSION,
    VIRTUAL_DATE,
    SOCIAL_DISTANCING,
    MEET_IN_PERSON
}
