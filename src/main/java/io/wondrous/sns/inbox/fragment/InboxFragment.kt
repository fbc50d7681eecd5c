package io.wondrous.sns.inbox.fragment

const val TAG = "InboxFragment"

/**
 * Column count for the grid; top-level, so visible package-wide.
 */
const val SPAN_COUNT = 2
