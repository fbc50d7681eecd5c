package adapters

import androidx.annotation.LayoutRes
import com.meetme.util.android.recyclerview.merge.LayoutRecyclerViewAdapter
import spans.SpanSizeProvider

/**
 * The holder of the inflated layout of a [LayoutAdapter].
 */
typealias LayoutViewHolder = LayoutRecyclerViewAdapter.ViewHolder

/**
 * An adapter of a single row, the layout [layoutRes], that tells its span size; one column unless
 * overridden.
 */
open class LayoutAdapter(@LayoutRes layoutRes: Int) : LayoutRecyclerViewAdapter(layoutRes), SpanSizeProvider {

    override fun getSpanSize(position: Int): Int = 1
}
