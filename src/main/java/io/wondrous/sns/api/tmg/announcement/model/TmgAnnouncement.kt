package io.wondrous.sns.api.tmg.announcement.model

/**
 * An announcement banner the server lists; each kind carries its own details.
 */
abstract class TmgAnnouncement {
    abstract val id: String
}
