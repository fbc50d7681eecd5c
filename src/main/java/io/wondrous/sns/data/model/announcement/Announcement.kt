package io.wondrous.sns.data.model.announcement

/**
 * A banner on the live feed; each kind carries what it shows and where a tap leads.
 */
abstract class Announcement
