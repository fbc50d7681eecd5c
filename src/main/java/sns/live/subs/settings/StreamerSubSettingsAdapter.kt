/*
 * Backs the streamer subscription settings list. Every row gets a view holder that receives the
 * click callback, the color and heart picker streams and their selection callbacks. List updates
 * are diffed asynchronously through the settings diff callback, and each holder is told when its
 * view attaches to or detaches from the window.
 */
package sns.live.subs.settings

import android.view.ViewGroup
import com.meetme.util.androidx.recyclerview.AdapterDelegateAdapter
import com.meetme.util.androidx.recyclerview.AsyncDifferAdapterDelegate
import com.meetme.util.androidx.recyclerview.RecyclerListAdapter
import io.reactivex.Observable
import io.wondrous.sns.util.extensions.inflate
import sns.live.subs.R
import sns.live.subs.data.SubsChatColorTheme

internal class StreamerSubSettingsAdapter(
    private val clickListener: (SettingsItem) -> Unit,
    private val showColorPicker: Observable<List<SubsChatColorTheme>>,
    private val onColorSelected: (SubsChatColorTheme) -> Unit,
    private val showHeartPicker: Observable<List<String>>,
    private val onHeartSelected: (String) -> Unit
) : RecyclerListAdapter<SettingsItem, StreamerSubSettingsViewHolder>(createDiffer()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreamerSubSettingsViewHolder {
        // viewType is not consulted, so every row inflates the same regular layout.
        return StreamerSubSettingsViewHolder(
            parent.inflate(R.layout.sns_streamer_subs_settings_list_item_regular, false),
            clickListener,
            showColorPicker,
            onColorSelected,
            showHeartPicker,
            onHeartSelected
        )
    }

    override fun onViewAttachedToWindow(holder: StreamerSubSettingsViewHolder) {
        // The superclass call runs before the holder hook, both here and on detach.
        super.onViewAttachedToWindow(holder)
        holder.onAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: StreamerSubSettingsViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetachedFromWindow()
    }

    companion object {
        fun createDiffer(): AdapterDelegateAdapter.Factory<SettingsItem, StreamerSubSettingsViewHolder> {
            return AsyncDifferAdapterDelegate.createFactory(SettingsItemDiffCallback())
        }
    }

}
