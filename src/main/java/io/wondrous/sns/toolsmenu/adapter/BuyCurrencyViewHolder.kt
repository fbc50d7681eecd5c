/*
 * Binds the buy-currency row of the tools menu. The title is built from the currency name, and the
 * balance text shows the currency icon at a fixed size before it. Tapping the row sends the bound
 * item to the click listener with the BUY_CURRENCY route and this holder's adapter position.
 */
package io.wondrous.sns.toolsmenu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.recycler.ItemViewHolder
import io.wondrous.sns.toolsmenu.BuyCurrency
import io.wondrous.sns.toolsmenu.ToolsMenuItem
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute
import io.wondrous.sns.util.extensions.getDimensionPixelSize
import io.wondrous.sns.util.extensions.getDrawable
import io.wondrous.sns.util.extensions.getString
import sns.core.R

class BuyCurrencyViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val clickListener: OnMenuItemClickListener
) : ItemViewHolder<ToolsMenuItem>(inflater.inflate(R.layout.sns_tools_menu_buy_currency_item_view, parent, false)) {

    private val titleView = itemView.findViewById<TextView>(android.R.id.text1)
    private val balanceView = itemView.findViewById<TextView>(android.R.id.text2)

    init {
        itemView.setOnClickListener {
            // The click is forwarded only when getItem() returns an item.
            getItem()?.let { item -> clickListener.onItemClicked(item, NavigationRoute.BUY_CURRENCY, absoluteAdapterPosition) }
        }
    }

    override fun bind(item: ToolsMenuItem, position: Int) {
        super.bind(item, position)
        // The cast throws ClassCastException if the adapter binds any other item type to this
        // holder.
        val buyCurrencyItem = item as BuyCurrency
        val currencyName = getString(buyCurrencyItem.name)
        titleView.text = getString(R.string.sns_live_tools_menu_buy_currency, currencyName)
        balanceView.text = buyCurrencyItem.balance
        getDrawable(buyCurrencyItem.icon)?.let { drawable ->
            val buyIconSize = getDimensionPixelSize(R.dimen.sns_live_tools_menu_buy_currency_icon_size)
            // setCompoundDrawablesRelative uses the drawable's current bounds, so the icon is
            // first sized to a square of the dimension; without this it could draw with empty
            // bounds.
            drawable.setBounds(0, 0, buyIconSize, buyIconSize)
            balanceView.setCompoundDrawablesRelative(drawable, null, null, null)
        }
    }
}
