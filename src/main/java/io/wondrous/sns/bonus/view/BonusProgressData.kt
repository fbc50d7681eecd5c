package io.wondrous.sns.bonus.view

/**
 * Progress of the monthly streamer bonus: diamonds and streamed time as progress values, and the bonus percentage reached.
 */
open class BonusProgressData(
    val diamondsProgress: Float,
    val timeProgress: Float,
    val bonusPercentage: Float
) {
    companion object {
        /** No progress yet. */
        @JvmField
        val Default = BonusProgressData(0f, 0f, 0f)
    }
}
