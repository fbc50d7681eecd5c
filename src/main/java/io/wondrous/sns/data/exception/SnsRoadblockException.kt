/*
 * Signals missing required information, putting the trigger name into the message.
 */
package io.wondrous.sns.data.exception

class SnsRoadblockException(
    val triggerName: String
) : SnsException("Required information is missing, triggerName=$triggerName")
