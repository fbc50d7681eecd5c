package io.wondrous.sns.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.meetme.util.androidx.recyclerview.AdapterDelegateAdapter
import com.meetme.util.androidx.recyclerview.RecyclerListAdapter
import com.meetme.util.androidx.recyclerview.RecyclerListViewHolder
import com.meetme.util.androidx.recyclerview.SimpleAdapterDelegate
import io.wondrous.sns.ImageLoader

/**
 * A list of products whose holders bind themselves; subclasses give the holder and its layout and
 * load the product images with [imageLoader].
 */
abstract class ProductAdapter<T : Any, VH : RecyclerListViewHolder<T>> @JvmOverloads constructor(
    val imageLoader: ImageLoader,
    delegateFactory: AdapterDelegateAdapter.Factory<T, VH> = SimpleAdapterDelegate.createFactory()
) : RecyclerListAdapter<T, VH>(delegateFactory) {

    /**
     * Inflates a product row into the parent without attaching it.
     */
    protected fun inflateView(@LayoutRes layoutRes: Int, parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)

    /**
     * A product row: a tap tells the listener which product was picked.
     */
    class ProductHolder<T>(
        view: View,
        private val clickListener: OnProductClickListener<T>
    ) : RecyclerListViewHolder<T>(view) {

        init {
            view.setOnClickListener { onRowClick() }
        }

        /** Row click; a row not bound yet does nothing. */
        fun onRowClick() {
            item?.let { clickListener.onProductClicked(it) }
        }
    }
}
