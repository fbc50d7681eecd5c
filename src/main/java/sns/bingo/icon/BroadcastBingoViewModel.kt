/*
 * Turns a live broadcast into bingo state for its view, as Rx streams fed by three inputs: the
 * broadcast from setBroadcastData, the screen's support flag from isGameSupportedInBroadcastMode,
 * and gift-bingo taps. The broadcast owner's id keys the repository lookup of the current game.
 * When no game exists and the current user is the broadcaster, the first catalog card is started.
 * Shared streams use replay(1).refCount(), so every getter reuses one upstream lookup while
 * subscribed. Animation and game-end signals combine the bingo use cases with live config.
 */
package sns.bingo.icon

import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.defined
import com.meetme.utils.rxjava.emit
import com.meetme.utils.rxjava.mapIfDefinedOrElseEmptyOption
import com.meetme.utils.rxjava.now
import com.meetme.utils.rxjava.switchIfDefinedOrElseEmpty
import com.meetme.utils.rxjava.switchIfTrueOrEmpty
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.data.BingoRepository
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.config.BingoIconConfig
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.gifts.bingo.BingoGame
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import sns.anim.scene.data.AnimationMedia
import sns.bingo.BingoAchievedUseCase
import sns.bingo.BingoEndTimerUseCase
import sns.bingo.SnsBingoArgs
import sns.experimental.SnsInternal
import sns.option.Option
import sns.option.toOption
import sns.rxjava.log.logOnEach

@SnsInternal
class BroadcastBingoViewModel @Inject internal constructor(
    private val tooltipViewedPreference: BingoTooltipViewedPreference,
    private val repository: BingoRepository,
    userProfileRepository: SnsProfileRepository,
    configRepository: ConfigRepository,
    private val bingoAchievedUseCase: BingoAchievedUseCase,
    bingoEndTimerUseCase: BingoEndTimerUseCase,
) : ViewModel() {

    /**
     * A BehaviorSubject keeps the last flag for late subscribers. Until the first
     * isGameSupportedInBroadcastMode call, bingoData emits nothing past its switchMap.
     */
    private val isBroadcastModeSupportedSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val giftBingoSelectedSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * As a PublishSubject it drops broadcasts set while nothing is subscribed to the streams built
     * on it.
     */
    private val broadcastData: PublishSubject<Option<SnsVideo>> = PublishSubject.create()

    private val isBroadcastModeSupported: Observable<Boolean> = isBroadcastModeSupportedSubject
        .distinctUntilChanged()

    /**
     * An empty broadcast maps to an empty Option. distinctUntilChanged prevents a repeat lookup
     * when a new broadcast has the same owner.
     */
    private val broadcasterId: Observable<Option<String>> = broadcastData
        .mapIfDefinedOrElseEmptyOption { it.userDetails?.tmgUserId.toOption() }
        .distinctUntilChanged()
        .replay(1).refCount()

    /**
     * An empty broadcaster gives null here, so the result is false for any non-null current user
     * id.
     */
    private val isBroadcaster = Observable.combineLatest(
        userProfileRepository.currentUserId(), broadcasterId
    ) { id, broadcasterId ->
        id == broadcasterId.orNull()
    }.replay(1).refCount()

    private val bingoConfig = configRepository.liveConfig
        .map { it.bingoConfig }
        .replay(1).refCount()

    private val bingoIconConfigs: Observable<BingoIconConfig> = bingoConfig.map { it.icon }

    /**
     * Every game update also goes to bingoAchievedUseCase before it is cached for the other
     * streams.
     */
    private val bingoGame: Observable<Option<BingoGame>> =
        bingoConfig
            .map { it.enabled }.switchIfTrueOrEmpty {
                broadcasterId.switchIfDefinedOrElseEmpty {
                    repository.getBingoGame(it)
                }
            }
            .doOnNext(bingoAchievedUseCase::onGameUpdated)
            .logOnEach(LOG_TAG, "Get bingo game")
            .replay(1).refCount()

    /**
     * Emits each time the lookup reports that the broadcaster has no game.
     */
    private val removeBingo: Observable<Unit> = bingoGame.filter { it.isEmpty() }.map { }

    /**
     * ignoreElements drops the started game, so it reaches bingoData only through a later
     * bingoGame emission. Merging this stream there only keeps it subscribed.
     */
    private val startBingo: Completable = bingoGame.filter { it.isEmpty() }
        .switchMap {
            isBroadcaster.switchIfTrueOrEmpty {
                repository.getBingoCatalog()
                    .flatMap {
                        val card = it.firstOrNull()
                        if (card == null) {
                            Observable.empty<BingoGame>()
                        } else {
                            val now = now()
                            if (card.isActive(now) || card.isUpcoming(now)) {
                                // For example, a card starting 5000 ms from now is started after
                                // 7000 ms. An active card starts at once.
                                Observable.timer(
                                    // an upcoming card is started a little after its start time
                                    if (card.isActive(now)) 0L else START_DELAY + (card.dateStartMs - now),
                                    TimeUnit.MILLISECONDS
                                )
                                    .switchMap {
                                        repository.startBingo(card.cardId)
                                            .toObservable()
                                    }
                            } else {
                                Observable.empty()
                            }
                        }
                    }
                    .logOnEach(LOG_TAG, "Start bingo game")
            }
        }
        .ignoreElements()

    /**
     * The filter drops games with no card or end date, and games whose end time has passed. Each
     * support flag change re-emits the game, or an empty Option when unsupported. An error ends
     * the stream with one empty Option.
     */
    private val bingoData: Observable<Option<BingoGame>> = bingoGame.mergeWith(startBingo)
        .filter {
            it.orNull()?.card?.dateEndMs?.let { endDate ->
                endDate > now()
            } == true
        }
        .switchMap { bingoGame ->
            isBroadcastModeSupported.map { isSupported ->
                if (isSupported) {
                    bingoGame
                } else {
                    Option.empty<BingoGame>()
                }
            }
        }
        .onErrorReturn { Option.empty() }
        .replay(1).refCount()

    private val onBingoGiftReceived: Observable<Unit> =
        isBroadcaster.switchIfTrueOrEmpty {
            // skip(1) ignores the first defined game, so only later changes to it count as a
            // received gift. This relies on BingoGame equality.
            bingoData.defined().distinctUntilChanged().skip(1).map { }
        }

    /**
     * Taps made before any broadcast with a value has been set are dropped by withLatestFrom.
     */
    private val navigateToGiftBingo = giftBingoSelectedSubject
        .withLatestFrom(broadcastData.defined()) { _, data -> data }
        .filter { it.userDetails != null }
        .map { SnsBingoArgs(it.userDetails!!.tmgUserId, it.objectId) }

    private val showBingoTooltip: Observable<Boolean> = bingoConfig.map {
        // The preference is read only when config emits, so onTooltipShown does not hide the
        // tooltip until config or resubscription.
        it.enabled && it.tooltip.enabled && !tooltipViewedPreference.get()
    }
        .distinctUntilChanged()

    private val showBingoAchievedAnimation: Observable<AnimationMedia> =
        bingoAchievedUseCase.bingoAchieved
            .switchMap {
                // take(1) attaches the current config animation once for each achievement event.
                bingoConfig.map { it.bingoAchievedAnimation }.take(1)
            }

    private val showBingoCardCompletedAnimation: Observable<AnimationMedia> =
        bingoAchievedUseCase.cardCompleted
            // ignore the initial value
            .skip(1)
            .switchIfTrueOrEmpty {
                bingoConfig.map { it.bingoCardCompletedAnimation }.take(1)
            }

    /**
     * For the broadcaster, waits until the card's end time. It then fires a gift-bingo selection,
     * so navigateToGiftBingo emits as if the user had tapped.
     */
    private val gameEnded: Observable<Unit> = bingoGame.defined().switchMap {
        isBroadcaster.switchIfTrueOrEmpty {
            bingoEndTimerUseCase.executeGameEndedTimer(it.card.dateEndMs).doOnNext {
                giftBingoSelectedSubject.emit()
            }
        }
    }

    fun getBingoData() = bingoData

    fun getBingoIconConfigs() = bingoIconConfigs

    fun getGameEnded() = gameEnded

    fun getNavigateToGiftBingo() = navigateToGiftBingo

    fun getOnBingoGiftReceived() = onBingoGiftReceived

    fun getRemoveBingo() = removeBingo

    fun getShowBingoAchievedAnimation() = showBingoAchievedAnimation

    fun getShowBingoCardCompletedAnimation() = showBingoCardCompletedAnimation

    fun getShowBingoTooltip() = showBingoTooltip

    fun giftBingoSelected() {
        giftBingoSelectedSubject.emit()
    }

    fun isGameSupportedInBroadcastMode(isSupported: Boolean) {
        isBroadcastModeSupportedSubject.onNext(isSupported)
    }

    fun onTooltipShown() {
        tooltipViewedPreference.set(true)
    }

    /**
     * An empty broadcast yields no bingoGame emission, so the use case is cleared here directly.
     */
    fun setBroadcastData(broadcast: Option<SnsVideo>) {
        broadcastData.onNext(broadcast)
        if (broadcast.isEmpty()) {
            bingoAchievedUseCase.onGameUpdated(Option.empty())
        }
    }

    private companion object {
        private const val LOG_TAG = "BroadcastBingoViewModel"

        private const val START_DELAY = 2000L
    }
}
