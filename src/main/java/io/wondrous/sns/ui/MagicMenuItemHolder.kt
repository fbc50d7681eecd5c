/*
 * Inflates one menu item, an icon button with a label, and turns its check changes into calls on a
 * single listener. bind fills in the icon, text and initial checked state. A tap anywhere on the
 * row flips the icon's checked state.
 */
package io.wondrous.sns.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import io.wondrous.sns.core.R
import io.wondrous.sns.views.CompoundImageButton

class MagicMenuItemHolder(parent: ViewGroup) {

    /**
     * This must be set before the first check change, since the callback reads it unguarded and an
     * unset lateinit throws.
     */
    private lateinit var listener: MagicMenuItemHolder.OnItemClickListener
    /**
     * It is inflated without a parent, so the layout root's own layout attributes are not applied;
     * the ViewGroup that adds it supplies the params.
     */
    val rootView: LinearLayout = LayoutInflater.from(parent.context)
        .inflate(R.layout.sns_magic_menu_item, null) as LinearLayout

    private val iconImage: CompoundImageButton by lazy {
        rootView.findViewById<CompoundImageButton>(R.id.sns_magic_menu_icon)
    }

    private val textView: TextView by lazy {
        rootView.findViewById<TextView>(R.id.sns_magic_menu_text)
    }

    fun bind(@DrawableRes iconRes: Int, @StringRes textRes: Int, checked: Boolean = false) {
        iconImage.setImageResource(iconRes)
        textView.setText(textRes)
        iconImage.isChecked = checked
        iconImage.setOnCheckedChangeListener(object : CompoundImageButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundImageButton, isChecked: Boolean) {
                listener.onCheckedChanged(isChecked)
            }
        })
        rootView.setOnClickListener { iconImage.isChecked = !iconImage.isChecked }
    }

    fun setListener(listener: MagicMenuItemHolder.OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onCheckedChanged(checked: Boolean)
    }
}
