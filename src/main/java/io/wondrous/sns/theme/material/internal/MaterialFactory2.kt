/*
 * Maps widget tag names met during layout inflation to Material Components views. It reuses the
 * creator methods inherited from MaterialComponentsViewInflater and exposes them through the
 * LayoutInflater.Factory2 interface. Any tag outside the list yields null, which under the
 * Factory2 contract means this factory declines to create that view.
 */
package io.wondrous.sns.theme.material.internal

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.theme.MaterialComponentsViewInflater

internal class MaterialFactory2 : MaterialComponentsViewInflater(), LayoutInflater.Factory2 {

    /**
     * Builds a MaterialCardView but returns it as CardView, so the fully qualified androidx
     * CardView tag is given the Material subclass.
     */
    @SuppressLint("RestrictedApi")
    fun createCardView(context: Context, attrs: AttributeSet): CardView {
        return MaterialCardView(context, attrs)
    }

    /**
     * The one-argument Factory entry point delegates with a null parent, so both entry points
     * share a single mapping.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet) =
        onCreateView(null, name, context, attrs)

    /**
     * Matching uses the exact tag string and ignores the parent. Framework widgets match only by
     * bare name and CardView only by its full androidx name, so "android.widget.TextView" or a
     * MaterialCardView tag returns null.
     */
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet) =
        when (name) {
            "RatingBar" -> createRatingBar(context, attrs)

            "CheckedTextView" -> createCheckedTextView(context, attrs)

            "MultiAutoCompleteTextView" ->
                createMultiAutoCompleteTextView(context, attrs)
            "TextView" -> createTextView(context, attrs)
            "ImageButton" -> createImageButton(context, attrs)
            "SeekBar" -> createSeekBar(context, attrs)

            "Spinner" -> createSpinner(context, attrs)
            "RadioButton" -> createRadioButton(context, attrs)
            "ToggleButton" -> createToggleButton(context, attrs)
            "androidx.cardview.widget.CardView" -> createCardView(context, attrs)
            "ImageView" -> createImageView(context, attrs)
            "AutoCompleteTextView" -> createAutoCompleteTextView(context, attrs)
            "CheckBox" -> createCheckBox(context, attrs)
            "EditText" -> createEditText(context, attrs)
            "Button" -> createButton(context, attrs)
            else -> null
        }
}
