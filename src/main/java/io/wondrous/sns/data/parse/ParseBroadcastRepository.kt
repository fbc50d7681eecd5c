/*
 * Sends reports and fetches warnings through named calls on the Parse broadcast API, converting
 * failures with the Parse converter. Both kinds of report go through report, which merges the
 * caller's parameters with the broadcast id and the stored viewer, like and diamond counts.
 */
package io.wondrous.sns.data.parse

import io.reactivex.Single
import io.wondrous.sns.api.parse.ParseBroadcastApi
import io.wondrous.sns.data.BroadcastRepository
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsUserWarning
import io.wondrous.sns.data.model.broadcast.meta.BroadcastMetricsStorage
import io.wondrous.sns.data.parse.converters.ParseConverter

/**
 * Reports about broadcasts and the current user's warnings, over the Parse server's broadcast
 * functions. A report sends the broadcast's metrics as this process counted them, for the
 * moderators.
 */
class ParseBroadcastRepository(
    private val converter: ParseConverter,
    private val api: ParseBroadcastApi,
    private val metricsStorage: BroadcastMetricsStorage
) : BroadcastRepository {

    override fun reportBroadcaster(broadcastId: String, user: SnsUserDetails): Single<Boolean> =
        report("reportBroadcaster", broadcastId, mapOf("userId" to user.objectId))

    override fun reportLiveBroadcastChatParticipant(
        broadcastId: String,
        participantId: String,
        user: SnsUserDetails
    ): Single<Boolean> =
        report("reportChatParticipant", broadcastId, mapOf("participantId" to participantId, "userId" to user.objectId))

    /**
     * Sends no parameters and reads the raw answer as a list of warnings.
     */
    override fun getWarnings(): Single<List<SnsUserWarning>> = api.call("getWarnings", emptyMap())
        .map { it.asWarnings() }
        .onErrorResumeNext(converter.convertErrorsSingle())

    private fun report(function: String, broadcastId: String, params: Map<String, Any?>): Single<Boolean> {
        val metrics = metricsStorage.getOrCreate(broadcastId)
        // In Kotlin map addition the right side wins, so a caller key named broadcastId,
        // viewersCount, likesCount or diamondsCount would be replaced by these values.
        val all = params + mapOf(
            "broadcastId" to broadcastId,
            "viewersCount" to metrics.viewersCount,
            "likesCount" to metrics.likesCount,
            "diamondsCount" to metrics.diamondsCount
        )
        // Reads the answer as a boolean; errors are converted before they reach subscribers.
        return api.call(function, all)
            .map { it.asBoolean() }
            .onErrorResumeNext(converter.convertErrorsSingle())
    }
}
