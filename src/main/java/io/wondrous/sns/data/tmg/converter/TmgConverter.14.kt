package io.wondrous.sns.data.tmg.converter

import io.wondrous.sns.api.tmg.profile.model.TmgLocationPatch
import io.wondrous.sns.api.tmg.profile.model.TmgPrivacySettingsPatch
import io.wondrous.sns.api.tmg.sharedchat.model.TmgGiftSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgImageLikeSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgPhotoSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgSharedChatMessage
import io.wondrous.sns.api.tmg.sharedchat.model.TmgStickerSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgTextSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgUnknownSharedChatBody
import io.wondrous.sns.data.model.GestureType
import io.wondrous.sns.data.model.LocationUpdate
import io.wondrous.sns.data.model.PrivacySettingsUpdate
import io.wondrous.sns.data.model.broadcast.guest.GuestDisplay
import io.wondrous.sns.data.model.sharedchat.GiftSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.ImageLikeSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.PhotoSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.SharedChatMessage
import io.wondrous.sns.data.model.sharedchat.StickerSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.TextSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.UnsupportedSharedChatMessage
import java.util.Date
import javax.inject.Singleton
import sns.live.subs.data.StreamerSubToolsTab

// Converts API models into app models.
@Singleton
class TmgConverter {

    // Copies only the fields that were set on the update into the patch.
    private fun LocationUpdate?.toPatchRequest(): TmgLocationPatch? {
        // The return inside let exits the whole function, so a non-null update never reaches the
        // null return below.
        this?.let {
            return TmgLocationPatch().apply {
                // Fields that are not set are skipped and stay untouched on the patch. Set fields
                // without a patch property fall into the empty else branch.
                LocationUpdate.Field.values().forEach { field ->
                    if (it.isSet(field)) {
                        when (field) {
                            LocationUpdate.Field.Country -> country = it.country
                            LocationUpdate.Field.State -> state = it.state
                            LocationUpdate.Field.City -> city = it.city
                            LocationUpdate.Field.Latitude -> latitude = it.latitude
                            LocationUpdate.Field.Longitude -> longitude = it.longitude
                            else -> {}
                        }
                    }
                }
            }
        }

        return null
    }

    fun convertSharedChatMessage(msg: TmgSharedChatMessage, conversationId: String): SharedChatMessage {
        // The seconds value is turned into milliseconds for Date. The Long literal keeps the
        // product in Long, so large second counts don't overflow Int. For example, 1_700_000_000 s
        // becomes 1_700_000_000_000 ms.
        val date = Date(msg.timeStampInSeconds * 1000L)
        // This when is used as an expression with no else branch, so it must cover every body
        // type. Any new body type needs its own branch here.
        return when (val body = convertJsonToSharedChatBody(msg.type, msg.body)) {
            is TmgTextSharedChatBody -> TextSharedChatMessage(msg.id, msg.senderId, conversationId, date, body.text)
            is TmgPhotoSharedChatBody -> PhotoSharedChatMessage(msg.id, msg.senderId, conversationId, date, body.photoUrl)
            is TmgImageLikeSharedChatBody -> ImageLikeSharedChatMessage(
                msg.id, msg.senderId, conversationId, date, body.text, body.url
            )
            is TmgStickerSharedChatBody -> StickerSharedChatMessage(msg.id, msg.senderId, conversationId, date, body.stickerUrl)
            is TmgGiftSharedChatBody -> GiftSharedChatMessage(msg.id, msg.senderId, conversationId, date, body.giftId)
            is TmgUnknownSharedChatBody -> UnsupportedSharedChatMessage(msg.id, msg.senderId, conversationId, date, body.toString())
        }
    }

    // Copies only the fields that were set on the update into the patch.
    private fun PrivacySettingsUpdate?.toPatchRequest(): TmgPrivacySettingsPatch? {
        this?.let {
            return TmgPrivacySettingsPatch().apply {
                // Only ShowLocation and ShowGdprData are copied. Any other set field is ignored by
                // the else branch.
                PrivacySettingsUpdate.Field.values().forEach { field ->
                    if (it.isSet(field)) {
                        when (field) {
                            PrivacySettingsUpdate.Field.ShowLocation -> showLocation = it.showLocation
                            PrivacySettingsUpdate.Field.ShowGdprData -> showGdprData = it.showGdprData
                            else -> {}
                        }
                    }
                }
            }
        }

        return null
    }

    companion object {
        /**
         * A null layout or any unrecognized value falls back to SMALL. Matching is case-sensitive.
         */
        fun convertGuestDisplay(layout: String?): GuestDisplay {
            return when (layout) {
                "medium" -> GuestDisplay.MEDIUM
                "large" -> GuestDisplay.LARGE
                else -> GuestDisplay.SMALL
            }
        }

        fun convertSubsToolsOrder(values: List<String>): List<StreamerSubToolsTab> {
            // Unknown tab names are dropped and the known ones keep their input order. An empty
            // list gives an empty list.
            return values.mapNotNull { convertSubsToolsOrder(it) }
        }

        fun toGestureType(value: String): GestureType? {
            // Matching is exact and case-sensitive. Any other string gives null.
            return when(value) {
                "closed" -> GestureType.CLOSED
                "thumbs" -> GestureType.THUMBS
                "hang" -> GestureType.HANG
                "meow" -> GestureType.MEOW
                "palm" -> GestureType.PALM
                "pray" -> GestureType.PRAY
                "heart" -> GestureType.HEART
                "point" -> GestureType.POINT
                else -> null
            }
        }

        fun convertSubsToolsOrder(value: String): StreamerSubToolsTab? {
            return when(value) {
                "subscribers" -> StreamerSubToolsTab.SUBSCRIBERS
                "settings" -> StreamerSubToolsTab.SETTINGS
                else -> null
            }
        }

    }

}
