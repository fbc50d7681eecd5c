/*
 * Wraps a ScrollingPagerIndicator in a FrameLayout and sets its dot colors from this view's styled
 * attributes. The init block reads the active and inactive colors, applies each one only when its
 * attribute resolves to a resource, recycles the TypedArray and then adds the indicator as the
 * only child. Callers then attach it to a ViewPager2 with the default attacher or with one they
 * supply.
 */
package sns.pager.indicator

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.StyleableRes
import androidx.viewpager2.widget.ViewPager2

import compat.ColorStateLists

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

import sns.common.ui.R

import attacher.DefaultViewPager2Attacher
import attacher.PagerIndicatorAttacher

class SnsPagerIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.snsPagerIndicatorStyle
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Built with the same attrs and defStyleAttr, so the inner indicator also reads its own
     * attributes from the same XML and theme style.
     */
    private val indicatorView = ScrollingPagerIndicator(context, attrs, defStyleAttr)

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.SnsPagerIndicatorView,
            defStyleAttr,
            R.style.Widget_SnsPagerIndicatorStyle
        ).apply {
            getColorStateListCompat(R.styleable.SnsPagerIndicatorView_snsPagerIndicatorActiveColor)?.let {
                // Only the default color of the state list is used.
                indicatorView.setSelectedDotColor(it.defaultColor)
            }
            getColorStateListCompat(R.styleable.SnsPagerIndicatorView_snsPagerIndicatorInactiveColor)?.let {
                indicatorView.setDotColor(it.defaultColor)
            }
        }.recycle()
        addView(indicatorView)
    }

    private fun TypedArray.getColorStateListCompat(@StyleableRes styleableResId: Int): ColorStateList? {
        val resId = getResourceId(styleableResId, 0)
        // getResourceId gives 0 when the attribute is unset or is not a resource, so null is
        // returned and the indicator keeps its own color.
        return if (resId == 0) null else ColorStateLists.getColorStateList(context, resId)
    }

    fun attachToPager(viewPager2: ViewPager2) {
        indicatorView.attachToPager(viewPager2, DefaultViewPager2Attacher())
    }

    fun attachToPager(viewPager2: ViewPager2, attacher: PagerIndicatorAttacher<ViewPager2>) {
        indicatorView.attachToPager(viewPager2, attacher)
    }
}
