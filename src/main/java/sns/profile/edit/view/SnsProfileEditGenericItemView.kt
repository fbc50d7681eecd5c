/*
 * Custom ConstraintLayout row that inflates a fixed layout into itself and exposes its icon, name,
 * value and arrow child views, so callers fill them in directly.
 */
package sns.profile.edit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import sns.profile.edit.R

class SnsProfileEditGenericItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(
    context, attrs
) {

    val iconView: ImageView
    val nameView: TextView
    val valueView: TextView
    val arrowView: ImageView

    init {
        // Inflating with this view as the parent adds the layout's children to it, which is why
        // the findViewById lookups below must run after this call.
        View.inflate(context, R.layout.sns_profile_edit_generic_item, this)
        iconView = findViewById(R.id.sns_profile_edit_item_icon)
        nameView = findViewById(R.id.sns_profile_edit_item_name)
        valueView = findViewById(R.id.sns_profile_edit_item_value)
        arrowView = findViewById(R.id.sns_profile_edit_item_arrow)
    }
}
