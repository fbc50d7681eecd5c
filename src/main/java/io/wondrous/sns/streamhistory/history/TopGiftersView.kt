package io.wondrous.sns.streamhistory.history

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import io.wondrous.sns.ImageLoader
import javax.inject.Inject

/**
 * The top gifters of a stream in its overview; its component gives it the image loader.
 */
class TopGiftersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var imageLoader: ImageLoader
}
