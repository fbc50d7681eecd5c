/*
 * A compound safety banner that inflates its own layout and underlines the message text. It
 * exposes separate click hooks for the safety and ursafe areas, and can switch from the safety
 * view to the ursafe view.
 */
package io.wondrous.sns.nextdate.datenight

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import io.wondrous.sns.core.R
import io.wondrous.sns.util.extensions.inflate
import io.wondrous.sns.util.extensions.setVisible

class DateNightSafetyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Passing true attaches the inflated children directly to this FrameLayout.
        inflate(R.layout.sns_date_night_safety_container, true)
        findViewById<TextView>(R.id.sns_dn_safety_message).run {
            // OR-ing keeps the existing paint flags and adds the underline.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    fun setSafetyPracticesClickListener(listener: () -> Unit) {
        findViewById<View>(R.id.sns_dn_safety_bg).setOnClickListener { listener() }
    }

    fun setUrsafeClickListener(listener: () -> Unit) {
        findViewById<View>(R.id.sns_dn_ursafe_bg).setOnClickListener { listener() }
    }

    /**
     * Swaps the two views one way; no method here switches back.
     */
    fun showUrsafeView() {
        findViewById<View>(R.id.sns_date_night_safety_view).setVisible(false)
        findViewById<View>(R.id.sns_date_night_ursafe_view).setVisible(true)
    }

}
