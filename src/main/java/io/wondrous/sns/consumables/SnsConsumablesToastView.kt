/*
 * Shows a custom toast that reports what a boost earned: an image and a message built from the
 * boost value and a category label. The static show builds the view, fills it through chained
 * setters, then puts it in a long Toast anchored at the bottom. On first layout the view slides in
 * from below by its own height, waits, then slides back out. A flag limits this to once per view
 * instance, although onLayout may run many times.
 */
package io.wondrous.sns.consumables

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.consumables.ConsumablesProductCategoryType
import io.wondrous.sns.theme.SnsThemes
import java.text.NumberFormat
import java.util.Locale
import sns.core.R

class SnsConsumablesToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(theme.wrap(context), attrs, defStyleAttr) {

    private val numberFormatter = NumberFormat.getInstance(Locale.getDefault())
    private var animationShowed: Boolean = false

    private val yOffset: Int
    private val consumablesView: ImageView
    private val descriptionView: TextView

    init {
        val view = View.inflate(context, R.layout.sns_consumables_toast_view, this)

        yOffset = resources.getDimensionPixelSize(R.dimen.sns_consumables_toast_offset_y)
        consumablesView = view.findViewById(R.id.sns_consumables_toast_consumables_view)
        descriptionView = view.findViewById(R.id.sns_consumables_toast_description)
    }

    /**
     * Animates this view's translationY over 200 ms, after an optional start delay.
     */
    private fun animateTranslationY(from: Float, to: Float, startDelay: Long = 0L) =
        ObjectAnimator.ofFloat(this, "translationY", from, to).apply {
            duration = 200L
            this.startDelay = startDelay
        }

    private fun showSlideAnimation() {
        if (!animationShowed) {
            // measuredHeight is known only after measuring, which is why this is started from
            // onLayout. Starting at that offset puts the view fully below its resting spot.
            val startValue = measuredHeight.toFloat()
            val in1 = animateTranslationY(startValue, 0f)
            // Because the two run in sequence, the timeline is 200 ms in, a 2000 ms hold, then 200
            // ms out.
            val out = animateTranslationY(0f, startValue, startDelay = 2_000L)
            AnimatorSet().apply {
                playSequentially(in1, out)
                start()
            }
            animationShowed = true
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        showSlideAnimation()
    }

    fun setBoostImage(imageLoader: ImageLoader, imageUrl: String?): SnsConsumablesToastView = apply {
        // A null URL leaves the image view as it was inflated.
        if (imageUrl != null) {
            imageLoader.loadImage(imageUrl, consumablesView)
        }
    }

    fun setCategoryType(categoryType: ConsumablesProductCategoryType, boostValue: Int): SnsConsumablesToastView = apply {
        // Only VIEWER uses the sns_xp label; every other category type gets sns_sp.
        val categoryTypeString = if (categoryType == ConsumablesProductCategoryType.VIEWER) R.string.sns_xp else R.string.sns_sp
        // The value is formatted with the default locale's grouping, so 12000 may read as 12,000.
        descriptionView.text = resources.getString(R.string.sns_you_earned,
            numberFormatter.format(boostValue), resources.getString(categoryTypeString))
    }

    companion object {

        private val theme = SnsThemes.createFromAttribute(
            R.attr.snsConsumablesToastViewTheme,
            R.style.Sns_ConsumablesToastView,
            true)

        @JvmStatic
        fun show(
            context: Context,
            imageLoader: ImageLoader,
            categoryType: ConsumablesProductCategoryType,
            boostValue: Int,
            imageUrl: String?) {
            show(
                SnsConsumablesToastView(context)
                    .setBoostImage(imageLoader, imageUrl)
                    .setCategoryType(categoryType, boostValue)
            )
        }

        fun show(view: SnsConsumablesToastView) {
            Toast(view.context).apply {
                setView(view)
                // With bottom gravity, yOffset lifts the toast up from the bottom edge.
                setGravity(Gravity.BOTTOM, 0, view.yOffset)
                duration = Toast.LENGTH_LONG
            }.show()
        }
    }
}
