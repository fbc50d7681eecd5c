package io.wondrous.sns.api.tmg.sharedchat.model

/**
 * The kind of a shared chat message, as stored with it; it says how its body is read.
 */
enum class TmgSharedMessageType(val value: String) {
    TEXT("text"),
    PHOTO("photo"),
    IMAGE_LIKE("imageLike"),
    GIFT("gift"),
    STICKER("sticker"),
    UNSUPPORTED("unsupported");

    companion object {
        @JvmStatic
        fun from(value: String?): TmgSharedMessageType = values().firstOrNull { it.value == value } ?: UNSUPPORTED
    }
}
