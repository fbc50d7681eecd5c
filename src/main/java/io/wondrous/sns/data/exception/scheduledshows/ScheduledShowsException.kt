package io.wondrous.sns.data.exception.scheduledshows

import io.wondrous.sns.data.exception.SnsException

/**
 * Base of the errors of scheduling a show.
 */
open class ScheduledShowsException(message: String?) : SnsException(message)
