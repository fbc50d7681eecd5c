/*
 * Declares a source-only annotation whose companion holds two groups of badge placement values:
 * deprecated Int codes and the String keys placed beside them. With SOURCE retention the
 * annotation is dropped at compile time, so it can mark parameters for source checks but cannot be
 * read at runtime.
 */
package io.wondrous.sns.data.verification.badge

@Retention(AnnotationRetention.SOURCE)
annotation class VerificationBadgePlacement {
    companion object {
        @Deprecated(message = "Will be removed from the library")
        const val NONE = 0

        @Deprecated(message = "Will be removed from the library")
        const val INTRODUCTION = 1
        const val INTRO = "introduction"

        @Deprecated(message = "Will be removed from the library")
        const val LOCALS = 2
        const val MINI_PROFILE = "miniProfile"

        @Deprecated(message = "Will be removed from the library")
        const val FULL_PROFILE = 3
        const val FANS = "fans"

        @Deprecated(message = "Will be removed from the library")
        const val FULL_PROFILE_SELF = 4
        const val STREAMER_PROFILE = "streamerProfile"

        @Deprecated(message = "Will be removed from the library")
        const val ME_MENU = 5
        const val FAVORITES = "favorites"

        @Deprecated(message = "Will be removed from the library")
        const val CHAT = 6

        @Deprecated(message = "Will be removed from the library")
        const val NOTIFICATIONS = 7

        @Deprecated(message = "Will be removed from the library")
        const val PROFILE_VIEWS = 8

        /**
         * The Int codes skip from 8 to 13, so the values 9 through 12 are not defined here.
         */
        @Deprecated(message = "Will be removed from the library")
        const val MATCHES = 13

        @Deprecated(message = "Will be removed from the library")
        const val PHOTO_VIEWS = 14
    }
}
