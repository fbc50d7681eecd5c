/*
 * Splits the update hook of BaseViewPager2Attacher into two overridable steps. The base call
 * passes the attached adapter and pager on, and that overload reduces them to an item count and
 * the current item, which set the dot count and the selected position.
 */
package sns.pager.indicator

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
abstract class SnsViewPager2Attacher : BaseViewPager2Attacher() {

    override fun updateIndicatorDotsAndPosition(indicator: ScrollingPagerIndicator) {
        // attachedAdapter and pager come from the base class; subclasses can override either
        // overload to change the count or position shown.
        updateIndicatorDotsAndPosition(indicator, attachedAdapter, pager)
    }

    open fun updateIndicatorDotsAndPosition(
        indicator: ScrollingPagerIndicator,
        attachedAdapter: RecyclerView.Adapter<*>,
        pager: ViewPager2
    ) {
        updateIndicatorDotsAndPosition(
            indicator = indicator,
            itemCount = attachedAdapter.itemCount,
            currentItem = pager.currentItem
        )
    }

    open fun updateIndicatorDotsAndPosition(
        indicator: ScrollingPagerIndicator,
        itemCount: Int,
        currentItem: Int
    ) {
        // The dot count is set first, so the position is applied to the new set of dots.
        indicator.setDotCount(itemCount)
        indicator.setCurrentPosition(currentItem)
    }
}
