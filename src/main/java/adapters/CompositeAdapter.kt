package adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter

/**
 * A [RecyclerMergeAdapter] that shows header sections, single views and adapters one after the
 * other, each of which can be shown or hidden. [innerAdapter] is the first adapter added.
 */
open class CompositeAdapter : RecyclerMergeAdapter() {

    @JvmField
    val listeners = ArrayList<Any>()

    @JvmField
    var innerAdapter: RecyclerView.Adapter<*>? = null

    override fun addAdapter(index: Int, adapter: RecyclerView.Adapter<*>) {
        if (innerAdapter == null) {
            innerAdapter = adapter
        }
        super.addAdapter(index, adapter)
    }

    fun addHeader(header: HeaderItem) = addAdapter(header)

    fun addView(viewType: Int, view: View) = addView(view, viewType)

    fun appendAdapter(adapter: RecyclerView.Adapter<*>) = addAdapter(adapter)

    fun setVisible(view: View, visible: Boolean) = setActive(view, visible)

    fun setSectionVisible(header: HeaderItem, visible: Boolean) = setActive(header, visible)

    fun setAdapterVisible(adapter: RecyclerView.Adapter<*>, visible: Boolean) = setActive(adapter, visible)
}
