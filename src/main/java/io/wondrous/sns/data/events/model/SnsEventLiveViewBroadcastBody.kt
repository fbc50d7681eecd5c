/*
 * Groups the Parcelable parts of a live-view-broadcast event. BroadcastInfo names the broadcast by
 * its id, and DetailedSourceInfo describes where it was opened from. The outer class has only a
 * private constructor and serves as a namespace for these types.
 */
package io.wondrous.sns.data.events.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The parts of a live-view-broadcast event: which broadcast was opened, and from where.
 */
class SnsEventLiveViewBroadcastBody private constructor() {

    /**
     * Parcelize supplies the parcel writing and the CREATOR, so this can travel inside an Intent.
     */
    @Parcelize
    data class BroadcastInfo(val broadcastId: String) : Parcelable

    /**
     * Where in the app the broadcast was opened from.
     */
    @Parcelize
    data class DetailedSourceInfo(
        val source: String?,
        val cardType: String? = null,
        val derivative: String? = null,
        val isFavorite: Boolean? = null,
        val hasLivePreview: Boolean? = null,
        val badge: String? = null,
        val decoration: String? = null,
        val gridPosition: Int? = null,
        val marqueePosition: Int? = null,
        val category: String? = null,
        val transitionContext: String? = null,
        val model: String? = null,
        val score: String? = null,
        val gender: String? = null,
        val viewId: String? = null,
        val viewDurationInSeconds: Long? = null,
        val correlationInfo: SnsEventCorrelationInfo? = null
    ) : Parcelable {

        /**
         * Each constant carries its lowercase name as a string. NONE carries null, for a card that
         * has no type.
         */
        enum class CardType(val cardTypeName: String?) {
            NONE(null),
            GRID("grid"),
            CIRCLE("circle"),
            LANDSCAPE_BATTLE("landscape_battle"),
            LARGE_PORTRAIT("large_portrait"),
            LARGE_SQUARE("large_square"),
            MEDIUM_PORTRAIT("medium_portrait"),
            MEDIUM_SQUARE("medium_square")
        }

        /**
         * NONE is the only constant, and its name is null.
         */
        enum class Derivative(val derivativeName: String?) {
            NONE(null)
        }
    }
}
