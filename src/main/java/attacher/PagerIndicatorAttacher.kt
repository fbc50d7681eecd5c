package attacher

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * Binds a pager indicator to a pager of type [T].
 */
interface PagerIndicatorAttacher<T> : ScrollingPagerIndicator.PagerAttacher<T>
