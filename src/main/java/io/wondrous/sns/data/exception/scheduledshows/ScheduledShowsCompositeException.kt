/*
 * Bundles several scheduled-show exceptions into one, passing null to the parent.
 */
package io.wondrous.sns.data.exception.scheduledshows

class ScheduledShowsCompositeException(
    val exceptions: List<ScheduledShowsException>
) : ScheduledShowsException(null)
