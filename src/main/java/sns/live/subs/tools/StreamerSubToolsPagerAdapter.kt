/*
 * Holds the ordered list of tool tabs and builds the page fragment for each position, a settings
 * page or a subscribers page. The list must be set through setItems before pages or titles are
 * asked for, since both index into it. getName builds tab titles, and the subscribers title
 * includes the latest count once setSubscriberCount has given one.
 */
package sns.live.subs.tools

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import sns.live.subs.data.StreamerSubToolsTab
import sns.live.subs.res.R
import sns.live.subs.settings.StreamerSubSettingsFragment
import sns.live.subs.subscribers.StreamerSubSubscribersFragment

class StreamerSubToolsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val fragments: ArrayList<StreamerSubToolsTab> = arrayListOf()
    /**
     * -1 means no count is known yet, so the subscribers title is shown without an amount; passing
     * -1 again later brings back the plain title.
     */
    private var numberOfSubscribers = -1

    /**
     * Each position gets a new fragment chosen by the tab type stored at that index.
     */
    override fun createFragment(position: Int): Fragment =
        when (fragments[position]) {
            StreamerSubToolsTab.SETTINGS -> StreamerSubSettingsFragment.newInstance()
            StreamerSubToolsTab.SUBSCRIBERS -> StreamerSubSubscribersFragment.newInstance()
        }

    /**
     * Returns -1 when the tab is not in the current list.
     */
    fun getFragmentPosition(tab: StreamerSubToolsTab): Int =
        fragments.indexOf(tab)

    override fun getItemCount(): Int =
        fragments.size

    fun getName(context: Context, position: Int): CharSequence =
        when (fragments[position]) {
            StreamerSubToolsTab.SETTINGS -> context.getString(R.string.sns_subs_settings)
            // For example, a count of 12 fills the amount format string with 12, while -1 uses the
            // plain subscribers string.
            StreamerSubToolsTab.SUBSCRIBERS -> when (numberOfSubscribers) {
                -1 -> context.getString(R.string.sns_subs_subscribers)
                else -> context.getString(R.string.sns_subs_subscribers_with_amount, numberOfSubscribers)
            }
        }

    /**
     * Replaces the whole tab list and refreshes every page, because tabs may be added, removed or
     * reordered.
     */
    fun setItems(items: List<StreamerSubToolsTab>) {
        fragments.clear()
        fragments.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Only the subscribers position is notified, and only when that tab is present, so a count
     * arriving before setItems changes only the stored value.
     */
    fun setSubscriberCount(count: Int) {
        numberOfSubscribers = count
        val index = getFragmentPosition(StreamerSubToolsTab.SUBSCRIBERS)
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }
}
