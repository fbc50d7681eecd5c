/*
 * Turns failures from a request aimed at a recipient into roadblock exceptions and returns any
 * other throwable unchanged.
 */
package com.obbevio.sns.repository

import androidx.core.os.bundleOf

import com.obbevio.api.v1.model.Pinch
import com.obbevio.api.v1.model.error.PinchpointError
import com.obbevio.api.v1.model.error.TaggedError

import io.wondrous.sns.roadblock.SimpleRoadBlockParams
import io.wondrous.sns.roadblock.exception.RoadblockException

import javax.inject.Inject

class PinchErrorMapper @Inject constructor() {
    fun mapError(throwable: Throwable, recipientId: String): Throwable {
        return when {
            // Only the first pinch names the roadblock. A pinchpoint error with no pinches falls
            // through to the later branches.
            throwable is PinchpointError && throwable.pinches.isNotEmpty() ->
                createRoadblock(throwable.pinches.first(), recipientId)
            // Error code -2 is mapped to the network connection roadblock
            throwable is TaggedError && throwable.code == -2 ->
                RoadblockException(
                    params = SimpleRoadBlockParams(NETWORK_CONNECTION)
                )
            else -> throwable
        }
    }

    private fun createRoadblock(pinch: Pinch, recipientId: String): RoadblockException {
        // The recipient id goes into the roadblock's args bundle under USER_ID, and the roadblock
        // takes its name from the pinch.
        val args = bundleOf(USER_ID to recipientId)
        val roadBlockParams = SimpleRoadBlockParams(
            name = pinch.name,
            args = args
        )
        return RoadblockException(
            params = roadBlockParams
        )
    }

    companion object {

        const val USER_ID = "userId"

        const val NETWORK_CONNECTION = "network_connection"

        const val USER_PINCHED = "pinched"
    }
}
