package io.wondrous.sns.data.inbox.store

/**
 * Top-level, so a second top-level TAG in this package won't compile.
 */
const val TAG = "InboxBoundaryCallback"
