/*
 * Contract for a ViewHolder that runs its own add and remove animations: pre-animate methods set
 * the start state, and animate methods receive the listener for the running animation.
 */
package sns.animation.animators.internal

import android.animation.Animator
import androidx.recyclerview.widget.RecyclerView
import sns.experimental.SnsInternal

@SnsInternal
interface AnimateViewHolder {
    fun preAnimateAddImpl(holder: RecyclerView.ViewHolder)

    fun preAnimateRemoveImpl(holder: RecyclerView.ViewHolder)

    fun animateAddImpl(holder: RecyclerView.ViewHolder, listener: Animator.AnimatorListener)

    fun animateRemoveImpl(holder: RecyclerView.ViewHolder, listener: Animator.AnimatorListener)
}
