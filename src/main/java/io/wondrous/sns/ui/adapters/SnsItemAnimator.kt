/*
 * Animates a RecyclerView's item changes in two phases. During a layout pass the animateRemove,
 * animateAdd, animateMove and animateChange calls only set each view's starting state and queue an
 * entry. runPendingAnimations then starts the queued work, posting later phases on a view with
 * delays. Batches that are posted but not yet started sit in movesList, changesList and
 * additionsList, and animations that are running sit in the four holder lists. isRunning checks
 * all of these lists, so every animation end calls dispatchFinishedWhenDone, and the RecyclerView
 * hears "finished" only when all of them are empty. endAnimation and endAnimations jump items to
 * their final state and report them as finished.
 */
package io.wondrous.sns.ui.adapters

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Item animator that fades removed and added items, slides moved items and cross-fades changed
 * ones. Removals run first, then moves and changes, then additions. Subclasses replace a move or a
 * removal through [animateMoveImpl] and [animateRemoveImpl]; they track the holders they animate
 * in [moveViewHolder] and [removalViewHolders] and call [dispatchFinishedWhenDone] when one ends.
 */
open class SnsItemAnimator : SimpleItemAnimator() {

    /**
     * A queued slide in layout pixels; fromX and fromY already include any translation the view
     * had when the move was queued.
     */
    private class MoveInfo(
        val holder: RecyclerView.ViewHolder,
        val fromX: Int,
        val fromY: Int,
        val toX: Int,
        val toY: Int
    )

    /**
     * The holders are var because endChangeAnimationIfNecessary sets each side to null once that
     * side is ended; an entry with both sides null is finished.
     */
    private class ChangeInfo(
        var oldHolder: RecyclerView.ViewHolder?,
        var newHolder: RecyclerView.ViewHolder?,
        val fromX: Int,
        val fromY: Int,
        val toX: Int,
        val toY: Int
    )

    /**
     * Filled by the animate* calls during a layout pass and emptied by runPendingAnimations or
     * endAnimations.
     */
    private val pendingRemovals = ArrayList<RecyclerView.ViewHolder>()
    private val pendingAdditions = ArrayList<RecyclerView.ViewHolder>()
    private val pendingMoves = ArrayList<MoveInfo>()
    private val pendingChanges = ArrayList<ChangeInfo>()

    /**
     * Batches whose start has been posted but has not run yet; each Runnable removes its own batch
     * when it runs, and endAnimation or endAnimations can empty a batch before that.
     */
    private val additionsList = ArrayList<ArrayList<RecyclerView.ViewHolder>>()
    private val movesList = ArrayList<ArrayList<MoveInfo>>()
    private val changesList = ArrayList<ArrayList<ChangeInfo>>()

    /**
     * Holders whose fade-in or change animation is running; each holder is added just before start
     * and removed in its onAnimationEnd.
     */
    private val addViewHolders = ArrayList<RecyclerView.ViewHolder>()
    private val changeViewHolders = ArrayList<RecyclerView.ViewHolder>()

    /** Holders whose move animation is running. */
    protected val moveViewHolder = ArrayList<RecyclerView.ViewHolder>()

    /** Holders whose removal animation is running. */
    protected val removalViewHolders = ArrayList<RecyclerView.ViewHolder>()

    override fun runPendingAnimations() {
        val removalsPending = pendingRemovals.isNotEmpty()
        val movesPending = pendingMoves.isNotEmpty()
        val changesPending = pendingChanges.isNotEmpty()
        val additionsPending = pendingAdditions.isNotEmpty()
        /**
         * With nothing queued there is nothing to start, and no delays to work out.
         */
        if (!removalsPending && !movesPending && !additionsPending && !changesPending) {
            return
        }
        /**
         * Removals start at once; every later phase is timed from this moment.
         */
        for (holder in pendingRemovals) {
            animateRemoveImpl(holder)
        }
        pendingRemovals.clear()

        if (movesPending) {
            // Works on a copy, so animate* calls made while the delay runs fill fresh pending
            // lists instead of this batch.
            val moves = ArrayList(pendingMoves)
            movesList.add(moves)
            pendingMoves.clear()
            val mover = Runnable {
                for (move in moves) {
                    animateMoveImpl(move.holder, move.fromX, move.fromY, move.toX, move.toY)
                }
                moves.clear()
                movesList.remove(moves)
            }
            // The moves wait removeDuration so items slide into the room the removed items have
            // freed; the Runnable is posted on the first move's view.
            if (removalsPending) {
                moves[0].holder.itemView.postOnAnimationDelayed(mover, removeDuration)
            } else {
                mover.run()
            }
        }

        if (changesPending) {
            val changes = ArrayList(pendingChanges)
            changesList.add(changes)
            pendingChanges.clear()
            val changer = Runnable {
                for (change in changes) {
                    animateChangeImpl(change)
                }
                changes.clear()
                changesList.remove(changes)
            }
            if (removalsPending) {
                // Changes are held back by removals in the same way, posted on the first change's
                // old view.
                changes[0].oldHolder!!.itemView.postOnAnimationDelayed(changer, removeDuration)
            } else {
                changer.run()
            }
        }

        if (additionsPending) {
            val additions = ArrayList(pendingAdditions)
            additionsList.add(additions)
            pendingAdditions.clear()
            val adder = Runnable {
                for (holder in additions) {
                    animateAddImpl(holder)
                }
                additions.clear()
                additionsList.remove(additions)
            }
            // Additions wait for the removals and then for the longer of the moves and changes;
            // for example, with durations of 120, 250 and 200 and all three phases pending, the
            // delay is 120 + max(250, 200) = 370 ms.
            if (removalsPending || movesPending || changesPending) {
                val removeTime = if (removalsPending) removeDuration else 0L
                val moveTime = if (movesPending) moveDuration else 0L
                val changeTime = if (changesPending) changeDuration else 0L
                additions[0].itemView.postOnAnimationDelayed(adder, removeTime + maxOf(moveTime, changeTime))
            } else {
                adder.run()
            }
        }
    }

    /**
     * The previous animation is ended first, so the view starts from its final state; returning
     * true asks the RecyclerView to call runPendingAnimations.
     */
    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        resetAnimation(holder)
        pendingRemovals.add(holder)
        return true
    }

    /**
     * Fades the item out over removeDuration.
     */
    protected open fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        // The holder goes into removalViewHolders before start, so isRunning stays true for the
        // whole fade.
        val view = holder.itemView
        val animation = view.animate()
        removalViewHolders.add(holder)
        animation.setDuration(removeDuration).alpha(0f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animator: Animator) {
                dispatchRemoveStarting(holder)
            }

            override fun onAnimationEnd(animator: Animator) {
                animation.setListener(null)
                // The holder's view gets recycled, so full alpha is put back; otherwise a reused
                // row would show up invisible.
                view.alpha = 1f
                dispatchRemoveFinished(holder)
                removalViewHolders.remove(holder)
                dispatchFinishedWhenDone()
            }
        }).start()
    }

    /**
     * Alpha 0 keeps the new item hidden until its delayed fade-in begins.
     */
    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        resetAnimation(holder)
        holder.itemView.alpha = 0f
        pendingAdditions.add(holder)
        return true
    }

    private fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        addViewHolders.add(holder)
        animation.alpha(1f).setDuration(addDuration).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animator: Animator) {
                dispatchAddStarting(holder)
            }

            // A cancelled fade still leaves the item fully shown; the end listener then reports
            // the finish.
            override fun onAnimationCancel(animator: Animator) {
                view.alpha = 1f
            }

            override fun onAnimationEnd(animator: Animator) {
                animation.setListener(null)
                dispatchAddFinished(holder)
                addViewHolders.remove(holder)
                dispatchFinishedWhenDone()
            }
        }).start()
    }

    /**
     * startX and startY add the current translation, so an item caught mid-slide moves on from
     * where it is drawn. Example: layout x goes from 100 to 200 with translationX 30; then startX
     * = 130, deltaX = 70, and translationX is set to -70, so the item first shows at 130. The
     * translation is read before resetAnimation, because ending the old animation sets it to zero.
     * Returning false means there is nothing to run.
     */
    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        val view = holder.itemView
        val startX = fromX + view.translationX.toInt()
        val startY = fromY + view.translationY.toInt()
        resetAnimation(holder)
        val deltaX = toX - startX
        val deltaY = toY - startY
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder)
            return false
        }
        // The view is put back where it was, then slides to its new place.
        if (deltaX != 0) {
            view.translationX = -deltaX.toFloat()
        }
        if (deltaY != 0) {
            view.translationY = -deltaY.toFloat()
        }
        pendingMoves.add(MoveInfo(holder, startX, startY, toX, toY))
        return true
    }

    /**
     * Slides the item from its old place to its new one over moveDuration.
     */
    protected open fun animateMoveImpl(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int) {
        val view = holder.itemView
        val deltaX = toX - fromX
        val deltaY = toY - fromY
        // Only the axes that moved are animated back to zero translation.
        if (deltaX != 0) {
            view.animate().translationX(0f)
        }
        if (deltaY != 0) {
            view.animate().translationY(0f)
        }
        val animation = view.animate()
        moveViewHolder.add(holder)
        animation.setDuration(moveDuration).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animator: Animator) {
                dispatchMoveStarting(holder)
            }

            // On cancel the item jumps to its final place.
            override fun onAnimationCancel(animator: Animator) {
                if (deltaX != 0) {
                    view.translationX = 0f
                }
                if (deltaY != 0) {
                    view.translationY = 0f
                }
            }

            override fun onAnimationEnd(animator: Animator) {
                animation.setListener(null)
                dispatchMoveFinished(holder)
                moveViewHolder.remove(holder)
                dispatchFinishedWhenDone()
            }
        }).start()
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder?,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        // The same holder means its content was rebound in place, so at most a slide is left to
        // animate.
        if (oldHolder === newHolder) {
            // Same holder: only its place may have changed.
            return animateMove(oldHolder, fromX, fromY, toX, toY)
        }
        val oldView = oldHolder.itemView
        // The old view's shown translation and alpha are saved before resetAnimation, which resets
        // them, and are put back afterwards, so the cross-fade starts from what is on screen.
        val prevTranslationX = oldView.translationX
        val prevTranslationY = oldView.translationY
        val prevAlpha = oldView.alpha
        resetAnimation(oldHolder)
        // Example: fromX 0, toX 50 and translationX 10 give deltaX 40; the new view is placed at
        // translationX -40, so it first lies where the old view is shown.
        val deltaX = (toX - fromX - prevTranslationX).toInt()
        val deltaY = (toY - fromY - prevTranslationY).toInt()
        oldView.translationX = prevTranslationX
        oldView.translationY = prevTranslationY
        oldView.alpha = prevAlpha
        if (newHolder != null) {
            resetAnimation(newHolder)
            newHolder.itemView.translationX = -deltaX.toFloat()
            newHolder.itemView.translationY = -deltaY.toFloat()
            newHolder.itemView.alpha = 0f
        }
        pendingChanges.add(ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY))
        return true
    }

    /**
     * The old view slides by the layout distance while fading out, and the new view slides to zero
     * translation while fading in; both take changeDuration. A side that has been nulled by
     * endAnimation is skipped.
     */
    private fun animateChangeImpl(changeInfo: ChangeInfo) {
        val holder = changeInfo.oldHolder
        val view = holder?.itemView
        val newHolder = changeInfo.newHolder
        val newView = newHolder?.itemView
        if (view != null) {
            val oldViewAnim = view.animate().setDuration(changeDuration)
            changeViewHolders.add(holder)
            // Both animations register their holder in changeViewHolders before they start; the
            // boolean passed to the dispatch calls marks the old item as true.
            oldViewAnim.translationX((changeInfo.toX - changeInfo.fromX).toFloat())
            oldViewAnim.translationY((changeInfo.toY - changeInfo.fromY).toFloat())
            oldViewAnim.alpha(0f).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: Animator) {
                    dispatchChangeStarting(holder, true)
                }

                override fun onAnimationEnd(animator: Animator) {
                    oldViewAnim.setListener(null)
                    // Alpha and translation are put back so the recycled view is reused in a plain
                    // state.
                    view.alpha = 1f
                    view.translationX = 0f
                    view.translationY = 0f
                    dispatchChangeFinished(holder, true)
                    changeViewHolders.remove(holder)
                    dispatchFinishedWhenDone()
                }
            }).start()
        }
        if (newView != null) {
            val newViewAnimation = newView.animate()
            changeViewHolders.add(newHolder)
            newViewAnimation.translationX(0f).translationY(0f).setDuration(changeDuration)
                .alpha(1f).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animator: Animator) {
                        dispatchChangeStarting(newHolder, false)
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        newViewAnimation.setListener(null)
                        newView.alpha = 1f
                        newView.translationX = 0f
                        newView.translationY = 0f
                        dispatchChangeFinished(newHolder, false)
                        changeViewHolders.remove(newHolder)
                        dispatchFinishedWhenDone()
                    }
                }).start()
        }
    }

    /**
     * Walks backward so that removing entries skips none; an entry is dropped only when both of
     * its sides have been ended.
     */
    private fun endChangeAnimation(infoList: MutableList<ChangeInfo>, item: RecyclerView.ViewHolder) {
        for (i in infoList.indices.reversed()) {
            val changeInfo = infoList[i]
            if (endChangeAnimationIfNecessary(changeInfo, item)) {
                if (changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                    infoList.remove(changeInfo)
                }
            }
        }
    }

    private fun endChangeAnimationIfNecessary(changeInfo: ChangeInfo) {
        changeInfo.oldHolder?.let { endChangeAnimationIfNecessary(changeInfo, it) }
        changeInfo.newHolder?.let { endChangeAnimationIfNecessary(changeInfo, it) }
    }

    /**
     * Returns false when the item is neither side of the entry. Otherwise it clears that side,
     * snaps the view to its final state and reports the finish with the matching old or new flag.
     */
    private fun endChangeAnimationIfNecessary(changeInfo: ChangeInfo, item: RecyclerView.ViewHolder): Boolean {
        val oldItem: Boolean
        when {
            changeInfo.newHolder === item -> {
                changeInfo.newHolder = null
                oldItem = false
            }
            changeInfo.oldHolder === item -> {
                changeInfo.oldHolder = null
                oldItem = true
            }
            else -> return false
        }
        item.itemView.alpha = 1f
        item.itemView.translationX = 0f
        item.itemView.translationY = 0f
        dispatchChangeFinished(item, oldItem)
        return true
    }

    /**
     * Called by the RecyclerView for one item and, through resetAnimation, before each new
     * animation of that item. It ends the running animation, then the queued work, then the posted
     * batches. Each Runnable loops over the same list object as its batch, so an item removed here
     * is not animated when the batch runs.
     */
    override fun endAnimation(item: RecyclerView.ViewHolder) {
        val view = item.itemView
        // Cancelling the running animation calls its listener, which tidies up after it.
        view.animate().cancel()
        for (i in pendingMoves.indices.reversed()) {
            if (pendingMoves[i].holder === item) {
                view.translationY = 0f
                view.translationX = 0f
                dispatchMoveFinished(item)
                pendingMoves.removeAt(i)
            }
        }
        endChangeAnimation(pendingChanges, item)
        if (pendingRemovals.remove(item)) {
            view.alpha = 1f
            dispatchRemoveFinished(item)
        }
        if (pendingAdditions.remove(item)) {
            view.alpha = 1f
            dispatchAddFinished(item)
        }

        for (i in changesList.indices.reversed()) {
            val changes = changesList[i]
            endChangeAnimation(changes, item)
            if (changes.isEmpty()) {
                changesList.removeAt(i)
            }
        }
        // Each batch is searched backward; after a match the search moves on to the next batch.
        for (i in movesList.indices.reversed()) {
            val moves = movesList[i]
            for (j in moves.indices.reversed()) {
                if (moves[j].holder === item) {
                    view.translationY = 0f
                    view.translationX = 0f
                    dispatchMoveFinished(item)
                    moves.removeAt(j)
                    if (moves.isEmpty()) {
                        movesList.removeAt(i)
                    }
                    break
                }
            }
        }
        for (i in additionsList.indices.reversed()) {
            val additions = additionsList[i]
            if (additions.remove(item)) {
                view.alpha = 1f
                dispatchAddFinished(item)
                if (additions.isEmpty()) {
                    additionsList.removeAt(i)
                }
            }
        }
        // Ending this item may have emptied every list, so the finish is reported here.
        dispatchFinishedWhenDone()
    }

    private fun resetAnimation(holder: RecyclerView.ViewHolder) {
        // The default interpolator is put back so one set by an earlier animation does not carry
        // over.
        holder.itemView.animate().interpolator = defaultInterpolator
        endAnimation(holder)
    }

    /**
     * Counts queued, posted and running work alike, so "finished" is not reported while a delayed
     * batch still waits.
     */
    override fun isRunning(): Boolean {
        return pendingAdditions.isNotEmpty() ||
            pendingChanges.isNotEmpty() ||
            pendingMoves.isNotEmpty() ||
            pendingRemovals.isNotEmpty() ||
            moveViewHolder.isNotEmpty() ||
            removalViewHolders.isNotEmpty() ||
            addViewHolders.isNotEmpty() ||
            changeViewHolders.isNotEmpty() ||
            movesList.isNotEmpty() ||
            additionsList.isNotEmpty() ||
            changesList.isNotEmpty()
    }

    /**
     * Tells the RecyclerView that all animations are done once nothing is pending or running.
     */
    protected fun dispatchFinishedWhenDone() {
        if (!isRunning) {
            dispatchAnimationsFinished()
        }
    }

    override fun endAnimations() {
        // Queued moves have already shifted their views by a translation; zeroing it puts each
        // item in its final place.
        for (i in pendingMoves.indices.reversed()) {
            val item = pendingMoves[i]
            val view = item.holder.itemView
            view.translationY = 0f
            view.translationX = 0f
            dispatchMoveFinished(item.holder)
            pendingMoves.removeAt(i)
        }
        // Queued removals have not changed their views yet, so only their finish is reported.
        for (i in pendingRemovals.indices.reversed()) {
            dispatchRemoveFinished(pendingRemovals[i])
            pendingRemovals.removeAt(i)
        }
        // Queued additions were hidden at alpha 0 and are shown again.
        for (i in pendingAdditions.indices.reversed()) {
            val item = pendingAdditions[i]
            item.itemView.alpha = 1f
            dispatchAddFinished(item)
            pendingAdditions.removeAt(i)
        }
        for (i in pendingChanges.indices.reversed()) {
            endChangeAnimationIfNecessary(pendingChanges[i])
        }
        pendingChanges.clear()
        // If nothing is posted or running, the method is done.
        if (!isRunning) {
            return
        }

        // Posted batches are ended item by item, the same way as the queued ones.
        for (i in movesList.indices.reversed()) {
            val moves = movesList[i]
            for (j in moves.indices.reversed()) {
                val moveInfo = moves[j]
                val view = moveInfo.holder.itemView
                view.translationY = 0f
                view.translationX = 0f
                dispatchMoveFinished(moveInfo.holder)
                moves.removeAt(j)
                if (moves.isEmpty()) {
                    movesList.remove(moves)
                }
            }
        }
        for (i in additionsList.indices.reversed()) {
            val additions = additionsList[i]
            for (j in additions.indices.reversed()) {
                val item = additions[j]
                item.itemView.alpha = 1f
                dispatchAddFinished(item)
                additions.removeAt(j)
                if (additions.isEmpty()) {
                    additionsList.remove(additions)
                }
            }
        }
        for (i in changesList.indices.reversed()) {
            val changes = changesList[i]
            for (j in changes.indices.reversed()) {
                endChangeAnimationIfNecessary(changes[j])
                if (changes.isEmpty()) {
                    changesList.remove(changes)
                }
            }
        }

        // Cancelling the running animations calls their end listeners, which report each finish
        // and remove the holders from these lists.
        cancelAll(removalViewHolders)
        cancelAll(moveViewHolder)
        cancelAll(addViewHolders)
        cancelAll(changeViewHolders)

        dispatchAnimationsFinished()
    }

    /**
     * Walks backward because each cancel's end listener removes that holder from the list being
     * walked.
     */
    private fun cancelAll(viewHolders: List<RecyclerView.ViewHolder>) {
        for (i in viewHolders.indices.reversed()) {
            viewHolders[i].itemView.animate().cancel()
        }
    }

    /**
     * A holder with a change payload is updated in place, so no cross-fade copy is needed.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>): Boolean {
        // A non-empty payload lets the same holder be reused, and animateChange then turns the
        // change into a move, or into nothing if the item stayed in place.
        return payloads.isNotEmpty() || super.canReuseUpdatedViewHolder(viewHolder, payloads)
    }

    private companion object {
        /**
         * Built once from a fresh ValueAnimator and shared by all instances; resetAnimation puts
         * it on each view's animator.
         */
        val defaultInterpolator: TimeInterpolator by lazy { ValueAnimator().interpolator }
    }
}
