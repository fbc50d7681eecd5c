package io.wondrous.sns

/**
 * The tooltips of the live broadcast screen: they show one at a time, in the order they are added.
 */
class LiveBroadcastTooltipsHelper(appSpecifics: SnsAppSpecifics) : BaseQueueTooltipsHelper(appSpecifics)
