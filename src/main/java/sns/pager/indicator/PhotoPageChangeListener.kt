/*
 * Keeps a ViewPager2 photo pager looping and updates a counter label. When the adapter has fake
 * items at both ends, scroll-state changes jump from an end page to a real page, and selecting an
 * end page leaves the counter unchanged.
 */
package sns.pager.indicator

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import pagechange.PageChangeCallback
import sns.recyclerview.PhotosAdapter

/**
 * This listener handles the scrolling or infinity problem for
 * [ViewPager2]
 */
class PhotoPageChangeListener(
    private val pager: ViewPager2,
    private val adapter: PhotosAdapter,
    private val photoCounter: TextView,
    private val onImageSelected: ((position: Int) -> Unit)? = null
) : PageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        var realPicturesCount = adapter.itemCount
        // The jump uses setCurrentItem with smooth scrolling off, so no animation is shown. It
        // happens only when the pager is idle or dragging: with itemCount 5, page 4 moves to 1 and
        // page 0 moves to 3.
        if (adapter.hasFakeItems && (state == ViewPager2.SCROLL_STATE_IDLE || state == ViewPager2.SCROLL_STATE_DRAGGING)) {
            when (pager.currentItem) {
                realPicturesCount - 1 -> pager.setCurrentItem(1, false)
                0 -> pager.setCurrentItem(realPicturesCount - 2, false)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        if (adapter.hasFakeItems) {
            val itemCount = adapter.itemCount
            // With fake items, index 0 is an end page, so position already counts real photos from
            // 1. Without them, position + 1 gives the same 1-based number to both the label and
            // the callback.
            if (position != 0 && position != itemCount - 1) {
                photoCounter.text = position.toString()
                onImageSelected?.invoke(position)
            }
        } else {
            photoCounter.text = (position + 1).toString()
            onImageSelected?.invoke(position + 1)
        }
    }
}
