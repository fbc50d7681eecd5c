package io.wondrous.sns.data.model.broadcast.meta

/**
 * Holds the metrics of each broadcast by its id, one shared store for the process.
 */
class BroadcastMetricsStorage {

    private val metrics = mutableMapOf<String, BroadcastMetrics>()

    /**
     * The metrics of the broadcast, made empty on the first request.
     */
    @Synchronized
    fun getOrCreate(broadcastId: String): BroadcastMetrics = metrics.getOrPut(broadcastId) { BroadcastMetrics() }

    companion object {

        private val instance = BroadcastMetricsStorage()

        @JvmStatic
        fun getInstance(): BroadcastMetricsStorage = instance
    }
}
