/*
 * Contract for a view that shows a bingo card icon, plays a timed animation, toggles a badge and
 * shows a tooltip.
 */
package sns.bingo.icon

import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.model.gifts.bingo.BingoCard

interface GiftBingoIconView {
    val item: BingoCard?
    fun bind(item: BingoCard)
    fun playAnimation(bingoIconAnimationDuration: Long)
    fun setBadgeVisibility(isVisible: Boolean)
    fun showTooltip()
    fun setImageLoader(loader: ImageLoader)
}
