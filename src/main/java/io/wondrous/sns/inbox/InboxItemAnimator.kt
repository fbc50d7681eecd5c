/*
 * Animates inbox list changes: a move swings the row slightly backwards and then settles, and a
 * removal either tumbles away for a delete or shrinks and flies off the bottom for a reply. Each
 * animation adds its holder to moveViewHolder or removalViewHolders and dispatches the starting
 * event when it begins. On its last end it removes the holder and calls dispatchFinishedWhenDone.
 */
package io.wondrous.sns.inbox

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.ui.adapters.SnsItemAnimator

class InboxItemAnimator : SnsItemAnimator() {

    /**
     * One-shot switch read by animateRemoveImpl; it is cleared after a single reply removal, so
     * later removals fall back to the delete animation.
     */
    var animateForReply = false

    override fun animateMoveImpl(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int) {
        val view = holder.itemView
        val deltaX = toX - fromX
        val deltaY = toY - fromY
        val animation = view.animate()
        var translationXDelta = 0f
        var translationYDelta = 0f
        var rotation = 0f

        // A leftward move nudges the view 45 px right of its current translation and a rightward
        // one 45 px left; rotation is added only for diagonal moves, e.g. fromX 100 to toX 0 with
        // a change in Y gives +45 and 5 degrees.
        if (deltaX < 0) {
            translationXDelta = view.translationX + 45
            if (deltaY != 0) {
                rotation = 5f
            }
        } else if (deltaX > 0) {
            translationXDelta = view.translationX - 45
            if (deltaY != 0) {
                rotation = -5f
            }
        }

        if (deltaY < 0) {
            translationYDelta = view.translationY + 45
        } else if (deltaY > 0) {
            translationYDelta = view.translationY - 45
        }

        moveViewHolder.add(holder)
        animation.rotation(rotation)
            .translationY(translationYDelta)
            .translationX(translationXDelta)
            .setDuration(moveDuration / 2)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: Animator) {
                    dispatchMoveStarting(holder)
                }

                // Cancellation snaps the view back to rest on the axes that moved, and always
                // clears rotation.
                override fun onAnimationCancel(animator: Animator) {
                    if (deltaX != 0) {
                        view.translationX = 0f
                    }
                    if (deltaY != 0) {
                        view.translationY = 0f
                    }
                    view.rotation = 0f
                }

                override fun onAnimationEnd(animator: Animator) {
                    animation.translationX(0f)
                        .translationY(0f)
                        .rotation(0f)
                        .setDuration(moveDuration / 2)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animator: Animator) {
                                // view.animate() returns the same animator for a view, so the
                                // listener is cleared to keep these callbacks from firing on later
                                // animations.
                                animation.setListener(null)
                                dispatchMoveFinished(holder)
                                moveViewHolder.remove(holder)
                                dispatchFinishedWhenDone()
                            }
                        }).start()
                }
            })
            .start()
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        if (animateForReply) {
            animateRemovalForReply(holder)
            animateForReply = false
        } else {
            animateRemovalForDelete(holder)
        }
    }

    private fun animateRemovalForDelete(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        removalViewHolders.add(holder)

        // Phase one moves to a fixed 50 px offset and 5 degrees; phase two throws the view up and
        // left by its own size while fading out, e.g. a 300 by 100 view ends at -300, -100.
        animation.setDuration(removeDuration / 2)
            .translationX(50f)
            .translationY(50f)
            .rotation(5f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: Animator) {
                    dispatchRemoveStarting(holder)
                }

                override fun onAnimationEnd(animator: Animator) {
                    animation.setDuration(removeDuration / 2)
                        .translationX((view.width * -1).toFloat())
                        .translationY((view.height * -1).toFloat())
                        .rotation(-45f)
                        .alpha(0f)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animator: Animator) {
                                animation.setListener(null)
                                // Properties are restored before finishing because a RecyclerView
                                // can rebind and show this view again.
                                view.alpha = 1f
                                view.translationX = 0f
                                view.translationY = 0f
                                view.rotation = 0f
                                dispatchRemoveFinished(holder)
                                removalViewHolders.remove(holder)
                                dispatchFinishedWhenDone()
                            }
                        }).start()
                }
            }).start()
    }

    private fun animateRemovalForReply(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val location = IntArray(2).apply {
            view.getLocationOnScreen(this)
        }

        val context = view.context
        val displayMetrics = context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        val xLocation = location[0]
        // A view starting in the left half flies right by half the screen width, otherwise left:
        // on a 1080 px screen, x 200 gives 540 and x 700 gives -540.
        val xPos = if (xLocation < screenWidth / 2) {
            (screenWidth / 2).toFloat()
        } else {
            (screenWidth / 2 * -1).toFloat()
        }

        val animation = view.animate()
        removalViewHolders.add(holder)

        // The duration is fixed at 1000 ms rather than removeDuration. The downward shift of
        // screen height plus view height carries the view below the screen from any on-screen
        // start position.
        animation.setDuration(1000)
            .scaleX(.5f)
            .scaleY(.5f)
            .translationY((view.height + screenHeight).toFloat())
            .translationX(xPos)
            .alpha(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: Animator) {
                    dispatchRemoveStarting(holder)
                }

                override fun onAnimationEnd(animator: Animator) {
                    animation.setListener(null)
                    view.alpha = 1f
                    view.translationX = 0f
                    view.translationY = 0f
                    view.rotation = 0f
                    view.scaleX = 1f
                    view.scaleY = 1f
                    dispatchRemoveFinished(holder)
                    removalViewHolders.remove(holder)
                    dispatchFinishedWhenDone()
                }
            }).start()
    }
}
