package io.wondrous.sns.api.tmg.exception.scheduledshows

/**
 * Why the server refused a scheduled show.
 */
enum class BadRequestEnum {
    ADVANCED_SCHEDULING,
    NOT_ELIGIBLE_TITLE,
    NOT_ELIGIBLE_DESCRIPTION,
    START_TIME_INVALID,
    START_DATE_INVALID
}
