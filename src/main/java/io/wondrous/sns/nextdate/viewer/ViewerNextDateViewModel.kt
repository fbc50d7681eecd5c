/*
 * Wraps the next date repository calls a viewer's broadcast screen makes, each with the app's
 * schedulers applied through the RxTransformer. ViewerNextDateHelper subscribes to these and
 * passes empty error handlers. Only the next date config comes from the config repository.
 */
package io.wondrous.sns.nextdate.viewer

import androidx.lifecycle.ViewModel
import com.meetme.util.time.SnsClock
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.MetadataRepository
import io.wondrous.sns.data.NextDateRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.config.NextDateConfig
import io.wondrous.sns.data.model.SnsNextDateClientStatus
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.tracker.SnsTracker
import javax.inject.Inject

/**
 * A viewer's side of the next date game: its status, the love meter votes, reports and the blind
 * date blur, each on the app's schedulers.
 */
class ViewerNextDateViewModel @Inject constructor(
    private val nextDateRepository: NextDateRepository,
    private val configRepository: ConfigRepository,
    private val rxTransformer: RxTransformer,
    snsAppSpecifics: SnsAppSpecifics,
    snsClock: SnsClock,
    snsTracker: SnsTracker,
    metadataRepository: MetadataRepository,
    profileRepository: ProfileRepository,
    joinTooltipPreference: JoinTooltipPreference
) : ViewModel() {

    /**
     * Each read builds a new stream from the config repository with the schedulers composed onto
     * it.
     */
    val nextDateConfig: Observable<NextDateConfig>
        get() = configRepository.nextDateConfig.compose(rxTransformer.composeObservableSchedulers())

    /**
     * The helper reads wasParticipant from this status to decide whether the viewer may join the
     * line again.
     */
    fun clientStatus(broadcastId: String): Single<SnsNextDateClientStatus> =
        nextDateRepository.clientStatus(broadcastId).compose(rxTransformer.composeSingleSchedulers())

    /**
     * The helper passes the network user id of the contestant on stream as broadcasterId, and
     * sends nothing while that id or the broadcast id is null.
     */
    fun vote(votes: Int, broadcastId: String, broadcasterId: String): Completable =
        nextDateRepository.loveometerVote(votes, broadcastId, broadcasterId)
            .compose(rxTransformer.completableSchedulers())

    /**
     * The reported user id fills both of the repository's user arguments.
     */
    fun reportContestant(broadcastId: String, reportedUserId: String, streamClientId: String): Completable =
        nextDateRepository.reportContestant(broadcastId, reportedUserId, reportedUserId, streamClientId)
            .compose(rxTransformer.completableSchedulers())

    /**
     * The helper sends this from onBlindDateBlurEnded.
     */
    fun notifyBlurEnded(broadcastId: String): Completable =
        nextDateRepository.notifyBlurEnded(broadcastId).compose(rxTransformer.completableSchedulers())

}
