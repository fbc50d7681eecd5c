/*
 * Reads one themed style for a live-feed card's decoration: a frame drawable plus a gradient label
 * with text. The constructor resolves a style resource from a theme attribute, with a default
 * style as fallback, and copies its values into fields in one pass. The companion factories differ
 * only in which attribute and default style they pass. Every non-null delegate and the lateinit
 * label are assigned in init, so reading them after construction never fails. The label text is
 * drawn with labelTextPaint, and gradient builds a fresh background from the stored colours on
 * each access.
 */
package io.wondrous.sns.util

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import io.wondrous.sns.theme.resolveAttribute
import kotlin.properties.Delegates
import sns.core.R

class FeedItemDecorationStyleHelper(
    context: Context,
    @AttrRes themeAttr: Int,
    @StyleRes defaultStyle: Int
) {
    companion object {
        fun featured(context: Context) = FeedItemDecorationStyleHelper(
            context,
            R.attr.snsFeedDecorationStyleFeatured,
            R.style.Sns_FeedCard_Decoration_Featured
        )

        fun blindDate(context: Context) = FeedItemDecorationStyleHelper(
            context,
            R.attr.snsFeedDecorationStyleBlindDate,
            R.style.Sns_FeedCard_Decoration_BlindDate
        )

        fun battles(context: Context) = FeedItemDecorationStyleHelper(
            context,
            R.attr.snsFeedDecorationStyleBattles,
            R.style.Sns_FeedCard_Decoration_Battles
        )

        fun nextGuest(context: Context) = FeedItemDecorationStyleHelper(
            context,
            R.attr.snsFeedDecorationStyleNextGuest,
            R.style.Sns_FeedCard_Decoration_NextGuest
        )

        fun nextDate(context: Context) = FeedItemDecorationStyleHelper(
            context,
            R.attr.snsFeedDecorationStyleNextDate,
            R.style.Sns_FeedCard_Decoration_NextDate
        )
    }

    var isEnabled: Boolean = true

    /**
     * These are starting values only; init then sets the colour, size and typeface, and replaces
     * the alignment from the style.
     */
    val labelTextPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
    }

    var labelBgStartColor by Delegates.notNull<Int>()

    var labelBgEndColor by Delegates.notNull<Int>()

    lateinit var labelName: String

    var labelWidth by Delegates.notNull<Float>()

    var labelHeight by Delegates.notNull<Float>()

    var labelCornerRadius by Delegates.notNull<Float>()

    var textBottomPadding by Delegates.notNull<Float>()

    var frameDrawable: Drawable? = null

    /**
     * Each read builds a new GradientDrawable, so later colour or height changes take effect on
     * the next access. The corner radius is half of labelHeight, so a 20px-high label gets 10px
     * corners and rounded ends.
     */
    val gradient: GradientDrawable
        get() = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(labelBgStartColor, labelBgEndColor)
        ).apply {
            cornerRadius = labelHeight / 2
        }

    init {
        // The style comes from resolveAttribute, given themeAttr and defaultStyle as the fallback
        // argument.
        @StyleRes val style: Int = context.resolveAttribute(themeAttr, defaultStyle)

        val ta = context.obtainStyledAttributes(
            style,
            R.styleable.SnsLiveFeedCardDecorationStyle
        )

        // Missing attributes fall back to defaults: enabled, an empty label name, and zero for
        // radius, width and height.
        isEnabled = ta.getBoolean(R.styleable.SnsLiveFeedCardDecorationStyle_android_enabled, true)
        labelName = ta.getString(R.styleable.SnsLiveFeedCardDecorationStyle_android_label) ?: ""
        labelCornerRadius = ta.getDimension(R.styleable.SnsLiveFeedCardDecorationStyle_android_radius, 0f)
        labelWidth = ta.getDimension(R.styleable.SnsLiveFeedCardDecorationStyle_android_width, 0f)
        labelHeight = ta.getDimension(R.styleable.SnsLiveFeedCardDecorationStyle_android_height, 0f)

        frameDrawable = ta.getDrawable(R.styleable.SnsLiveFeedCardDecorationStyle_android_foreground)

        // Both gradient colours fall back to colorPrimary, so a style without colours draws a flat
        // label.
        labelBgStartColor = ta.getColor(
            R.styleable.SnsLiveFeedCardDecorationStyle_startColorSurface,
            ContextCompat.getColor(context, sns.common.ui.R.color.colorPrimary)
        )

        labelBgEndColor = ta.getColor(
            R.styleable.SnsLiveFeedCardDecorationStyle_colorSurface,
            ContextCompat.getColor(context, sns.common.ui.R.color.colorPrimary)
        )

        // The text colour falls back to white when the style sets none.
        labelTextPaint.color = ta.getColor(
            R.styleable.SnsLiveFeedCardDecorationStyle_colorOnSurface,
            ContextCompat.getColor(context, com.meetme.util.android.R.color.white)
        )

        // getDimension returns pixels, so the 9f fallback is 9 raw pixels, not 9sp.
        labelTextPaint.textSize = ta.getDimension(R.styleable.SnsLiveFeedCardDecorationStyle_android_textSize, 9f)

        // The textStyle int is used directly as the Typeface style; 0 is normal.
        labelTextPaint.typeface = Typeface.create(
            Typeface.DEFAULT,
            ta.getInt(R.styleable.SnsLiveFeedCardDecorationStyle_android_textStyle, 0)
        )

        // getNonResourceString returns null when the attribute is missing or points to a resource,
        // and both cases fall to CENTER.
        labelTextPaint.textAlign =
            when (ta.getNonResourceString(R.styleable.SnsLiveFeedCardDecorationStyle_android_textAlignment)) {
                "left" -> Paint.Align.LEFT
                "right" -> Paint.Align.RIGHT
                else -> Paint.Align.CENTER
            }

        textBottomPadding = ta.getDimension(R.styleable.SnsLiveFeedCardDecorationStyle_android_paddingBottom, 0f)

        // Recycle only after every read above; the TypedArray can't be used once recycled.
        ta.recycle()
    }
}
