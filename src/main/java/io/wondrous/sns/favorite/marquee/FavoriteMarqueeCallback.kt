/*
 * Receives clicks from the marquee's user cells and from its More cell.
 */
package io.wondrous.sns.favorite.marquee

import android.view.View

interface FavoriteMarqueeCallback {

    fun onItemClicked(view: View)

    fun onMoreClicked()
}
