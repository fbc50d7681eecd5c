package io.wondrous.sns.toolsmenu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.recycler.ItemViewHolder
import io.wondrous.sns.toolsmenu.ToolsMenuItem
import io.wondrous.sns.toolsmenu.VipInfo
import sns.core.R

/**
 * The VIP entry of the tools menu: the user's VIP tier and how far they are through it. No
 * tools menu route leads from it, so it takes no clicks.
 */
class VipStatusViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    clickListener: OnMenuItemClickListener
) : ItemViewHolder<ToolsMenuItem>(inflater.inflate(R.layout.sns_tools_menu_vip_status, parent, false)) {

    private val tierView = itemView.findViewById<TextView>(android.R.id.text1)
    private val progressView = itemView.findViewById<TextView>(android.R.id.text2)

    override fun bind(item: ToolsMenuItem, position: Int) {
        super.bind(item, position)
        // Only VipInfo items may be bound here; any other type throws ClassCastException.
        val vipInfo = item as VipInfo
        tierView.text = vipInfo.badgeTier.name
        // Progress is a fraction, shown as a whole percentage: 0.42 shows as "42%".
        progressView.text = "${(vipInfo.progress * 100).toInt()}%"
    }
}
