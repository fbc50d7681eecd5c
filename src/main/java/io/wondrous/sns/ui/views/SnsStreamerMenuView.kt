/*
 * Manages the broadcaster's row of buttons. Buttons are created lazily by sort id and cached.
 * applyOrder rebuilds the row from the active order, which is the bottom order or the overflow
 * order followed by the overflow button, leaving out the ids in hiddenIds; the show methods and
 * the overflow toggle both rerun it. Taps on any button's icon come back through
 * onMenuButtonClick, which toggles the overflow, opens the magic popup built from magicOrder, or
 * forwards the sort id. The listeners and the tooltip helper may be null, and each use checks for
 * that.
 */
package io.wondrous.sns.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import com.meetme.util.android.ui.TooltipHelper
import io.wondrous.sns.marquee.MarqueeClickListener
import io.wondrous.sns.ui.views.menu.OnMenuItemCompositeClickListener
import io.wondrous.sns.ui.views.menu.OnMenuPrepareCompositeListener
import io.wondrous.sns.ui.views.menu.OnMenuPrepareListener
import it.sephiroth.android.library.tooltip.Tooltip
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import io.wondrous.sns.core.R

/**
 * The broadcaster's bar of buttons, one per sort id ("guest", "battles", "overflow", ...), shown in
 * the order given to [reorderBottomMenu]. The overflow button swaps the bar to the overflow ids;
 * the magic button opens the magic menu. A tapped button's id goes to the button click listener.
 */
class SnsStreamerMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Told when the overflow opens or closes, and told each placed sort id every time the row is
     * rebuilt.
     */
    interface SnsStreamerMenuListener {
        fun onStreamerMenuOverflowChanged(overflowActive: Boolean)

        fun onStreamerMenuReordered(sortId: String)
    }

    /**
     * Receives the sort id of any tapped button other than the overflow and magic buttons.
     */
    fun interface OnButtonClickListener {
        fun onButtonClick(sortId: String): Boolean
    }

    /**
     * One button of the bar: its [icon] (which takes the taps), a badge count and a waiting indicator.
     */
    class MenuButton(context: Context, val sortId: String) : FrameLayout(context) {

        /**
         * The tap target; the bar sets its click listener when it creates the button.
         */
        val icon = ImageView(context)

        private val badge = TextView(context).apply { visibility = View.GONE }

        private val waitingIndicator = ProgressBar(context).apply { visibility = View.GONE }

        init {
            contentDescription = sortId
            addView(icon, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            // Children added later draw on top, so the badge covers the waiting indicator, which
            // covers the icon.
            addView(waitingIndicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            addView(badge, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        }

        /** Shows [count] on the badge; 0 or less hides it. */
        fun setBadgeCount(count: Int) {
            // The text is updated even while the badge is hidden, so it is already current when a
            // later positive count shows it.
            badge.text = count.toString()
            badge.visibility = if (count > 0) View.VISIBLE else View.GONE
        }

        fun setWaitingIndicator(waiting: Boolean) {
            waitingIndicator.visibility = if (waiting) View.VISIBLE else View.GONE
        }
    }

    companion object {
        private const val ID_OVERFLOW = "overflow"
        private const val ID_MAGIC = "magic"

        /** Case of [MarqueeClickListener] that calls [onMenuButtonClick]. */
        private const val CLICK_CASE = 26

        /**
         * Maps each magic menu name to its menu item id and title. linkedMapOf keeps insertion
         * order, and that order is the default magic order.
         */
        private val MAGIC_ITEMS = linkedMapOf(
            "touchUp" to (R.id.sns_broadcast_menu_magic_touchup to R.string.sns_magic_menu_touch_up),
            "masks" to (R.id.sns_broadcast_menu_magic_masks to R.string.sns_magic_menu_masks),
            "backgrounds" to (R.id.sns_broadcast_menu_magic_backgrounds to R.string.sns_magic_menu_backgrounds),
            "gestures" to (R.id.sns_broadcast_menu_magic_gestures to R.string.sns_magic_menu_gestures)
        )

    }

    /**
     * A tap on one of the bar's buttons: the overflow and magic buttons open their menus, the
     * others go to the button click listener.
     */
    fun onMenuButtonClick(view: View) {
        // The click may come from the icon, whose parent is the MenuButton, or from the button
        // itself; any other view is ignored.
        val sortId = ((view as? MenuButton) ?: (view.parent as? MenuButton))?.sortId ?: return
        when (sortId) {
            ID_OVERFLOW -> setOverflowActive(!overflowActive)
            ID_MAGIC -> showMagicMenu(view)
            else -> buttonClickListener?.onButtonClick(sortId)
        }
    }

    /**
     * Buttons are made on first request and never removed, so their badge, activated and waiting
     * states survive each rebuild of the row.
     */
    private val buttons = mutableMapOf<String, MenuButton>()

    private val hiddenIds = mutableSetOf<String>()

    private var bottomOrder: List<String> = emptyList()

    private var overflowOrder: List<String> = emptyList()

    /**
     * Defaults to every magic name, in MAGIC_ITEMS order.
     */
    private var magicOrder: List<String> = MAGIC_ITEMS.keys.toList()

    /**
     * True while the row shows the overflow order instead of the bottom order.
     */
    private var overflowActive = false

    private var tooltipHelper: TooltipHelper? = null

    private var menuListener: SnsStreamerMenuListener? = null

    private var buttonClickListener: OnButtonClickListener? = null

    private val menuItemClickListener = OnMenuItemCompositeClickListener()

    private val menuPrepareListener = OnMenuPrepareCompositeListener()

    init {
        orientation = HORIZONTAL
        // the magic button shows only once showMagic(true) is called
        hiddenIds += ID_MAGIC
    }

    fun setTooltipHelper(helper: TooltipHelper) {
        tooltipHelper = helper
    }

    fun setMenuListener(listener: SnsStreamerMenuListener?) {
        menuListener = listener
    }

    fun setOnButtonClickListener(listener: OnButtonClickListener?) {
        buttonClickListener = listener
    }

    fun addOnMenuItemClickListener(listener: MenuItem.OnMenuItemClickListener) {
        menuItemClickListener.add(listener)
    }

    fun addOnPrepareMenuListener(listener: OnMenuPrepareListener) {
        menuPrepareListener.add(listener)
    }

    private fun button(sortId: String): MenuButton =
        buttons.getOrPut(sortId) {
            // Every icon gets the same click case, so taps on any button reach onMenuButtonClick.
            MenuButton(context, sortId).apply { icon.setOnClickListener(MarqueeClickListener(this@SnsStreamerMenuView, CLICK_CASE)) }
        }

    /** The guest button's icon: its image level shows the guest state and disabling it stops its taps. */
    fun getGuestView(): ImageView = button("guest").icon

    /**
     * Like the other getters, this creates the button if needed, even when it is hidden or in no
     * order.
     */
    fun getGuestButton(): MenuButton = button("guest")

    fun getBattlesView(): MenuButton = button("battles")

    fun getNextDateView(): MenuButton = button("nextDate")

    fun getOverflowView(): MenuButton = button(ID_OVERFLOW)

    /**
     * Shows the buttons of [order] that are not switched off, in that order, and tells the listener
     * of each one placed.
     */
    fun reorderBottomMenu(order: List<String>) {
        bottomOrder = order
        applyOrder()
    }

    fun setOverflowOrder(order: List<String>) {
        overflowOrder = order
        // While the overflow is closed, the new order is only stored; it takes effect the next
        // time the overflow opens.
        if (overflowActive) applyOrder()
    }

    fun setMagicMenuOrder(order: List<String>) {
        // Read each time the magic menu opens, so a change needs no rebuild.
        magicOrder = order
    }

    private fun applyOrder() {
        // The overflow button is appended so that the row still holds the control that closes the
        // overflow. For example, an overflow order of polls and mute gives polls, mute, overflow.
        val order = if (overflowActive) overflowOrder + ID_OVERFLOW else bottomOrder
        // Rebuilding from empty keeps the row exactly matching the order; cached buttons are
        // re-added, not recreated.
        removeAllViews()
        order.filterNot { it in hiddenIds }.forEach { sortId ->
            addView(button(sortId), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            // The listener hears every placed id on every rebuild, not only newly placed ones.
            menuListener?.onStreamerMenuReordered(sortId)
        }
    }

    private fun show(sortId: String, visible: Boolean) {
        // Set add and remove report whether anything changed. Calling showMagic(true) twice
        // rebuilds only once, because the second remove finds nothing.
        val changed = if (visible) hiddenIds.remove(sortId) else hiddenIds.add(sortId)
        if (changed) applyOrder()
    }

    fun showMagic(show: Boolean) = show(ID_MAGIC, show)

    fun showOnScreenMessaging(show: Boolean) = show("onscreenMessaging", show)

    fun showOverflow(show: Boolean) = show(ID_OVERFLOW, show)

    fun setStreamerSettings(show: Boolean) = show("streamerSettings", show)

    fun showCameraFlipView(show: Boolean) = show("camera", show)

    fun showPolls(show: Boolean) = show("polls", show)

    fun showBattlesView(show: Boolean) = show("battles", show)

    fun showLevel(show: Boolean) = show("level", show)

    fun showNextDate(show: Boolean) = show("nextDate", show)

    fun showFavoritesBlast(show: Boolean) = show("favoriteBlast", show)

    fun showGuestView(show: Boolean) = show("guest", show)

    fun showMuteButtonView(show: Boolean) = show("mute", show)

    fun showEditDescriptionView(show: Boolean) = show("editDescription", show)

    fun setGiftAudioItemChecked(checked: Boolean) = setItemChecked("giftAudio", checked)

    fun setMuteMenuItemChecked(checked: Boolean) = setItemChecked("mute", checked)

    private fun setItemChecked(sortId: String, checked: Boolean) {
        // Uses button(), so a button not yet in the row is still created and keeps its checked
        // state until it is placed.
        button(sortId).isActivated = checked
    }

    private fun setOverflowActive(active: Boolean) {
        // Skipping an unchanged state avoids a needless rebuild and a repeated listener call.
        if (overflowActive == active) return
        overflowActive = active
        applyOrder()
        menuListener?.onStreamerMenuOverflowChanged(active)
    }

    /** Closes the overflow. */
    fun close() = setOverflowActive(false)

    /** Closes an open overflow; false when there was none. */
    fun handleOnBackPressed(): Boolean {
        if (!overflowActive) return false
        close()
        return true
    }

    private fun showMagicMenu(anchor: View) {
        val popup = PopupMenu(context, anchor)
        val menu: Menu = popup.menu
        // Names missing from MAGIC_ITEMS are skipped. Each name's position in magicOrder becomes
        // the item's order value, so the popup follows magicOrder.
        magicOrder.forEachIndexed { index, name ->
            MAGIC_ITEMS[name]?.let { (itemId, titleRes) ->
                menu.add(Menu.NONE, itemId, index, titleRes).isCheckable = itemId == R.id.sns_broadcast_menu_magic_touchup
            }
        }
        // The prepare listeners get the complete menu before it appears.
        menuPrepareListener.onPrepareMenu(menu)
        popup.setOnMenuItemClickListener { menuItemClickListener.onMenuItemClick(it) }
        popup.show()
    }

    fun showGuestTooltip(tooltipId: Int) = showTooltip(tooltipId, "guest")

    fun showBattlesTooltip(tooltipId: Int) = showTooltip(tooltipId, "battles")

    private fun showTooltip(tooltipId: Int, sortId: String) {
        val helper = tooltipHelper ?: return
        // Uses the cache rather than button(), so no button is created; a tooltip shows only for a
        // button that is currently in the row.
        val anchor = buttons[sortId]?.takeIf { it.parent != null } ?: return
        val builder = helper.createTooltipBuilder(tooltipId).anchor(anchor, Tooltip.Gravity.TOP).build()
        TooltipHelper.showInWindow(Tooltip.TooltipViewImpl(context, builder), anchor)
    }
}
