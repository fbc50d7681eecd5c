package attacher

import sns.pager.indicator.SnsViewPager2Attacher

/**
 * Shows one dot a page of the pager's adapter, the current page selected.
 */
class DefaultViewPager2Attacher : SnsViewPager2Attacher()
