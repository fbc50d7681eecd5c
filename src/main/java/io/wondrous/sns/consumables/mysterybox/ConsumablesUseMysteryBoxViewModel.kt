/*
 * Runs the mystery-box opening screen: it loads the box product, sets its quantity to how many
 * boxes the user's inventory can pay for, and calls the repository's use-box request each time the
 * user opens one. A successful result is mapped to the won product option, and a failed one is
 * routed to one of three error streams. View callbacks for animation repeat and end advance a
 * Lottie marker sequence: rocking loop, then text fade and shine loop, then shine finish, then an
 * optional delayed "open next" prompt. Streams used by several outputs are shared with
 * replay(1).refCount(), so a subscriber joining later gets the last value and upstream work is not
 * repeated.
 */
package io.wondrous.sns.consumables.mysterybox

import android.animation.ValueAnimator
import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.emit
import com.meetme.utils.rxjava.error
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.switchIfTrueOrEmpty
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.InventoryRepository
import io.wondrous.sns.data.consumables.ConsumablesMysteryBox
import io.wondrous.sns.data.exception.ConnectionFailedException
import io.wondrous.sns.data.exception.TemporarilyUnavailableException
import io.wondrous.sns.droprate.mysterybox.MysteryBoxDropRateArgs
import io.wondrous.sns.util.extensions.isNetworkException
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

internal class ConsumablesUseMysteryBoxViewModel @Inject constructor(
    args: ConsumablesMysteryBoxUseArgs,
    configRepository: ConfigRepository,
    private val giftsRepository: GiftsRepository,
    private val inventoryRepository: InventoryRepository
) : ViewModel() {

    private val useMysteryBoxSubject = PublishSubject.create<Unit>()
    private val animationRepeatSubject = PublishSubject.create<Unit>()
    private val animationEndSubject = PublishSubject.create<Unit>()
    private val infoClickedSubject = PublishSubject.create<Unit>()

    /**
     * replay(1) keeps the last configured delay, so the take(1) in showOpenNext gets it at once
     * when the box is already loaded.
     */
    private val openNextDelayMillis = configRepository.consumablesConfig
        .map { it.mysteryBoxConfig.openNextDelayMillis }
        .replay(1)
        .refCount()

    // the box's quantity is how many boxes the user's inventory currency can pay for
    private val mysteryBox = giftsRepository.getConsumablesProductById(args.productId)
        .ofType(ConsumablesMysteryBox::class.java)
        .switchMap { mbox ->
            inventoryRepository.getUserInventory().map { inventory ->
                val availableQuantity = inventory.getQuantity(mbox.purchaseValue.currencyCode) / mbox.purchaseValue.amount.toInt()
                // Integer division rounds down, so 250 of the currency with a price of 100 gives 2
                // boxes.
                mbox.copy(availableQuantity)
            }
        }
        .distinctUntilChanged()
        .replay(1)
        .refCount()

    val animationUrl = mysteryBox.map { it.details.lottieAnimationUrl }
    val description = mysteryBox.map { it.description.orEmpty() }
    val quantity = mysteryBox.map { it.quantity }
    val title = mysteryBox.map { it.name }

    /**
     * toResult keeps a failed request from ending the stream, so later taps still work.
     * switchMapSingle drops a pending result when a new tap arrives. Sharing makes the success and
     * error branches use one request per tap instead of one each.
     */
    private val winningProductOptionIdResult = useMysteryBoxSubject
        .switchMapSingle { giftsRepository.useMysteryBox(args.productId).toResult().subscribeOn(Schedulers.io()) }
        .replay(1)
        .refCount()

    private val winningProductOptionId = winningProductOptionIdResult.success()

    /**
     * Looks up the won option in the latest loaded box and takes only the amount of its first
     * award, or null if it has no awards.
     */
    val useMysteryBoxSuccess = winningProductOptionId
        .withLatestFrom(mysteryBox) { optionId, mysteryBox ->
            val productOption = mysteryBox.details.productOptions.getProductOption(optionId)!!
            MysteryBoxWinArgs(
                productOption.name,
                productOption.awards.firstOrNull()?.amount,
                productOption.thumbnail
            )
        }
        .replay(1)
        .refCount()

    private val useMysteryBoxError = winningProductOptionIdResult
        .error()
        .replay(1)
        .refCount()

    fun infoClicked() = infoClickedSubject.emit()
    fun onAnimationEnd() = animationEndSubject.emit()
    fun onAnimationRepeat() = animationRepeatSubject.emit()
    fun onYouWonAnimationEnd() = youWonAnimationEndSubject.emit()
    fun useMysteryBox() = useMysteryBoxSubject.emit()

    val errorMaintenance = useMysteryBoxError
        .ofType(TemporarilyUnavailableException::class.java)
        .map { Unit }

    val errorNetwork = useMysteryBoxError
        .filter { it.isErrorNetwork() }
        .map { Unit }

    /**
     * Catches every error that matches neither of the two streams above.
     */
    val errorUnknown = useMysteryBoxError
        .filter { it !is TemporarilyUnavailableException && !it.isErrorNetwork() }
        .map { Unit }

    private fun Throwable.isErrorNetwork() = isNetworkException() || this is ConnectionFailedException

    /**
     * An infinite repeat keeps the box rocking until the use result brings the next markers.
     */
    private fun createBoxRockingLoopMarkers(
        it: Unit
    ) = ConsumablesMysteryBoxAnimMarkers(LOTTIE_BOX_ROCKING_LOOP_START_FRAME, LOTTIE_BOX_ROCKING_LOOP_END_FRAME, ValueAnimator.INFINITE)

    /**
     * Start and end are the same marker with no repeat, so this only sets the frame and does not
     * loop.
     */
    private fun textFadeMarkerFrame(it: Unit) = ConsumablesMysteryBoxAnimMarkers(LOTTIE_TEXT_FADE_FRAME, LOTTIE_TEXT_FADE_FRAME, 0)

    private fun createShineLoopStartMarkers(
        useMysteryBoxSuccessArgs: MysteryBoxWinArgs
    ) = animationRepeatSubject
        .map {
            // Only the first repeat after a success starts the shine loop, so later repeats of
            // that loop do not restart it.
            ConsumablesMysteryBoxAnimMarkers(LOTTIE_BOX_SHINE_LOOP_START_FRAME, LOTTIE_BOX_SHINE_LOOP_END_FRAME, ValueAnimator.INFINITE)
        }
        .take(1)

    /**
     * On the next animation end, repeatCount is set to 0 so the shine section plays once more and
     * stops.
     */
    private fun createShineLoopEndMarkers(
        it: ConsumablesMysteryBoxAnimMarkers
    ) = animationEndSubject
        .map { _ -> it.copy(repeatCount = 0) }
        .take(1)

    // on the first animation repeat after a successful use
    private val textFadeMarkers =
        useMysteryBoxSuccess.switchMap {
            // Fires on the same first repeat event as the shine loop start.
            animationRepeatSubject
                .map(::textFadeMarkerFrame)
                .take(1)
        }

    // after user hits open button
    private val boxRockingLoopMarkers =
        useMysteryBoxSubject.map(::createBoxRockingLoopMarkers)

    /**
     * Shared because the end markers, frameUpdates, playAnimation and playYouWonAnimation all
     * subscribe to it.
     */
    private val shineLoopStartMarkers = useMysteryBoxSuccess
        .switchMap(::createShineLoopStartMarkers)
        .replay(1)
        .refCount()

    private val shineLoopEndMarkers =
        shineLoopStartMarkers.switchMap(::createShineLoopEndMarkers)

    /**
     * The text fade is in frameUpdates but not in playAnimation, so it only sets a frame and does
     * not restart playback.
     */
    val frameUpdates = Observable.merge(boxRockingLoopMarkers, textFadeMarkers, shineLoopStartMarkers, shineLoopEndMarkers)

    val playAnimation = Observable.merge(boxRockingLoopMarkers, shineLoopStartMarkers, shineLoopEndMarkers).map { Unit }

    // after shine loop animation start
    val playYouWonAnimation = shineLoopStartMarkers.map { Unit }

    /**
     * Ignored until the box has loaded, because withLatestFrom needs a value from mysteryBox
     * first.
     */
    val openDropRate = infoClickedSubject.withLatestFrom(mysteryBox) { _, mystery ->
        MysteryBoxDropRateArgs(mystery.id, mystery.name)
    }

    private val youWonAnimationEndSubject = PublishSubject.create<Unit>()

    /**
     * With no boxes left this emits nothing. Otherwise it emits once after the configured delay,
     * for example 1500 ms after the "you won" animation ends.
     */
    val showOpenNext = youWonAnimationEndSubject
        .withLatestFrom(mysteryBox) { _, mystery -> mystery.quantity > 0 }
        .switchIfTrueOrEmpty {
            openNextDelayMillis
                .take(1)
                .switchMap { delayMs -> Observable.timer(delayMs, TimeUnit.MILLISECONDS) }
                .map { Unit }
        }

    /**
     * These are Lottie marker names, not frame numbers.
     */
    companion object {
        private const val LOTTIE_BOX_ROCKING_LOOP_START_FRAME = "box-rocking-LOOPSTART"
        private const val LOTTIE_BOX_ROCKING_LOOP_END_FRAME = "box-rocking-LOOPEND"

        private const val LOTTIE_TEXT_FADE_FRAME = "box-gem-TEXTFADEIN"

        private const val LOTTIE_BOX_SHINE_LOOP_START_FRAME = "box-shine-LOOPSTART"
        private const val LOTTIE_BOX_SHINE_LOOP_END_FRAME = "box-shine-LOOPEND"
    }
}
