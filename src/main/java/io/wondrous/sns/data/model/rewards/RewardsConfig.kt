/*
 * Plain data classes that describe a rewards configuration: which offer providers are set up and
 * where offers surface in the app. The Gson annotation import suggests the objects are filled from
 * JSON, with each property name used as its JSON key unless annotated. The classes hold no logic
 * beyond what Kotlin data classes generate.
 */
package io.wondrous.sns.data.model.rewards

import com.google.gson.annotations.SerializedName

/**
 * When built in Kotlin without an expiratonTimestamp, it takes Long.MAX_VALUE, the largest Long
 * value.
 */
data class RewardsConfig(
    val offers: Offers,
    val placements: Placements?,
    val expiratonTimestamp: Long = Long.MAX_VALUE
) {

    /**
     * Every provider block is nullable, so any provider may be absent and readers must handle
     * null.
     */
    data class Offers(
        val mopub: Mopub?,
        val fyber: Fyber?,
        val ironsource: Ironsource?,
        val theoremreach: TheoremReach?
    ) {

        data class Mopub(
                val adUnitId: String,
                val availableViews: Int,
                val amount: Int,
                val placements: List<Placement>
        ) {
            /**
             * Unlike the parent Mopub fields, adUnitId and availableViews here are nullable, and
             * nothing in this class supplies a fallback for them.
             */
            data class Placement(
                    val name: String,
                    val adUnitId: String?,
                    val availableViews: Int?,
                    val showCountdown: Boolean
            )
        }

        data class Fyber(
                val appKey: String,
                val adUnitId: String,
                val placements: List<Placement>
        ) {
            /**
             * The nullable enabled value has three states: true, false and null.
             */
            data class Placement(
                    override val name: String,
                    override val enabled: Boolean?
            ) : OffersPlacement
        }

        data class Ironsource(
                val appKey: String,
                val adUnitId: String,
                val placements: List<Placement>
        ) {
            data class Placement(
                    override val name: String,
                    override val enabled: Boolean?
            ) : OffersPlacement
        }

        data class TheoremReach(
                val appKey: String,
                val adUnitId: String
        )
    }

    /**
     * The underscored names live_gifts, chat_gifts and me_credits are themselves the JSON keys, so
     * renaming them changes what gets bound.
     */
    data class Placements(
            val menu: Menu?,
            val live: Live?,
            val live_gifts: LiveGifts?,
            val chat: Chat?,
            val chat_gifts: ChatGifts?,
            val me_credits: MeCredits?
    ) {

        /**
         * The annotation pins the JSON key to "offers", so renaming the property does not change
         * which key is read.
         */
        data class Menu(
                @SerializedName("offers")
                val offers: List<String>
        )

        /**
         * Both durations are in milliseconds; for example, 5000 means five seconds.
         */
        data class Live(
                val menu: Menu,
                // value in millis
                val dismissTooltipAfterMillis: Long,
                // value in millis
                val hardDismissTooltipAfterMillis: Long,
                val iconOfferAmount: Int,
                val iconPaths: List<String>
        )

        data class LiveGifts(
                val menu: Menu,
                // value in millis
                val dismissTooltipAfterMillis: Long,
                // value in millis
                val hardDismissTooltipAfterMillis: Long,
                val iconPaths: List<String>
        )

        /**
         * Chat, ChatGifts and MeCredits carry a Float chanceToShow, while Live and LiveGifts carry
         * iconPaths instead.
         */
        data class Chat(
                val menu: Menu,
                val chanceToShow: Float,
                // value in millis
                val dismissTooltipAfterMillis: Long,
                // value in millis
                val hardDismissTooltipAfterMillis: Long
        )

        data class ChatGifts(
                val menu: Menu,
                val chanceToShow: Float,
                // value in millis
                val dismissTooltipAfterMillis: Long,
                // value in millis
                val hardDismissTooltipAfterMillis: Long
        )

        data class MeCredits(
                val menu: Menu,
                // value in millis
                val dismissTooltipAfterMillis: Long,
                // value in millis
                val hardDismissTooltipAfterMillis: Long,
                val chanceToShow: Float
        )
    }
}
