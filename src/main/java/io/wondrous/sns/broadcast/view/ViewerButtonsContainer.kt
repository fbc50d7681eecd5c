/*
 * Lays out the viewer-side buttons of a broadcast in a vertical stack whose order is chosen at
 * runtime. Children inflated from XML are held in a map keyed by view id, and reorder() builds the
 * visible list from that map plus containers for buttons supplied by plugin extensions. Each
 * extension button's fragment is attached through the fragment manager to a generated container,
 * and the container's visibility follows the last broadcasting state passed in. Measuring keeps
 * the total height within a limit set by setMaxHeight().
 */
package io.wondrous.sns.broadcast.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.annotation.RestrictTo
import androidx.core.view.children
import androidx.fragment.app.FragmentContainerView
import com.meetme.util.androidx.fragment.requireFragmentManager
import io.wondrous.sns.broadcast.BroadcastMode
import sns.core.R
import sns.live.LiveViewerButton
import sns.live.LiveViewerButtonsExtension
import sns.plugins.requirePluginRegistry

@RestrictTo(RestrictTo.Scope.LIBRARY)
class ViewerButtonsContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(
    context,
    attrs,
    R.attr.snsViewerButtonsContainerStyle,
    R.style.Sns_ViewerButtonsContainer_Style
) {

    /**
     * Extra space added to the top and bottom padding of every child while it is attached here.
     */
    private val additionalPaddingVertical = context.resources.getDimensionPixelSize(R.dimen.sns_viewer_buttons_vertical_padding)

    private lateinit var predefinedButtons: Map<Int, View>
    /**
     * Height limit used by onMeasure; MAX_VALUE means no limit.
     */
    private var maxHeight: Int = Integer.MAX_VALUE

    /**
     * Containers and buttons added from extensions, kept so their fragments can be removed and
     * their visibility updated later.
     */
    private val viewerButtonsFromExtensionSet = HashSet<ViewerButtonExtension>()
    private var lastSeenIsBroadcasting = false

    /**
     * Returns the given view only if it is currently a child and enabled, otherwise null.
     */
    fun findView(view: View): View? {
        for(child in children) {
            if(child == view && child.isEnabled)
                return child
        }
        return null
    }

    override fun onFinishInflate() {
        // Inflated children are kept by id and only shown again through reorder()
        predefinedButtons = children.map { it.id to it }.toMap()
        removeAllViewsInLayout()
        super.onFinishInflate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childrenToMeasure = children.filter { it.visibility != View.GONE }.toList()
        var firstView = true
        var totalHeight = 0
        val addition = paddingTop + paddingBottom

        // Children that would exceed maxHeight are left out of the measured height
        for (view in childrenToMeasure) {
            measureChild(view, widthMeasureSpec, heightMeasureSpec)
            // The container's own top and bottom padding is counted once, with the first child
            // that fits. Example: maxHeight 200, padding 10+10, child heights 80, 120, 50 give
            // 100, then 220 (skipped), then 150.
            val viewHeight = view.measuredHeight + totalHeight + (if (firstView) addition else 0)
            if (viewHeight <= maxHeight) {
                firstView = false
                totalHeight = viewHeight
            }
        }

        // AT_MOST lets LinearLayout size itself up to the summed height rather than the parent's
        // height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(totalHeight, MeasureSpec.AT_MOST))
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // onViewAdded adds the extra padding and onViewRemoved takes it off, clamped at 0, so
        // views added again by reorder() keep the same padding. Example: padding 4 and extra 8
        // give 12 while attached and 4 after removal.
        val paddingTop = child.paddingTop + additionalPaddingVertical
        val paddingBottom = child.paddingBottom + additionalPaddingVertical
        child.setPadding(child.paddingLeft, paddingTop, child.paddingRight, paddingBottom)
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        child.apply {
            val paddingTop = Math.max(this.paddingTop - additionalPaddingVertical, 0)
            val paddingBottom = Math.max(this.paddingBottom - additionalPaddingVertical, 0)
            this.setPadding(this.paddingLeft, paddingTop, this.paddingRight, paddingBottom)
        }
    }

    fun reorder(order: Array<String>, mode: BroadcastMode) {
        // Resets any height limit, so setMaxHeight must be called again after reordering to keep a
        // limit.
        maxHeight = Integer.MAX_VALUE
        this.removeAllViews()
        // Unknown section names are ignored, and each name adds its button at that position.
        for (section in order) {
            when (section) {
                "watch_video" -> addView(predefinedButtons[R.id.sns_rewards_view])
                "next_date_join" -> addView(predefinedButtons[R.id.sns_next_date_join_view])
                "viewer_contests" -> addView(predefinedButtons[R.id.sns_viewer_contests_container])
                "next_guest_join" -> addView(predefinedButtons[R.id.sns_next_guest_join_btn_view])
                "free_gift" -> addView(predefinedButtons[R.id.sns_free_gift_view])
                "viewer_button_extension" -> addViewerButtonsFromExtension(mode)
            }
        }
    }

    private fun addViewerButtonsFromExtension(mode: BroadcastMode) {
        // Fragments from an earlier call are removed first so repeated reorders don't leave
        // duplicates.
        removeViewerButtonsFromExtension()

        val isBattleMode = mode == BroadcastMode.Battle

        for (button in getViewerButtonsExtensions()) {
            if(isBattleMode) {
                // In battle mode, only buttons flagged to show during battles get a container.
                if(!button.showWhenViewingBattle) continue
            }

            // The container needs its generated id and must be attached before the transaction,
            // because the fragment is placed by that id.
            val view = FragmentContainerView(context)
            view.id = View.generateViewId()
            addView(view)

            requireFragmentManager(this)
                .beginTransaction()
                .add(view.id, button.fragment, "side-menu-tag-${button.name}")
                .commit()

            // Hidden only when the button asks to hide during broadcasts and the last known state
            // is broadcasting.
            view.visibility = (!(button.hideWhenBroadcasting && lastSeenIsBroadcasting)).let { if(it) View.VISIBLE else View.GONE }

            viewerButtonsFromExtensionSet.add(ViewerButtonExtension(view, button))
        }
    }

    private fun removeViewerButtonsFromExtension() {
        removeViewerButtonFromExtensionFragment()
        viewerButtonsFromExtensionSet.clear()
    }

    private fun getViewerButtonsExtensions(): List<LiveViewerButton> {
        // Gathers buttons from every registered extension by calling createButtons() on each one
        // during every reorder.
        return requirePluginRegistry(context).getExtensions(LiveViewerButtonsExtension.Descriptor).flatMap { it.createButtons() }
    }

    private fun removeViewerButtonFromExtensionFragment() {
        viewerButtonsFromExtensionSet.forEach {
            with(requireFragmentManager(this)) {
                beginTransaction()
                    .remove(it.button.fragment)
                    .commit()
            }
        }
    }

    /**
     * Searches the attached hierarchy first, then falls back to the inflated buttons that
     * reorder() has not added. The cast is unchecked, so a wrong T fails where the result is used.
     */
    fun <T : View?> findView(@IdRes id: Int): T? {
        val v = findViewById<View>(id)
        @Suppress("UNCHECKED_CAST")
        return (v ?: predefinedButtons.get(id)) as T?
    }

    fun setMaxHeight(maxHeight: Int) {
        // Skips the layout pass when the limit is unchanged.
        if (this.maxHeight == maxHeight) {
            return
        }

        this.maxHeight = maxHeight
        requestLayout()
    }

    fun updateIsBroadcasting(isBroadcasting: Boolean) {
        // The state is stored even when no extension buttons exist, so buttons added later follow
        // it.
        if (isBroadcasting != lastSeenIsBroadcasting) {
            lastSeenIsBroadcasting = isBroadcasting

            viewerButtonsFromExtensionSet.forEach {
                with(it) {
                    container.visibility =
                        (!(button.hideWhenBroadcasting && lastSeenIsBroadcasting)).let { if (it) View.VISIBLE else View.GONE }
                }
            }
        }
    }

}
