package io.wondrous.sns.api.tmg.exception

/**
 * The server refused content that breaks the community guidelines.
 */
class TmgGuidelineViolationException : Throwable()
