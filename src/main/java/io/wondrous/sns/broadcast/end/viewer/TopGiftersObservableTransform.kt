/*
 * Picks the top gifters from a viewer list. With one or two fans, it tops them up with the other
 * objects, minus duplicates. Otherwise it returns the fans alone.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.TopGifter
import io.wondrous.sns.data.model.ViewerListModel

internal object TopGiftersObservableTransform : (ViewerListModel) -> List<TopGifter> {
    /**
     * Example: 2 fans plus 4 objects, one of them also a fan, gives 5 gifters. Zero fans or three
     * or more fans return the fans unchanged.
     */
    override fun invoke(it: ViewerListModel): List<TopGifter> = if (it.fans.isNotEmpty() && it.fans.size < 3) {
        (it.fans + it.objects).distinct()
    } else {
        it.fans
    }
}
