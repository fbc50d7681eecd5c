package adapters

import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter that places inline ads between the items of the content [adapter] it wraps.
 */
interface InlineAdHost {
    val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
}
