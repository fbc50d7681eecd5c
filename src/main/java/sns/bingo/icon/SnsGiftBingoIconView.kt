/*
 * A bingo icon widget that inflates icon, badge, countdown and animation children. It binds a
 * BingoCard's image and end time, plays a timed animation that reveals the badge when it finishes,
 * and shows a tooltip under the countdown. setImageLoader must be called before bind, and init
 * before showTooltip, because both fields are lateinit. Detaching hides the tooltip and cancels
 * the animation timer.
 */
package sns.bingo.icon

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.meetme.util.android.ui.TooltipHelper
import shared.ImageLoadHelpers
import io.wondrous.sns.ImageLoadOptions
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.countdown.SnsCountDownView
import io.wondrous.sns.data.model.gifts.bingo.BingoCard
import io.wondrous.sns.theme.SnsThemes
import io.wondrous.sns.theme.resolveAttribute
import it.sephiroth.android.library.tooltip.Tooltip
import java.util.concurrent.TimeUnit
import sns.bingo.R

/**
 * The context is wrapped with the bingo icon theme before the superclass gets it, so the inflated
 * children resolve against that theme.
 */
class SnsGiftBingoIconView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(theme.wrap(context), attributeSet, defStyleAttr), GiftBingoIconView {

    /**
     * Uses the default load options, except that a failed load shows the built-in bingo card
     * drawable.
     */
    private val imageOptions = ImageLoadOptions.DEFAULT.let { defaults ->
        ImageLoadOptions(ImageLoadHelpers.newBuilder(defaults, defaults).apply {
            error = R.drawable.sns_ic_bingo_card
        })
    }

    private var currentItem: BingoCard? = null
    private lateinit var imageLoader: ImageLoader

    private val iconView: ImageView
    private val badgeView: View

    private lateinit var tooltipListener: BingoTooltipListener
    private var tooltip: Tooltip.TooltipView? = null

    private val remainingTimeView: SnsCountDownView

    internal val iconAnimationView: LottieAnimationView

    /**
     * At most one timer is kept. stopTimer cancels it and clears the reference.
     */
    private var countdownTimer: CountDownTimer? = null

    private fun stopTimer() {
        countdownTimer?.cancel()
        countdownTimer = null
    }

    override val item: BingoCard?
        get() = currentItem

    override fun bind(item: BingoCard) {
        this.currentItem = item
        imageLoader.loadImage(item.iconUrl, iconView, imageOptions)
        remainingTimeView.startTimer(item.dateEndMs)
        // The highlight threshold is passed as 600 seconds, which is 10 minutes converted.
        remainingTimeView.updateHighlightRemainingTimeInSeconds(
            TimeUnit.MINUTES.toSeconds(
                HIGHLIGHT_REMAINING_BINGO_TIME_IN_MINS
            )
        )
    }

    fun init(tooltipListener: BingoTooltipListener) {
        this.tooltipListener = tooltipListener
    }

    /**
     * Cancelling here keeps a pending onFinish from changing views after the widget leaves the
     * window.
     */
    override fun onDetachedFromWindow() {
        tooltip?.hide()
        tooltip = null

        stopTimer()
        super.onDetachedFromWindow()
    }

    override fun playAnimation(bingoIconAnimationDuration: Long) {
        iconAnimationView.visibility = View.VISIBLE
        iconAnimationView.playAnimation()

        // Any earlier timer is cancelled first, so a repeated call restarts the full duration
        // instead of letting the old onFinish hide the animation early.
        stopTimer()
        // Only onFinish acts. For a duration of 3000 ms, the animation is cancelled and hidden,
        // and the badge is shown, after about 3 seconds.
        object : CountDownTimer(bingoIconAnimationDuration, 1_000) {
            override fun onFinish() {
                iconAnimationView.cancelAnimation()
                iconAnimationView.visibility = View.GONE
                setBadgeVisibility(true)
            }

            override fun onTick(millisUntilFinished: Long) {}
        }.apply {
            countdownTimer = this
        }.start()
    }

    override fun setBadgeVisibility(isVisible: Boolean) {
        badgeView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setImageLoader(loader: ImageLoader) {
        imageLoader = loader
    }

    override fun showTooltip() {
        // While a tooltip is visible, a second call does nothing and does not notify the listener.
        if (tooltip?.isShown == true) {
            return
        }
        tooltip = TooltipHelper().createTooltipBuilder().apply {
            withStyleId(
                resolveAttribute(
                    context, R.attr.snsBingoIconTooltipStyle,
                    sns.common.ui.R.style.Sns_TooltipLayout
                )
            )
            anchor(remainingTimeView, Tooltip.Gravity.BOTTOM)
            text(resources, R.string.sns_gift_bingo_tooltip)
            // Touches inside the tooltip close and consume it, while touches outside close it
            // without consuming. It also closes itself after 5000 ms.
            closePolicy(Tooltip.ClosePolicy().apply {
                insidePolicy(true, true)
                outsidePolicy(true, false)
            }, 5_000)
            build()
        }.let {
            Tooltip.TooltipViewImpl(context, it).apply { show() }
        }
        tooltipListener.onTooltipShown()
    }

    companion object {
        private const val HIGHLIGHT_REMAINING_BINGO_TIME_IN_MINS = 10L

        private val theme =
            SnsThemes.createFromAttribute(R.attr.snsBingoIconViewTheme, R.style.Sns_BingoIcon, true)
    }

    /**
     * Assigns the non-null child view fields from the inflated layout.
     */
    init {
        inflate(this.context, R.layout.sns_broadcast_gift_bingo_icon_view, this)
        iconView = findViewById(R.id.sns_gift_bingo_icon)
        badgeView = findViewById(R.id.sns_gift_bingo_icon_badge)
        remainingTimeView = findViewById(R.id.sns_gift_bingo_remaining_time)
        iconAnimationView = findViewById(R.id.sns_gift_bingo_icon_animation)
    }
}
