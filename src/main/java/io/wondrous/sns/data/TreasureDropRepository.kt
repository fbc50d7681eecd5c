package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.data.model.treasuredrop.TreasureDropCatalog

/**
 * Treasure drops a broadcaster can start in their broadcast.
 */
interface TreasureDropRepository {

    fun getCatalog(): Single<TreasureDropCatalog>

    fun startTreasureDrop(optionId: String, broadcastId: String): Completable
}
