package io.wondrous.sns.streamer.settings

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat

/**
 * One streamer setting with its switch. A tap on the row or the switch flips the switch and then
 * tells the listener, which reads the new state from [isChecked].
 */
class SnsStreamerSettingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnSwitcherClickListener {
        fun onClick(v: SnsStreamerSettingsView)
    }

    private val switcher = SwitchCompat(context)

    private var listener: OnSwitcherClickListener? = null

    var isChecked: Boolean
        get() = switcher.isChecked
        set(value) {
            switcher.isChecked = value
        }

    init {
        orientation = HORIZONTAL
        addView(switcher, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        switcher.setOnClickListener { listener?.onClick(this) }
        setOnClickListener {
            switcher.toggle()
            listener?.onClick(this)
        }
    }

    fun setOnSwitcherClickListener(listener: OnSwitcherClickListener?) {
        this.listener = listener
    }
}
