package pagechange

import androidx.viewpager2.widget.ViewPager2

/**
 * A [ViewPager2] page change callback whose every event does nothing until overridden.
 */
open class PageChangeCallback : ViewPager2.OnPageChangeCallback()
