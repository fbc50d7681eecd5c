/*
 * Realtime message mapped by Gson from JSON, carrying a challenge's progress: its id, an optional
 * title and goal, and the amount reached so far.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.challenges.model.TmgGoal
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.model.UnsupportedFeatureAction

/**
 * Defaults apply when the constructor is called from Kotlin: application is "challenges", type
 * UNKNOWN, amountReached 0, and incompatibleAction shows the incompatible-state screen.
 */
data class TmgChallengeUpdateMessage(

    @SerializedName("application")
    override val application: String = "challenges",

    @SerializedName("type")
    override val type: MessageType = MessageType.UNKNOWN,

    @SerializedName("id")
    val id: String,

    @SerializedName("title")
    val title: String?,

    @SerializedName("goal")
    val goal: TmgGoal?,

    @SerializedName("amountReached")
    val amountReached: Int = 0,

    @SerializedName("incompatibleAction")
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.INCOMPATIBLE_STATE_SCREEN

): TmgRealtimeMessage
