package adapters

import androidx.annotation.LayoutRes

/**
 * A header section of a [CompositeAdapter]: one row, the layout [layoutRes], that the composite
 * can show or hide as a whole.
 */
open class HeaderItem(@LayoutRes layoutRes: Int) : LayoutAdapter(layoutRes)
