/*
 * Binds one BingoItem to a grid cell by loading its thumbnailUrl into the gift thumbnail view with
 * the given image options.
 */
package sns.bingo

import android.view.View
import android.widget.ImageView
import com.meetme.util.androidx.recyclerview.RecyclerListViewHolder
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.ImageOptions

class ViewHolder(
    view: View,
    private val imageOptions: ImageOptions,
    private val imageLoader: ImageLoader
) : RecyclerListViewHolder<BingoItem>(view) {

    private val thumbnail: ImageView = itemView.findViewById(R.id.sns_gift_thumbnail)

    override fun bind(item: BingoItem, position: Int, items: List<Any>) {
        super.bind(item, position, items)
        // The view model generates items with a null thumbnailUrl, so what appears here depends on
        // how imageLoader treats null.
        imageLoader.loadImage(item.thumbnailUrl, thumbnail, imageOptions)
    }
}
