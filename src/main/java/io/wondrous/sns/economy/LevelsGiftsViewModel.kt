/*
 * Joins a progress type set by the menu, the consumables config and the viewer's level source into
 * streams for the header and the boost feedback. The type starts as NONE, so no header and no
 * level progress appear until setProgressType is called. Timed boost activations feed the active
 * SKUs, the feedback title, the end flag and the activation animation. Flat boost activations
 * become FlatBoostActivated events.
 */
package io.wondrous.sns.economy

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.consumables.ActiveFeedbackTitleValue
import io.wondrous.sns.consumables.useboost.data.ActiveBoostsSkus
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.consumables.ConsumablesProductCategoryType
import io.wondrous.sns.data.consumables.boost.ConsumablesBoostType
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.levels.progress.viewer.LevelViewerProgressSource
import sns.core.R
import javax.inject.Inject

/**
 * The level part of a gifts menu: the user's level progress shown above the products, and the
 * feedback for the boosts the viewer activates.
 */
class LevelsGiftsViewModel @Inject constructor(
    levelViewerProgressSource: LevelViewerProgressSource,
    configRepository: ConfigRepository
) : ViewModel() {

    /**
     * NONE hides the header; the other two values pick the viewer progress or the streamer bar.
     */
    enum class LevelProgressType { NONE, STREAMER, VIEWER }

    /** A flat boost was activated: [boostAmount] points of the [categoryType] at once. */
    data class FlatBoostActivated(
        val categoryType: ConsumablesProductCategoryType,
        val boostAmount: Long,
        val boostImageUrl: String?
    )

    /**
     * Starts with NONE, so the combined streams emit at once.
     */
    private val progressTypeSubject = BehaviorSubject.createDefault(LevelProgressType.NONE)
    private val showViewerActiveFeedbackSubject = BehaviorSubject.createDefault(false)
    /**
     * Clicks made before anything subscribes are lost.
     */
    private val levelProgressClickSubject = PublishSubject.create<Unit>()

    /**
     * One shared config subscription for all the streams below. The last config is replayed to
     * late subscribers, and the subscription is dropped when none are left.
     */
    private val consumablesConfig = configRepository.consumablesConfig
        .replay(1)
        .refCount()

    /**
     * Each stream below subscribes to this source separately unless it is replayed.
     */
    private val boostsActivated = levelViewerProgressSource.boostsActivated

    /** The SKU of the timed boost activated last, by boost type. */
    val activeBoostsSkus: Observable<ActiveBoostsSkus> = boostsActivated
        .filter { it.boostType == ConsumablesBoostType.TIMED }
        .scan(emptyMap<ConsumablesBoostType, String>()) { skus, boost -> skus + (boost.boostType to boost.productSku) }
        .map { ActiveBoostsSkus(it) }
        .replay(1)
        .refCount()

    /** The viewer level and the percent of the way to the next level, while the viewer progress is shown. */
    val levelProgress: Observable<Pair<Level, Double>> = Observable.combineLatest(
        progressTypeSubject,
        consumablesConfig.map { it.xpProgressBarEnabled }
    ) { type, enabled -> type == LevelProgressType.VIEWER && enabled }
        .switchMap { shown -> if (shown) levelViewerProgressSource.userLevel else Observable.empty() }
        .map { level ->
            val needed = level.nextLevel.pointsRequired - level.currentLevel.pointsRequired
            // Example: the current level needs 100 points, the next needs 300 and the total is
            // 150, so needed is 200 and the percent is 50 * 100 / 200 = 25.0. When needed is 0 or
            // less, the percent is 100.
            val percent = if (needed <= 0) 100.0 else (level.totalPoints - level.currentLevel.pointsRequired) * 100.0 / needed
            // Clamped, so a total of 350 with the same levels gives 125, shown as 100, and a total
            // below 100 gives a negative value, shown as 0.
            Pair(level.currentLevel, percent.coerceIn(0.0, 100.0))
        }

    /**
     * True only when the type is STREAMER and the config enables the streamer bar.
     */
    val showStreamerProgressBar: Observable<Boolean> = Observable.combineLatest(
        progressTypeSubject,
        consumablesConfig.map { it.spProgressBarEnabled }
    ) { type, enabled -> type == LevelProgressType.STREAMER && enabled }

    /** Whether a level progress header stands above the menu. */
    val giftMenuHeaderState: Observable<Boolean> = progressTypeSubject.map { it != LevelProgressType.NONE }

    /**
     * Passes on the config's count each time the config emits.
     */
    val viewerFeedbackLightingCount: Observable<Int> = consumablesConfig.map { it.viewerFeedbackLightingCount }

    /**
     * Replays the last timed boost to the title, end-flag and animation streams that subscribe
     * later.
     */
    private val activeViewerTimedBoost = boostsActivated
        .filter { it.boostType == ConsumablesBoostType.TIMED }
        .replay(1)
        .refCount()

    /**
     * startWith(false) lets the combination emit before any timed boost; distinctUntilChanged
     * drops repeated values.
     */
    val showViewerActiveItemFeedback: Observable<Boolean> = Observable.combineLatest(
        showViewerActiveFeedbackSubject,
        consumablesConfig.map { it.viewerFeedbackEnabled },
        activeBoostsSkus.map { it.getActiveSku(ConsumablesBoostType.TIMED) != null }.startWith(false)
    ) { show, enabled, active -> show && enabled && active }
        .distinctUntilChanged()

    /**
     * The same title for every timed boost; only the emission tells the view to show it.
     */
    val viewerActiveItemFeedbackTitle: Observable<ActiveFeedbackTitleValue> = activeViewerTimedBoost
        .map { ActiveFeedbackTitleValue.Static(R.string.sns_consumables_viewer_boost_active) }

    /** Whether the active boost has a known end; without one the feedback loops. */
    val viewerActiveItemFeedbackTimeToEnd: Observable<Boolean> = activeViewerTimedBoost.map { it.boostEndDate > 0 }

    /**
     * withLatestFrom uses the current type, and clicks made while it is NONE are dropped.
     */
    val openLevelProgressView: Observable<LiveDataEvent<LevelProgressType>> = levelProgressClickSubject
        .withLatestFrom(progressTypeSubject) { _, type -> type }
        .filter { it != LevelProgressType.NONE }
        .map { LiveDataEvent(it) }

    /**
     * A boost that arrives before the config has emitted is dropped by withLatestFrom.
     */
    val showTimeBoostActivateAnimation: Observable<Unit> = activeViewerTimedBoost
        .withLatestFrom(consumablesConfig) { _, config -> config.timedBoostActivatedAnimationEnabled }
        .filter { it }
        .map { Unit }

    /**
     * The image URL is always null in these events.
     */
    val flatBoostActivated: Observable<FlatBoostActivated> = boostsActivated
        .filter { it.boostType == ConsumablesBoostType.FLAT }
        .map { FlatBoostActivated(it.categoryType, it.boostAmount, null) }

    /**
     * Opens the progress view only if the current type is not NONE.
     */
    fun onLevelProgressClick() {
        levelProgressClickSubject.onNext(Unit)
    }

    /**
     * Redrives the header, level progress and streamer bar streams.
     */
    fun setProgressType(type: LevelProgressType) {
        progressTypeSubject.onNext(type)
    }

    /**
     * Feedback shows only if this is true, the config enables it and a timed boost is active.
     */
    fun showViewerActiveFeedback(show: Boolean) {
        showViewerActiveFeedbackSubject.onNext(show)
    }
}
