/*
 * Shows a streamer's monthly bonus progress as two BonusIndicator bars, one for streamed time and
 * one for diamonds, plus a bonus percentage. initView must run before setConfig, because setConfig
 * reads and writes the lateinit progress preference. setConfig labels the milestones, animates
 * both bars together from the previously saved progress to the current one, and then saves the
 * current progress with the server month. While a bar animates, a listener adds a milestone's
 * percentage to the shown total each time the bar crosses into a new quarter.
 */
package io.wondrous.sns.bonus.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.VisibleForTesting
import androidx.core.util.Preconditions

import io.wondrous.sns.bonus.MonthlyBonusProgressData
import io.wondrous.sns.bonus.StreamerBonusConfigs
import io.wondrous.sns.bonus.StreamerBonusProgressPreference
import io.wondrous.sns.bonus.currentServerTimeUtc
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.SnsStreamerBonusConfig
import io.wondrous.sns.util.extensions.inflate

import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Calendar

import kotlin.jvm.JvmOverloads
import kotlin.math.pow

class BonusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val numberFormatter = NumberFormat.getInstance()
    /**
     * Formats a plain number, not a percent instance, truncating toward zero: 12.345 shows as
     * "12.34" and 5 as "5.0".
     */
    private val percentageFormatter: NumberFormat = NumberFormat.getInstance().apply {
        roundingMode = RoundingMode.DOWN
        minimumFractionDigits = 1
        maximumFractionDigits = 2
    }
    /**
     * Running total shown on screen; both animators' listeners add to it, so time and diamond
     * bonuses accumulate in one value.
     */
    private var lastShownBonusPercentage = 0f
    private lateinit var bonusProgressPreference: StreamerBonusProgressPreference

    private var animatorSet = AnimatorSet()

    init {
        inflate(R.layout.sns_streamer_bonus_view)
    }

    fun initView(progressPreference: StreamerBonusProgressPreference) {
        bonusProgressPreference = progressPreference
    }

    /**
     * Cancelling stops the listeners from updating this view's text and bars after it leaves the
     * window.
     */
    override fun onDetachedFromWindow() {
        animatorSet.cancel()
        super.onDetachedFromWindow()
    }

    @SuppressLint("RestrictedApi")
    fun setConfig(bonusConfigs: StreamerBonusConfigs) {
        val config = bonusConfigs.bonusConfig
        // Both lists must hold exactly four milestones, because progress is split into four equal
        // quarters.
        Preconditions.checkArgument(
            config.timeMilestones.size == MAX_MILESTONE_COUNT,
            "Size of time milestones is ${config.timeMilestones.size}, but should be $MAX_MILESTONE_COUNT"
        )
        Preconditions.checkArgument(
            config.diamondMilestones.size == MAX_MILESTONE_COUNT,
            "Size of diamond milestones is ${config.diamondMilestones.size}, but should be $MAX_MILESTONE_COUNT"
        )

        findViewById<BonusIndicator>(R.id.sns_bonus_time_indicator)
            .milestoneTexts = config.timeMilestones.map { numberFormatter.format(it.value / MINUTES_IN_HOUR) }
        findViewById<BonusIndicator>(R.id.sns_bonus_diamond_indicator)
            .milestoneTexts = config.diamondMilestones.map { numberFormatter.format(it.value) }

        // Previous data is read before saving, otherwise the animation would start from the
        // current values.
        startAnimation(config, bonusConfigs.currentBonusProgressData, getPreviousProgressData(bonusConfigs))
        saveCurrentProgressData(bonusConfigs)
    }

    @VisibleForTesting
    fun getPreviousProgressData(configs: StreamerBonusConfigs): BonusProgressData {
        val progressData = bonusProgressPreference.get()
        val currentProgressData = configs.currentBonusProgressData
        // True when the saved month differs from the current server month, in which case Default
        // is returned.
        val currentMonth = progressData.month != configs.bonusConfig.currentServerTimeUtc()[Calendar.MONTH]
        // Saved data is used as the start only if none of its three values is ahead of the current
        // ones; otherwise the current data is returned and the bars start and end at the same
        // value.
        val isBehind = (
            progressData.timeProgress <= currentProgressData.timeProgress
                && progressData.bonusPercentage <= currentProgressData.bonusPercentage
                && progressData.diamondsProgress <= currentProgressData.diamondsProgress)
        return when {
            currentMonth -> BonusProgressData.Default
            isBehind -> progressData
            else -> currentProgressData
        }
    }

    private fun saveCurrentProgressData(configs: StreamerBonusConfigs) {
        bonusProgressPreference.set(
            MonthlyBonusProgressData(
                month = configs.bonusConfig.currentServerTimeUtc()[Calendar.MONTH],
                bonusProgress = configs.currentBonusProgressData
            )
        )
    }

    private fun showBonusPercentage(percentage: Float) {
        lastShownBonusPercentage = percentage
        findViewById<TextView>(R.id.sns_bonus_percentage).text = percentageFormatter.format(percentage)
    }

    private fun startAnimation(
        config: SnsStreamerBonusConfig,
        currentProgressData: BonusProgressData,
        previousProgressData: BonusProgressData
    ) {
        val linearInterpolator = LinearInterpolator()

        val hourAnimationDuration = calculateDuration(currentProgressData.timeProgress - previousProgressData.timeProgress)
        val hourProgressBar = findViewById<BonusIndicator>(R.id.sns_bonus_time_indicator)
        val hourAnimator = ObjectAnimator.ofFloat(
            hourProgressBar, "progress", previousProgressData.timeProgress, currentProgressData.timeProgress
        ).apply {
            interpolator = linearInterpolator
            duration = hourAnimationDuration
        }

        val diamondAnimationDuration = calculateDuration(currentProgressData.diamondsProgress - previousProgressData.diamondsProgress)
        val diamondProgressBar = findViewById<BonusIndicator>(R.id.sns_bonus_diamond_indicator)
        val diamondAnimator = ObjectAnimator.ofFloat(
            diamondProgressBar, "progress", previousProgressData.diamondsProgress, currentProgressData.diamondsProgress
        ).apply {
            interpolator = linearInterpolator
            duration = diamondAnimationDuration
        }
        // The percentage starts at the previous value; listeners then add each newly crossed
        // milestone's percentage.
        showBonusPercentage(previousProgressData.bonusPercentage)
        diamondAnimator.addUpdateListener(
            BonusPercentageUpdateHelper(
                currentPercentages = config.diamondMilestones.map { it.percentage },
                lastProgress = previousProgressData.diamondsProgress
            )
        )
        hourAnimator.addUpdateListener(
            BonusPercentageUpdateHelper(
                currentPercentages = config.timeMilestones.map { it.percentage },
                lastProgress = previousProgressData.timeProgress
            )
        )
        // Any running set is cancelled and replaced, so a second setConfig does not leave two sets
        // driving the same bars.
        animatorSet.cancel()
        animatorSet = AnimatorSet()
        animatorSet.playTogether(diamondAnimator, hourAnimator)
        animatorSet.start()
    }

    /**
     * Duration is (3^(p^(1/p)) + 1) seconds for progress change p: p = 1 gives 4000 ms, p = 0.5
     * gives about 2316 ms, and p = 0 gives 2000 ms because 0 raised to an infinite power is 0.
     */
    private fun calculateDuration(progress: Float): Long =
        (((3.0.pow(progress.toDouble().pow((1 / progress).toDouble()))) + 1) * SECOND_IN_MILLIS).toLong()

    inner class BonusPercentageUpdateHelper(
        private val currentPercentages: List<Float>,
        lastProgress: Float
    ) : ValueAnimator.AnimatorUpdateListener {
        // Starts at the quarter already reached by the start value, so milestones below it are not
        // added again.
        var lastMilestoneIndex = getMilestoneIndex(lastProgress)

        override fun onAnimationUpdate(animation: ValueAnimator?) {
            val currentIndex = getMilestoneIndex(animation?.animatedValue as Float)
            // A negative index means the first quarter is not complete; an equal or lower index
            // was already counted.
            if (currentIndex < 0 || currentIndex <= lastMilestoneIndex) return

            showBonusPercentage(lastShownBonusPercentage + currentPercentages[currentIndex])
            lastMilestoneIndex = currentIndex
        }

        // Maps progress to the index of the last completed quarter: 0.6 gives 2.4, truncated to 2,
        // minus 1 is 1; 1.0 gives 3; anything below 0.25 gives -1.
        private fun getMilestoneIndex(progress: Float) = (progress / PROGRESS_PER_MILESTONE).toInt() - 1
    }

    companion object {
        private const val MAX_MILESTONE_COUNT = 4
        private const val PROGRESS_PER_MILESTONE = 1f / MAX_MILESTONE_COUNT
        private const val MINUTES_IN_HOUR = 60
        private const val SECOND_IN_MILLIS = 1000f
    }
}
