/*
 * Binds a ScrollingPagerIndicator to a ViewPager2 by registering an adapter data observer and a
 * page change callback, both kept in fields so detachFromPager can unregister them later.
 * attachToPager needs a pager that already has an adapter, and it refreshes the indicator once
 * before any event arrives. Scroll offsets go straight to the indicator. Page selections, inserts,
 * removals and full data changes go to the subclass's updateIndicatorDotsAndPosition, which can
 * read the protected pager and attachedAdapter.
 */
package sns.pager.indicator

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import attacher.PagerIndicatorAttacher
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * Keeps an indicator in step with a [ViewPager2]: scrolling moves its dots, and a page change or
 * a change of the adapter's data calls [updateIndicatorDotsAndPosition].
 */
abstract class BaseViewPager2Attacher : PagerIndicatorAttacher<ViewPager2> {

    protected lateinit var attachedAdapter: RecyclerView.Adapter<*>

    protected lateinit var pager: ViewPager2

    private var dataSetObserver: RecyclerView.AdapterDataObserver? = null

    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    abstract fun updateIndicatorDotsAndPosition(indicator: ScrollingPagerIndicator)

    override fun attachToPager(indicator: ScrollingPagerIndicator, pager: ViewPager2) {
        // Throws when the pager has no adapter yet. Nothing is registered before this point, so a
        // failed attach leaves no listeners behind.
        attachedAdapter = pager.adapter ?: throw IllegalStateException("Set an adapter before attaching the indicator")
        this.pager = pager

        updateIndicatorDotsAndPosition(indicator)

        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                updateIndicatorDotsAndPosition(indicator)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                updateIndicatorDotsAndPosition(indicator)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                updateIndicatorDotsAndPosition(indicator)
            }
        }
        attachedAdapter.registerAdapterDataObserver(observer)
        dataSetObserver = observer

        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicator.onPageScrolled(position, positionOffset)
            }

            override fun onPageSelected(position: Int) {
                updateIndicatorDotsAndPosition(indicator)
            }
        }
        pager.registerOnPageChangeCallback(callback)
        onPageChangeCallback = callback
    }

    override fun detachFromPager() {
        // The null checks make a detach before any attach, or a second detach, do nothing. They
        // also keep the lateinit fields from being read while still uninitialised.
        dataSetObserver?.let { attachedAdapter.unregisterAdapterDataObserver(it) }
        onPageChangeCallback?.let { pager.unregisterOnPageChangeCallback(it) }
        dataSetObserver = null
        onPageChangeCallback = null
    }
}
