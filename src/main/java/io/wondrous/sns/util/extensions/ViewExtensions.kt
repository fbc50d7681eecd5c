package io.wondrous.sns.util.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.res.ColorStateList
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes

/**
 * Inflates the layout with this group as its parent.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

/**
 * True when the view lays out right to left.
 */
fun View.isLayoutRTL(): Boolean = layoutDirection == View.LAYOUT_DIRECTION_RTL

/**
 * Shows the view, or hides it taking no room.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Shows the text, or hides the view when there is none.
 */
fun TextView.setTextOrHideIfEmpty(text: CharSequence?) {
    this.text = text
    setVisible(!text.isNullOrEmpty())
}

/**
 * Sets the given sides of the padding and keeps the others.
 */
fun View.updatePadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom
) {
    setPadding(left, top, right, bottom)
}

/**
 * Takes all padding away.
 */
fun View.resetPadding() {
    setPadding(0, 0, 0, 0)
}

/**
 * Shows the text in [color] while the view is activated and in its current default color
 * otherwise.
 */
fun TextView.setActivatedColor(@ColorInt color: Int) {
    setTextColor(
        ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_activated), intArrayOf()),
            intArrayOf(color, textColors.defaultColor)
        )
    )
}
