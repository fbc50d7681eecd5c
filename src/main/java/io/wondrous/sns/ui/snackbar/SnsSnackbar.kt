/*
 * Shows custom snackbars one at a time over an activity's content view, with an optional sub-head,
 * two buttons, an icon and a listener that gets an opaque object back. show only enqueues the
 * snackbar in SnsSnackbarManager, which keeps a queue per activity and one global showing flag.
 * The head of a queue is the snackbar on screen, and internalShow inflates it, fades it in and
 * schedules its timeout. On timeout or a button press, the listener hears why, and removeSnackBar
 * drops the snackbar, shows the next one and fades the old view out.
 */
package io.wondrous.sns.ui.snackbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import io.wondrous.sns.core.R
import io.wondrous.sns.util.SnsTheme
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

/**
 * A custom snackbar that allows for a sub-head and two buttons.
 *
 * This snackbar also allows for a listener, which can be used to get notified of when the
 * snackbar is shown and dismissed.
 */
class SnsSnackbar(
    private val message: String,
    private val durationInMilliseconds: Long = TimeUnit.SECONDS.toMillis(5),
    private val subHead: String? = null,
    private val negativeButton: String? = null,
    private val positiveButton: String? = null,
    val icon: Drawable? = null,
    private val obj: Any? = null,
    private val listener: SnsSnackbarListener? = null
) {

    /**
     * This is set only in internalShow. animateIn, animateOut and dispose read it, so calling them
     * before internalShow would throw.
     */
    private lateinit var layout: View
    /**
     * removeSnackBar does nothing while this is null, which holds before internalShow and after
     * dispose.
     */
    private var activity: Activity? = null

    fun show(activity: Activity) {
        SnsSnackbarManager.addSnackbar(activity, this)
    }

    private fun animateIn() {
        val alpha = ObjectAnimator.ofFloat(layout, "alpha", 0F, 1F)
        alpha.duration = 500
        alpha.start()
    }

    /**
     * Cancel is routed to end so the view is removed from the content frame either way. The parent
     * check skips a view that is already detached.
     */
    private fun animateOut() {
        val alpha = ObjectAnimator.ofFloat(layout, "alpha", 1F, 0F)
        alpha.duration = 500
        alpha.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator?) {
                onAnimationEnd(animation)
            }

            override fun onAnimationEnd(animation: Animator?) {
                layout.parent?.let {
                    (it as FrameLayout).removeView(layout)
                }
            }
        })
        alpha.start()
    }

    private fun dispose() {
        animateOut()
        // Clearing the pending timeout means a snackbar closed by a button does not also report
        // DISMISSED later.
        layout.removeCallbacks(removalRunnable)
        activity = null
    }

    private val removalRunnable = object : Runnable {
        override fun run() {
            listener?.onSnackbarFinished(obj, SnackbarEvent.DISMISSED)
            SnsSnackbarManager.removeSnackBar(this@SnsSnackbar)
        }
    }

    private fun internalShow(activity: Activity) {
        if (activity.isFinishing) {
            SnsSnackbarManager.removeSnackBar(this)
            return
        }
        this.activity = activity
        // The content view is cast to FrameLayout, the same type animateOut casts the parent to
        // when removing the view.
        val contentView = activity.findViewById<View>(android.R.id.content) as FrameLayout
        val inflater = LayoutInflater.from(SnsTheme.wrapWithLibraryTheme(activity))
        // attachToRoot is false, so the layout params come from contentView while the view itself
        // is added only at the end of this method.
        this.layout = inflater.inflate(R.layout.sns_snackbar_layout, contentView, false)

        val textView = layout.findViewById<TextView>(R.id.sns_snackbar_message)
        textView.text = message

        if (subHead != null) {
            val subHeadTV = layout.findViewById<TextView>(R.id.sns_snackbar_subhead)
            subHeadTV.visibility = View.VISIBLE
            subHeadTV.text = subHead
        }

        if (negativeButton != null) {
            val negativeButtonV: Button = layout.findViewById(R.id.sns_snackbar_negative_btn)
            negativeButtonV.visibility = View.VISIBLE
            negativeButtonV.text = negativeButton
            negativeButtonV.setOnClickListener{
                listener?.onSnackbarFinished(obj, SnackbarEvent.NEGATIVE_BUTTON_PRESSED)
                SnsSnackbarManager.removeSnackBar(this)
            }
        }

        if (positiveButton != null) {
            val positiveButtonV = layout.findViewById<Button>(R.id.sns_snackbar_positive_btn)
            positiveButtonV.visibility = View.VISIBLE
            positiveButtonV.text = positiveButton
            positiveButtonV.setOnClickListener{
                listener?.onSnackbarFinished(obj, SnackbarEvent.POSTIVE_BUTTON_PRESSED)
                SnsSnackbarManager.removeSnackBar(this)
            }
        }

        if (icon != null) {
            val iconV: ImageView = layout.findViewById(R.id.sns_snackbar_icon)
            iconV.visibility = View.VISIBLE
            iconV.setImageDrawable(icon)
        }

        layout.postDelayed(removalRunnable, durationInMilliseconds)
        listener?.onSnackbarShown(obj)
        contentView.addView(layout)
        animateIn()
    }

    object SnsSnackbarManager {

        /**
         * The map is keyed by activity instance. A queue's head stays in it while shown and is
         * removed only by removeSnackBar.
         */
        val queue = ConcurrentHashMap<Activity, ConcurrentLinkedQueue<SnsSnackbar>>()
        /**
         * There is one flag across all activities, so a snackbar added for a second activity waits
         * until the current one is gone.
         */
        var isShowingSnackbar = false

        private fun findQueue(activity: Activity): ConcurrentLinkedQueue<SnsSnackbar> {
            return this.queue[activity]
                ?: ConcurrentLinkedQueue()
        }

        private fun showSnackbars(activity: Activity) {
            val snackbars = findQueue(activity)
            // An empty queue or a finishing or destroyed activity clears the flag and drops the
            // activity's map entry, then another activity's queue, if any, is shown.
            if (snackbars.isEmpty() || activity.isFinishing || activity.isDestroyed) {
                isShowingSnackbar = false
                queue.remove(activity)
                // Each pass either removes a key or shows a snackbar, so this recursion stops once
                // the map is empty.
                queue.keys.firstOrNull()?.let { showSnackbars(it) }
                return
            }
            isShowingSnackbar = true
            // This uses peek, not poll, so the snackbar stays queued until removeSnackBar removes
            // it.
            val snackbar = snackbars.peek()
            snackbar.internalShow(activity)
        }

        fun addSnackbar(activity: Activity, snackbar: SnsSnackbar) {
            val snackbars = findQueue(activity)
            snackbars.add(snackbar)
            queue[activity] = snackbars

            if (!isShowingSnackbar) {
                showSnackbars(activity)
            }
        }

        fun removeSnackBar(snackbar: SnsSnackbar) {
            snackbar.activity?.let {
                queue[it]?.remove(snackbar)
                showSnackbars(it)
                // dispose runs after showSnackbars, so the next snackbar, if any, appears while
                // the old view fades out. Because dispose also clears activity, any later removal
                // of the same snackbar does nothing.
                snackbar.dispose()
            }
        }
    }
}
