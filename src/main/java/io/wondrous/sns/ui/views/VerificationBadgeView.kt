/*
 * Shows a badge image centered over a background image, with sizes and colors read from styled
 * attributes. The constructor wraps the context with a theme overlay, inflates the badge layout
 * into this view, and reads four attributes that fall back to small-badge defaults. It then
 * applies the sizes and tints to the two child image views. The attribute values are set only in
 * init, and their setters call invalidate.
 */
package io.wondrous.sns.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.content.res.Resources
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.widget.ImageViewCompat

/**
 * wrap() runs before the FrameLayout constructor. The overlay is therefore already on the theme
 * when the layout is inflated and the attributes are read in init. The overlay is applied to a
 * copy of the passed context's theme, so other users of that context do not see it.
 */
class VerificationBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(wrap(context), attrs, defStyleAttr) {

    /**
     * The lookup runs on first access, which happens in init after inflate has added the children.
     * Reading it before inflate would cache a lookup made on an empty layout.
     */
    private val backgroundView by lazy { findViewById<ImageView>(io.wondrous.sns.verification.view.R.id.img_background) }
    private val badgeView by lazy { findViewById<ImageView>(io.wondrous.sns.verification.view.R.id.img_badge) }

    /**
     * One pixel value used as both width and height of the background image.
     */
    private var backgroundSize = 0
        set(value) {
            field = value
            invalidate()
        }

    private var badgeSize = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Stays null when no source defines the attribute, and then the background keeps the tint from
     * its layout.
     */
    private var badgeBackground: ColorStateList? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * A packed ARGB color that defaults to Color.BLACK when the attribute is missing.
     */
    @ColorInt
    private var badgeColor = 0
        set(value) {
            field = value
            invalidate()
        }

    init {
        inflate(this.context, io.wondrous.sns.verification.view.R.layout.sns_verification_badge, this)
        // Uses the wrapped context so the overlay's values are visible. Attributes resolve first
        // from XML, then from the style named by snsVerificationBadgeStyleSmall in the theme, then
        // from the Small style resource. The constructor's defStyleAttr is not used here.
        val typedArray = this.context.theme.obtainStyledAttributes(attrs, io.wondrous.sns.verification.view.R.styleable.SnsVerificationBadgeView,
            io.wondrous.sns.verification.view.R.attr.snsVerificationBadgeStyleSmall, io.wondrous.sns.verification.view.R.style.Sns_VerificationBadge_Badge_Small)
        // Falls back to the small dimension resource only when no attribute source defines a size.
        backgroundSize = typedArray.getDimensionPixelSize(io.wondrous.sns.verification.view.R.styleable.SnsVerificationBadgeView_sns_backgroundSize,
            context.resources.getDimensionPixelSize(io.wondrous.sns.verification.view.R.dimen.sns_verification_badge_border_size_small))

        badgeSize = typedArray.getDimensionPixelSize(io.wondrous.sns.verification.view.R.styleable.SnsVerificationBadgeView_sns_badgeSize,
            context.resources.getDimensionPixelSize(io.wondrous.sns.verification.view.R.dimen.sns_verification_badge_size_small))

        badgeBackground = typedArray.getColorStateList(io.wondrous.sns.verification.view.R.styleable.SnsVerificationBadgeView_sns_badgeBackground)

        badgeColor = typedArray.getColor(io.wondrous.sns.verification.view.R.styleable.SnsVerificationBadgeView_sns_badgeColor, Color.BLACK)

        // All reads must come before recycle, because a recycled TypedArray cannot be read.
        typedArray.recycle()
        badgeBackground?.let {
            ImageViewCompat.setImageTintList(backgroundView, it)
        }

        // These params replace any set by the layout XML. With no gravity, the background sits at
        // the top-start of this frame.
        backgroundView.layoutParams = LayoutParams(backgroundSize, backgroundSize)
        badgeView.apply {
            // setColorFilter with a plain color uses SRC_ATOP, so only the badge's drawn pixels
            // take the color.
            setColorFilter(badgeColor)
            // Centering keeps an even margin around the badge. For example, a 24px background with
            // a 16px badge leaves 4px on each side.
            layoutParams = LayoutParams(badgeSize, badgeSize).apply {
                gravity = Gravity.CENTER
            }
        }
    }

    companion object {
        // Applies the badge theme overlay to a wrapper of the given context before the view is created with it
        private fun wrap(context: Context): Context {
            return object : ContextThemeWrapper(context, io.wondrous.sns.verification.view.R.style.Sns_VerificationBadge_ThemeOverlay) {
                override fun onApplyThemeResource(theme: Resources.Theme, resid: Int, first: Boolean) {
                    // The framework's default force flag is true, and false is passed here
                    // instead. Any attribute the copied theme already defines keeps its value, and
                    // the overlay fills in only the ones that are missing.
                    theme.applyStyle(resid, false)
                }
            }
        }
    }
}
