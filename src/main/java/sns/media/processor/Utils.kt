/*
 * Computes how far an image must shrink to fit a megapixel limit, then splits that factor into a
 * power-of-two part and a fractional remainder.
 */
package sns.media.processor

import kotlin.math.floor
import kotlin.math.sqrt

private const val pixelsInMpx = 1_000_000

internal fun calculateScaleFactorBasedOnRequiredMpx(
    width: Int,
    height: Int,
    mpxConstraint: Float,
): Float {
    return sqrt(width * height / (mpxConstraint * pixelsInMpx))
}

/**
 * For example, 5.0 gives 4 and 1.25, and a factor below 1 keeps an integer part of 1.
 */
internal fun calculateScalingFactors(scaleFactor: Float): Pair<Int, Float> {
    val intFactor: Int = inferLargestPowerOfTwo(scaleFactor).let { if (it == 0) 1 else it }
    val floatFactor: Float = scaleFactor / intFactor

    return intFactor to floatFactor
}

/**
 * The result is capped at 32 and is 0 when base is below 1.
 */
internal fun inferLargestPowerOfTwo(base: Float): Int {
    val floorBase = floor(base).toInt()
    return (0..5)
        .map { n -> (1 shl n).toInt() }
        .takeWhile { it <= floorBase }
        .maxOrNull() ?: 0
}
