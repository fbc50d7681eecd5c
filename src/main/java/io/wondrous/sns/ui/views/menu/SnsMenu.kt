/*
 * Keeps a Menu entirely in memory as an ordered list of SnsMenuItem, optionally filled from a menu
 * resource when constructed. Each title-based add overload ends up creating an SnsMenuItem and
 * appending it; the resource overloads resolve the title string first. Items stay in insertion
 * order until reorder hides and sorts them. Group operations, intent options, shortcuts and close
 * have no effect.
 */
package io.wondrous.sns.ui.views.menu

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.SubMenu

import androidx.annotation.MenuRes

open class SnsMenu(private val context: Context, @MenuRes menuResId: Int = 0) : Menu {

    /**
     * Declared before the init block so the list exists when inflation calls back into add.
     */
    private val menuItems: MutableList<SnsMenuItem> = mutableListOf()

    init {
        // Zero means no resource; otherwise MenuInflater builds the items through this menu's add
        // and addSubMenu methods.
        if (menuResId != 0) {
            MenuInflater(context).inflate(menuResId, this)
        }
    }

    override fun add(title: CharSequence?): MenuItem {
        return add(NONE, NONE, NONE, title)
    }

    override fun addSubMenu(title: CharSequence?): SubMenu {
        return addSubMenu(NONE, NONE, NONE, title)
    }

    override fun clear() {
        menuItems.clear()
    }

    override fun getItem(index: Int): MenuItem {
        // An index outside 0 until size() throws IndexOutOfBoundsException.
        return menuItems[index]
    }

    override fun hasVisibleItems(): Boolean {
        return menuItems.any { it.isVisible }
    }

    fun items(): List<MenuItem> {
        // Returns a copy, so later adds, removals or reorders do not change a list already handed
        // out.
        return menuItems.toList()
    }

    override fun removeItem(id: Int) {
        // Only the first item with a matching id is removed; an unknown id is ignored.
        findItem(id)?.also(menuItems::remove)
    }

    /**
     * Shows only the items whose ids are in [ids] and sorts them in that order.
     */
    fun reorder(ids: List<Int>) {
        // Example with ids [5, 2] and items 7, 2, 5: item 5 gets order 0, item 2 gets order 1, and
        // item 7 gets order -1 and is hidden. Hidden items therefore sort ahead of the visible
        // ones.
        menuItems.forEach { item ->
            val index = ids.indexOf(item.itemId)
            item.isVisible = index != -1
            item.order = index
        }
        // Sorting is skipped when the list holds zero or one item.
        if (menuItems.size > 1) {
            menuItems.sortBy { it.order }
        }
    }

    override fun size(): Int {
        return menuItems.size
    }

    override fun add(titleRes: Int): MenuItem {
        return add(NONE, NONE, NONE, titleRes)
    }

    override fun addSubMenu(titleRes: Int): SubMenu {
        return addSubMenu(NONE, NONE, NONE, titleRes)
    }

    override fun findItem(id: Int): SnsMenuItem? {
        return menuItems.find { it.itemId == id }
    }

    override fun add(groupId: Int, itemId: Int, order: Int, titleRes: Int): MenuItem {
        // getString throws Resources.NotFoundException for an unknown resource id.
        return add(groupId, itemId, order, context.getString(titleRes))
    }

    override fun addSubMenu(groupId: Int, itemId: Int, order: Int, titleRes: Int): SubMenu {
        return addSubMenu(groupId, itemId, order, context.getString(titleRes))
    }

    override fun add(groupId: Int, itemId: Int, order: Int, title: CharSequence?): MenuItem {
        return SnsMenuItem(context, groupId, itemId, order, title)
            .also(this::add)
    }

    override fun addSubMenu(groupId: Int, itemId: Int, order: Int, title: CharSequence?): SubMenu {
        // The item and its submenu refer to each other, and the submenu is returned rather than
        // the item.
        val item = SnsMenuItem(context, groupId, itemId, order, title)
        val menu = SnsSubMenu(context, item)
        item.submenu = menu
        menuItems.add(item)
        return menu
    }

    fun add(item: SnsMenuItem): MenuItem {
        // No duplicate check is made, so the same item can appear twice.
        menuItems += item
        return item
    }

    override fun addIntentOptions(
        groupId: Int,
        itemId: Int,
        order: Int,
        caller: ComponentName?,
        specifics: Array<Intent>?,
        intent: Intent?,
        flags: Int,
        outSpecificItems: Array<MenuItem>?
    ): Int {
        // No intent-based items are added, so the count is always zero.
        return 0
    }

    override fun close() {
        /* no-op */
    }

    override fun isShortcutKey(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    override fun performIdentifierAction(id: Int, flags: Int): Boolean {
        return false
    }

    override fun performShortcut(keyCode: Int, event: KeyEvent?, flags: Int): Boolean {
        return false
    }

    /**
     * Group-wide changes do not touch any item; use per-item setters or reorder to change
     * visibility.
     */
    override fun removeGroup(groupId: Int) {
        /* no-op */
    }

    override fun setGroupCheckable(group: Int, checkable: Boolean, exclusive: Boolean) {
        /* no-op */
    }

    override fun setGroupEnabled(group: Int, enabled: Boolean) {
        /* no-op */
    }

    override fun setGroupVisible(group: Int, visible: Boolean) {
        /* no-op */
    }

    override fun setQwertyMode(isQwerty: Boolean) {
        /* no-op */
    }
}
