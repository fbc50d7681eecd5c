/*
 * Sends guest heartbeats for one user in a multi-guest stream, as a function from user details to
 * a stream of Booleans. Each heartbeat config that the manager emits starts a repeating
 * sendGuestHeartbeat call on the io scheduler, using the broadcast and game ids from the manager's
 * stream details.
 */
package io.wondrous.sns

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.model.SnsUserDetails
import java.util.concurrent.TimeUnit

private class MultiGuestStreamerBackgroundManagerSendHeartBeat(private val manager: MultiGuestStreamerBackgroundManager)
    : (SnsUserDetails) -> Observable<Boolean> {

    override fun invoke(userDetails: SnsUserDetails): Observable<Boolean> {
        // flatMap starts a new heartbeat loop for each config emitted, and an earlier loop keeps
        // running beside it until it errors or is disposed.
        return manager.heartBeatConfig
            .flatMap{ config ->
                manager.videoRepository.sendGuestHeartbeat(
                    manager.streamDetails.broadcastId,
                    userDetails.objectId,
                    manager.streamDetails.gameId,
                    config.incrementInSeconds
                )
                    // send the heartbeat again after each completion, spaced by the configured rate
                    .repeatWhen { it.delay(config.rateInMilliseconds, TimeUnit.MILLISECONDS) }
                    .toObservable()
                    .subscribeOn(Schedulers.io())
            }
    }
}
