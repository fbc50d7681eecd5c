/*
 * Defines the type strings used to tag and dispatch Nearby messages, and requires every message to
 * report its own tag.
 */
package io.wondrous.sns.nextdate.datenight.nearby

interface NearbyMessage {

    companion object {
        const val MESSAGE_TYPE_START = "start"
        const val MESSAGE_TYPE_GIFT_CARD = "sentGiftCard"
        const val MESSAGE_TYPE_CANCEL = "cancel"
        const val MESSAGE_TYPE_CONNECTED = "connected"
    }

    val type: String
}
