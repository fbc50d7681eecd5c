/*
 * Item animator that fades added rows in while sliding them up from below, and fades removed rows
 * out while sliding them down by their own height. preAnimateAddImpl sets the start state from
 * mInitialYFactor and mInitialAlpha, then animateAddImpl animates to translation 0 and full
 * opacity. The with* methods mutate this instance and return it for chaining. Their values are
 * read each time a row animates, so a change applies to later animations.
 */
package sns.animation.animators

import android.view.animation.Interpolator
import androidx.recyclerview.widget.RecyclerView
import sns.experimental.SnsInternal

@SnsInternal
class SlideUpInAnimator : BaseItemAnimator {

    private var mInitialAlpha = 0f
    /**
     * Multiplies the row height: 1 starts an added row one full height below its place; 0.5 with a
     * 100 px row starts it 50 px below.
     */
    private var mInitialYFactor = 1f

    // Long.MIN_VALUE means no custom add delay was set
    private var mAddDelay = Long.MIN_VALUE

    constructor(interpolator: Interpolator) {
        this.interpolator = interpolator
    }

    constructor() : super()

    /**
     * Returns the fixed delay from withAddDelay for every row, otherwise the base class's per-row
     * delay.
     */
    override fun getAddDelay(holder: RecyclerView.ViewHolder) = when (mAddDelay) {
        Long.MIN_VALUE -> super.getAddDelay(holder)
        else -> mAddDelay
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        holder.itemView.animate().apply {
            translationY(0f)
            alpha(1f)
            setDuration(addDuration)
            // Applies this item animator's interpolator
            setInterpolator(this@SlideUpInAnimator.interpolator)
            setListener(DefaultAddAnimatorListener(holder))
            setStartDelay(getAddDelay(holder))
            start()
        }
    }

    override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
        holder.itemView.translationY = mInitialYFactor * holder.itemView.height
        holder.itemView.alpha = mInitialAlpha
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        holder.itemView.animate().apply {
            translationY(holder.itemView.height.toFloat())
            alpha(0f)
            setDuration(removeDuration)
            // Applies this item animator's interpolator
            setInterpolator(this@SlideUpInAnimator.interpolator)
            setListener(DefaultRemoveAnimatorListener(holder))
            setStartDelay(getRemoveDelay(holder))
            start()
        }
    }

    fun withInitialYFactor(factor: Float): SlideUpInAnimator {
        mInitialYFactor = factor
        return this
    }

    fun withInitialAlpha(alpha: Float): SlideUpInAnimator {
        mInitialAlpha = alpha
        return this
    }

    /**
     * An Int widened to Long can never equal Long.MIN_VALUE, so any value passed here overrides
     * the default delay.
     */
    fun withAddDelay(addDelay: Int): SlideUpInAnimator {
        mAddDelay = addDelay.toLong()
        return this
    }

    fun withAddDuration(duration: Long): SlideUpInAnimator {
        super.setAddDuration(duration)
        return this
    }

    fun withMoveDuration(duration: Long): SlideUpInAnimator {
        super.setMoveDuration(duration)
        return this
    }
}
