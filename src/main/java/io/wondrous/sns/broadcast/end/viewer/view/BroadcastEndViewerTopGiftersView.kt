/*
 * Shows the top three gifters in gold, silver and bronze child views of a constraint layout. The
 * three views are looked up once, in that order, during construction. bind() pairs the first three
 * gifters with those views by index and wires each click to the listener with that gifter.
 */
package io.wondrous.sns.broadcast.end.viewer.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.model.TopGifter
import io.wondrous.sns.util.extensions.inflate
import sns.core.R

class BroadcastEndViewerTopGiftersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val topGiftersViews: List<BroadcastEndViewerTopGifterView>

    init {
        this.inflate(R.layout.sns_broadcast_end_viewer_top_gifters_view, true)

        topGiftersViews = listOf(
            findViewById(R.id.end_broadcast_viewer_top_gifter_gold),
            findViewById(R.id.end_broadcast_viewer_top_gifter_silver),
            findViewById(R.id.end_broadcast_viewer_top_gifter_bronze)
        )
    }

    fun bind(
        gifters: List<TopGifter>,
        imageLoader: ImageLoader,
        listener: (TopGifter) -> Unit
    ) {
        // With fewer than three gifters nothing is bound and the views keep their previous state,
        // and any gifters after the third are ignored.
        if (gifters.size < 3)
            return

        for (i in (0..2)) {
            val view = topGiftersViews[i]
            val gifter = gifters[i]
            // The lambda captures this iteration's gifter, so each view reports its own gifter
            // when clicked.
            view.setOnClickListener { listener.invoke(gifter) }

            view.bind(gifter, imageLoader)
        }
    }
}
