/*
 * Feeds a horizontal favorites strip. It shows up to visibleCount user cells and, when there are
 * more items than that, one extra trailing More cell. Each cell is sized from a quarter of the
 * screen width and is given the system font scale. updateItems arms a one-time callout tooltip.
 * The tooltip is scheduled with a one-second delay when the first user cell attaches at or below
 * the first badge Y recorded. It is cancelled on detach or through cancelCallout, and showing it
 * clears the pending flag.
 */
package io.wondrous.sns.favorite.marquee

import android.content.Context
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.ui.TooltipHelper
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.ui.views.FollowingBadge
import io.wondrous.sns.util.SnsTheme
import it.sephiroth.android.library.tooltip.Tooltip

class FavoriteMarqueeAdapter(
    private val imageLoader: SnsImageLoader, private val callback: FavoriteMarqueeCallback,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = mutableListOf<VideoItem>()
    private var visibleCount = 0
    private val itemsPerScreen = calculateItemsPerScreen(context)
    private val fontScale = getFontScale(context)

    private var anchorScreenY: Int? = null
    private var calloutAnchor: FollowingBadge? = null
    private var calloutPending = false
    private val tooltipHelper = TooltipHelper()

    /**
     * A false showCallout never clears a pending callout; only showing the tooltip does.
     */
    fun updateItems(items: List<VideoItem>, visibleCount: Int, showCallout: Boolean) {
        if (showCallout) {
            calloutPending = showCallout
        }
        this.items.clear()
        this.items.addAll(items)
        this.visibleCount = visibleCount
        notifyDataSetChanged()
    }

    private fun calculateItemsPerScreen(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)

        // Converts the window width from pixels to dp. For example, 1080 px at density 3 gives 360
        // dp, (360 - 16) / 4 - 8 gives 78 dp, and at densityDpi 480 that is 234 px.
        var widthDp = (metrics.widthPixels / context.resources.displayMetrics.density)

        // A quarter of the screen width in dp, less padding, converted back to pixels
        widthDp = (widthDp - 16) / 4 - 8
        widthDp = widthDp.dpToPx(context)
        return widthDp.toInt()
    }

    fun isItemListEmpty(): Boolean {
        return this.items.isEmpty()
    }

    /**
     * For example, 7 items with visibleCount 5 give 6 cells, the last one being More; with
     * visibleCount 9 there is no overflow and 7 cells.
     */
    private fun hasOverflow() = visibleCount < items.size

    override fun getItemCount(): Int {
        return if (hasOverflow()) {
            // If there is overflow, the "More" item counts as its own item
            visibleCount + 1
        } else {
            items.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // itemCount includes the More cell, so the last position is the More cell only when there
        // is overflow.
        return if (hasOverflow() && position == itemCount - 1) {
            R.layout.sns_favorite_marquee_more_item
        } else {
            R.layout.sns_favorite_marquee_item
        }
    }

    /**
     * The removal is guarded by the pending flag, because once the runnable has run the flag is
     * already false.
     */
    fun cancelCallout() {
        if (calloutPending) {
            calloutAnchor?.removeCallbacks(calloutRunnable)
        }
    }

    private val calloutRunnable = Runnable {
        showCalloutTooltip()
    }

    private fun showCalloutTooltip() {
        val style = SnsTheme.resolveAttribute(context, R.attr.snsFavoriteMarqueeTooltipStyle).resourceId
        // The plural text is chosen by itemCount, which counts the More cell when there is
        // overflow; the close policy carries a 3000 ms timeout.
        val config = tooltipHelper.createTooltipBuilder()
            .withStyleId(style)
            .withCustomView(R.layout.sns_tooltip_custom_layout, false)
            .anchor(calloutAnchor, Tooltip.Gravity.TOP)
            .withArrow(true)
            .text(context.resources.getQuantityText(R.plurals.sns_favorites_marquee_callout, itemCount))
            .closePolicy(Tooltip.ClosePolicy()
                .insidePolicy(true, false)
                .outsidePolicy(true, true),
                3000L
            )
        Tooltip.make(context, config).show()
        // Clearing the flag keeps later attaches of position 0 from scheduling the tooltip again.
        calloutPending = false
    }

    /**
     * More cells are not bound; only user cells receive their item, looked up directly by
     * position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? MarqueeUserItemViewHolder)?.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.sns_favorite_marquee_item -> {
                // Inflating with a null parent drops the root layout params from the XML; the
                // holder is passed itemsPerScreen.
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.sns_favorite_marquee_item, null)
                MarqueeUserItemViewHolder(view, imageLoader, callback, itemsPerScreen, fontScale)
            }
            R.layout.sns_favorite_marquee_more_item -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.sns_favorite_marquee_more_item, null)
                MarqueeMoreItemViewHolder(view, callback, itemsPerScreen)
            }
            else -> {
                throw IllegalArgumentException("Unknown viewType: $viewType")
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        if (holder is MarqueeUserItemViewHolder) {
            // save the anchor Y position for comparison with layout location when the view attaches
            // to window and we're doing the callout tooltip validation
            val location = IntArray(2)
            holder.followingBadge.getLocationOnScreen(location)
            // Only the first attach is recorded, so every later check compares against that Y.
            if (anchorScreenY == null) {
                anchorScreenY = location[1]
            }
        }


        // Show callout only on the first item
        if (calloutPending && holder.layoutPosition == 0 && holder is MarqueeUserItemViewHolder) {
            calloutAnchor = holder.followingBadge
            val location = IntArray(2)
            calloutAnchor?.getLocationOnScreen(location)

            // For example, a saved Y of 400 with a current Y of 400 or 420 schedules the tooltip,
            // but a current Y of 380 does not.
            val savedY = anchorScreenY
            // only while the anchor is not above its first recorded Y position
            if (savedY != null && savedY <= location[1]) {
                calloutAnchor?.postDelayed(calloutRunnable, 1000)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)

        // Detaching the first cell drops a still-queued tooltip; calloutPending stays true, so the
        // next attach can schedule it again.
        if (holder.layoutPosition == 0 && holder is MarqueeUserItemViewHolder) {
            calloutAnchor?.removeCallbacks(calloutRunnable)
        }
    }

    private fun getFontScale(context: Context): Float {
        // Falls back to 1 when the setting is absent.
        return Settings.System.getFloat(context.contentResolver, Settings.System.FONT_SCALE, 1f)
    }

    private fun Float.dpToPx(context: Context): Float {
        // Scales by densityDpi over 160, which is 2.0 at 320 dpi.
        return (this * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT))
    }
}
