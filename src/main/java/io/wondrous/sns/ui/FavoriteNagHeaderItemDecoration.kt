/*
 * Draws a single inflated card as a decoration. getItemOffsets opens a gap above each header row,
 * and onDraw binds, measures and paints the card into that gap. The card is only a drawing and
 * gets no touches of its own, so init adds an item touch listener that feeds a gesture detector.
 * The detector hit-tests the bounds where the card was last drawn. removeOnItemTouchListener
 * undoes what init registered.
 */
package io.wondrous.sns.ui

import android.graphics.Canvas
import android.graphics.Rect
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import sns.core.R

/**
 * Draws the favorites push notifications nag card above the rows the callback calls headers. A
 * tap on the card reports a click; a tap on its close button, when shown, reports a dismissal.
 */
class FavoriteNagHeaderItemDecoration(
    private val nagCardCallback: NagCardCallback,
    private val recyclerView: RecyclerView,
    isCloseButtonEnabled: Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * The list is passed as parent only for layout params, and the view is not attached to it.
     * bindHeader must therefore measure and lay it out by hand.
     */
    private val headerView: View = LayoutInflater.from(recyclerView.context)
        .inflate(R.layout.sns_favorite_nag_header, recyclerView, false)

    private val titleView: TextView = headerView.findViewById(R.id.sns_favorite_nag_header_title)
    private val messageView: TextView = headerView.findViewById(R.id.sns_favorite_nag_header_message)
    private val closeView: View = headerView.findViewById(R.id.sns_favorite_nag_header_close)

    /** Where the card was last drawn, in the list's coordinates; empty while it is not shown. */
    private val headerBounds = Rect()

    private val gestureDetector = GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val x = e.x.toInt()
            val y = e.y.toInt()
            // headerBounds keeps only the last header drawn in onDraw, so with several header rows
            // on screen only that one answers taps.
            if (!headerBounds.contains(x, y)) return false
            // The close button's hit rect is relative to the card, so the tap is first shifted by
            // the card's corner. For example, a card at (16, 280) and a tap at (300, 310) checks
            // (284, 30).
            if (closeView.visibility == View.VISIBLE && isOnClose(x - headerBounds.left, y - headerBounds.top)) {
                nagCardCallback.onDismissed()
            } else {
                nagCardCallback.onViewClicked()
            }
            return true
        }
    })

    private val touchListener = object : RecyclerView.SimpleOnItemTouchListener() {
        // Returning true for a tap on the card lets the list take the gesture, so the row under
        // the card does not also get it.
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean =
            gestureDetector.onTouchEvent(e)
    }

    init {
        closeView.visibility = if (isCloseButtonEnabled) View.VISIBLE else View.GONE
        recyclerView.addOnItemTouchListener(touchListener)
    }

    fun removeOnItemTouchListener() {
        recyclerView.removeOnItemTouchListener(touchListener)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && nagCardCallback.isHeader(position)) {
            bindHeader(position, parent)
            // The gap is the card's height at the current list width, so bindHeader has to measure
            // it first.
            outRect.top = headerView.measuredHeight
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Cleared each frame so that taps are ignored once no header row is drawn.
        headerBounds.setEmpty()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || !nagCardCallback.isHeader(position)) continue
            bindHeader(position, parent)
            // The card ends at the row's top, inside the gap. A row at top 400 with a 120 px card
            // gives bounds from 280 to 400.
            val top = child.top - headerView.measuredHeight
            headerBounds.set(parent.paddingLeft, top, parent.paddingLeft + headerView.measuredWidth, child.top)
            c.save()
            c.translate(headerBounds.left.toFloat(), top.toFloat())
            headerView.draw(c)
            c.restore()
        }
    }

    private fun bindHeader(position: Int, parent: RecyclerView) {
        titleView.text = nagCardCallback.getSectionHeader(position)
        messageView.text = nagCardCallback.getSectionMessage()
        // The width leaves out horizontal padding, matching the paddingLeft where onDraw places
        // the card. The height is unspecified, so the card takes what its text needs.
        val width = parent.width - parent.paddingLeft - parent.paddingRight
        headerView.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        headerView.layout(0, 0, headerView.measuredWidth, headerView.measuredHeight)
    }

    private fun isOnClose(x: Int, y: Int): Boolean {
        val bounds = Rect()
        closeView.getHitRect(bounds)
        return bounds.contains(x, y)
    }

    interface NagCardCallback {

        fun isHeader(position: Int): Boolean

        fun getSectionHeader(position: Int): CharSequence

        fun getSectionMessage(): CharSequence

        fun onViewClicked()

        fun onDismissed()
    }

    companion object {

        /** The card's title for the config's copy version; version 2 has a copy of its own. */
        @JvmStatic
        @StringRes
        fun getSectionHeaderRes(copyVersion: Int): Int =
            if (copyVersion == 2) R.string.sns_push_notifications_nag_card_title_v2
            else R.string.sns_push_notifications_nag_card_title

        /**
         * Same rule as the title: copy version 2 picks the v2 message, and any other value picks
         * the default.
         */
        @JvmStatic
        @StringRes
        fun getSectionMessageRes(copyVersion: Int): Int =
            if (copyVersion == 2) R.string.sns_push_notifications_nag_card_message_v2
            else R.string.sns_push_notifications_nag_card_message
    }
}
