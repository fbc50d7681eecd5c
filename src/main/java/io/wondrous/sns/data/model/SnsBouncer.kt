package io.wondrous.sns.data.model

/**
 * A user that a broadcaster made a bouncer of their broadcasts.
 */
interface SnsBouncer
