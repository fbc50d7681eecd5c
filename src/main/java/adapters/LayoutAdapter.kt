package adapters

import androidx.annotation.LayoutRes
import com.meetme.util.android.recyclerview.merge.RecyclerViewAdapter2
import spans.SpanSizeProvider

/**
 * The holder of the inflated layout of a [LayoutAdapter].
 */
typealias LayoutViewHolder = RecyclerViewAdapter2.ViewHolder

/**
 * An adapter of a single row, the layout [layoutRes], that tells its span size; one column unless
 * overridden.
 */
open class LayoutAdapter(@LayoutRes layoutRes: Int) : RecyclerViewAdapter2(layoutRes), SpanSizeProvider {

    override fun getSpanSize(position: Int): Int = 1
}
