/*
 * Runs a contextual action bar for deleting items. startActionMode opens it on an activity and
 * tints the status bar. The callbacks inflate the delete menu and hold its select-all,
 * deselect-all and remove items. finishActionMode closes the bar and restores the saved status bar
 * color. Item clicks and closing are passed to the caller's listeners.
 */
package io.wondrous.sns.ui

import android.os.Build
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.core.content.ContextCompat

import io.wondrous.sns.core.R

class DeleteActionMode : ActionMode.Callback {

    var title: String? = null
        set(value) {
            field = value
            // Updating the live mode lets a title change show at once, and a title set before
            // start is applied in onCreateActionMode.
            actionMode?.title = value
        }
    /**
     * Window color saved by startActionMode on Lollipop and later, and null until then.
     */
    private var statusBarColor: Int? = null
    private var activity: AppCompatActivity? = null
    private var actionMode: ActionMode? = null

    private var selectAllMenuItem: MenuItem? = null
    private var deselectAllMenuItem: MenuItem? = null

    /**
     * Delete MenuItem in Action Mode toolbar
     */
    private var deleteMenuItem: MenuItem? = null

    var isSelectAllVisible = true
    var isDeselectAllVisible = true

    /**
     * Listener that is called when MenuItem in Action Mode toolbar is clicked
     */
    var actionListener: ((MenuItem?) -> Unit)? = null

    /**
     * Listener that is called when Action Mode is closed
     */
    var finishListener: (() -> Unit)? = null

    /**
     * Changes visibility for delete MenuItem
     */
    fun changeDeleteIconVisibility(visible: Boolean) {
        deleteMenuItem?.isVisible = visible
    }

    // Action menu

    fun finishActionMode() {
        // Finishing leads to onDestroyActionMode, which clears actionMode and calls
        // finishListener.
        actionMode?.finish()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity?.window?.apply {
                // Restores the color only if startActionMode saved one.
                this@DeleteActionMode.statusBarColor?.let { statusBarColor = it }
            }
        }
    }

    fun startActionMode(activity: AppCompatActivity) {
        this.activity = activity
        // The support library calls onCreateActionMode on this callback, which also assigns
        // actionMode.
        actionMode = activity.startSupportActionMode(this)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.window.apply {
                // Saves the window's current color before overwriting it; inside apply, the field
                // must be qualified because bare statusBarColor is the window's property.
                this@DeleteActionMode.statusBarColor = statusBarColor
                statusBarColor = ContextCompat.getColor(activity, R.color.sns_delete_action_mode_status_bar_color)
            }
        }
    }

    // region ActionMode.Callback
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        actionListener?.invoke(item)
        // Returning true marks every click as handled, whichever item it was.
        return true
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        actionMode = mode
        actionMode?.menuInflater?.inflate(R.menu.sns_action_mode_delete, menu)
        actionMode?.title = title

        selectAllMenuItem = menu?.findItem(R.id.menu_select_all)
        deselectAllMenuItem = menu?.findItem(R.id.menu_deselect_all)
        deleteMenuItem = menu?.findItem(R.id.menu_remove)

        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        // Cleared so later title changes or finish calls do not touch a closed mode.
        actionMode = null
        finishListener?.invoke()
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // The visibility flags take effect only when the menu is prepared, so changing them later
        // needs the mode to be invalidated.
        selectAllMenuItem?.isVisible = isSelectAllVisible
        deselectAllMenuItem?.isVisible = isDeselectAllVisible

        return false
    }
    // endregion

}
