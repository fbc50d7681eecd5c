package io.wondrous.sns.battles.attack

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.model.gifts.BattlesAttack
import io.wondrous.sns.data.model.gifts.BattlesHeal

/**
 * The splatters that attack gifts leave over a battler's video: each attack shows its segments
 * (those no heal has washed off yet), one image of the attack per segment, and a heal takes the
 * newest segments off again.
 */
class SnsSplattersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var imageLoader: ImageLoader

    /** The segments shown, oldest first. */
    private val segments = ArrayList<View>()

    /** The segments of attacks still to appear. */
    private val pendingSegments = ArrayList<Runnable>()

    /**
     * Shows these attacks at once, in place of whatever was shown.
     */
    fun setAttacks(attacks: List<BattlesAttack>) {
        clear()
        attacks.forEach { attack -> repeat(visibleSegments(attack)) { addSegment(attack, it) } }
    }

    /**
     * Shows the attack's segments one after the other, the first at once and each next one
     * [delayMs] later.
     */
    fun addAttackWithDelay(attack: BattlesAttack, delayMs: Long) {
        repeat(visibleSegments(attack)) { index ->
            val segment = object : Runnable {
                override fun run() {
                    pendingSegments.remove(this)
                    addSegment(attack, index)
                }
            }
            pendingSegments.add(segment)
            postDelayed(segment, delayMs * index)
        }
    }

    fun heal(heal: BattlesHeal) {
        var remaining = heal.segmentsAmount
        while (remaining > 0 && pendingSegments.isNotEmpty()) {
            removeCallbacks(pendingSegments.removeAt(pendingSegments.size - 1))
            remaining--
        }
        repeat(minOf(remaining, segments.size)) {
            removeView(segments.removeAt(segments.size - 1))
        }
    }

    fun clear() {
        pendingSegments.forEach { removeCallbacks(it) }
        pendingSegments.clear()
        segments.clear()
        removeAllViews()
    }

    private fun visibleSegments(attack: BattlesAttack) =
        (attack.segmentsAmount - attack.appliedHealsAmount).coerceAtLeast(0)

    /**
     * The attack's images are used in turn, one per segment.
     */
    private fun addSegment(attack: BattlesAttack, index: Int) {
        if (attack.imagePaths.isEmpty()) return
        val image = ImageView(context)
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        segments.add(image)
        imageLoader.loadImage(attack.imagePaths[index % attack.imagePaths.size], image)
    }
}
