/*
 * Item animator that slides added RecyclerView rows in from the left and slides removed rows out
 * to the left. preAnimateAddImpl first parks an added row one root-view width to the left, then
 * animateAddImpl animates translationX back to 0. Removal animates translationX to the negative
 * root width. Both paths use the animator's own duration, per-row delay and interpolator, and the
 * base class's default listeners.
 */
package sns.animation.animators

import android.view.animation.Interpolator
import androidx.recyclerview.widget.RecyclerView
import jp.wasabeef.recyclerview.animators.BaseItemAnimator
import sns.experimental.SnsInternal

@SnsInternal
open class SlideInLeftAnimator : BaseItemAnimator {

    constructor(interpolator: Interpolator) {
        this.interpolator = interpolator
    }

    constructor() : super()

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        holder.itemView.animate().apply {
            translationX(0f)
            setDuration(addDuration)
            // Applies this item animator's interpolator
            setInterpolator(this@SlideInLeftAnimator.interpolator)
            setListener(DefaultAddAnimatorListener(holder))
            setStartDelay(getAddDelay(holder))
            start()
        }
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        holder.itemView.animate().apply {
            // Root-view width rather than item width, so narrow rows travel the same distance as
            // full-width ones.
            translationX(-holder.itemView.rootView.width.toFloat())
            setDuration(removeDuration)
            // Applies this item animator's interpolator
            setInterpolator(this@SlideInLeftAnimator.interpolator)
            setListener(DefaultRemoveAnimatorListener(holder))
            setStartDelay(getRemoveDelay(holder))
            start()
        }
    }

    override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
        holder.itemView.translationX = -holder.itemView.rootView.width.toFloat()
    }
}
