/*
 * Derives contest availability flags from a feature toggle and the contests config stream. Every
 * flag starts from isEnabled and further narrows it with one config field or a combination of
 * flags. Each stream is shared with replay(1).refCount(), so subscribers reuse one upstream
 * subscription and get the latest value at once.
 */
package io.wondrous.sns.broadcast

import com.meetme.utils.rxjava.switchIfTrue
import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.config.ContestsConfig
import javax.inject.Inject

class BroadcastContestViewModel @Inject constructor(
    features: SnsFeatures,
    configRepository: ConfigRepository
) {

    /**
     * Repeated equal configs are filtered out before sharing, and the upstream subscription runs
     * on the io scheduler.
     */
    val config: Observable<ContestsConfig> = configRepository
        .contestsConfig
        .distinctUntilChanged()
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    /**
     * The feature check runs once, when the view model is constructed, not on each subscription.
     */
    val isEnabled = Observable.just(features.isActive(SnsFeature.CONTESTS))
        .switchIfTrue {
            config.map(ContestsConfig::isEnabled)
        }
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    /**
     * True when Contest are enabled *and* available for the viewer
     */
    val isEnabledForViewer = isEnabled
        .switchIfTrue {
            // Viewer availability is the negation of isStreamerOnly, so streamer-only contests
            // read as false here.
            config
                .map { !it.isStreamerOnly }
                .distinctUntilChanged()
        }
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    /**
     * True when Contest are enabled *and* available for the streamer
     */
    val isEnabledForStreamer = isEnabled
        .switchIfTrue {
            // Streamer availability comes straight from isForBroadcaster.
            config
                .map { it.isForBroadcaster }
                .distinctUntilChanged()
        }
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    /**
     * True when Contest are enabled *and* available in Battles
     */
    val isEnabledInBattles = isEnabled
        .switchIfTrue {
            // Battle availability comes straight from isEnabledInBattles.
            config
                .map { it.isEnabledInBattles }
                .distinctUntilChanged()
        }
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    /**
     * Emits true only when the viewer, streamer and battles flags are all true. combineLatest
     * waits until each of the three has emitted once.
     */
    val isViewerContestsEnabled = isEnabled
        .switchIfTrue {
            Observable
                .combineLatest(
                    isEnabledForViewer,
                    isEnabledForStreamer,
                    isEnabledInBattles,
                    Function3 { isEnabledForViewer: Boolean, isEnabledStreamer: Boolean, isEnabledInBattle: Boolean ->
                        isEnabledForViewer && isEnabledStreamer && isEnabledInBattle
                    }
                )
        }
        .replay(1)
        .refCount()

    /**
     * Computes the same three-way conjunction as isViewerContestsEnabled, from the same three
     * flags.
     */
    val isViewerContestsEnabledInBattles = isEnabled
        .switchIfTrue {
            Observable
                .combineLatest(
                    isEnabledForViewer,
                    isEnabledForStreamer,
                    isEnabledInBattles,
                    Function3 { isEnabledForViewer: Boolean, isEnabledStreamer: Boolean, isEnabledInBattle: Boolean ->
                        isEnabledForViewer && isEnabledStreamer && isEnabledInBattle
                    }
                )
        }
        .replay(1)
        .refCount()

}
