/*
 * Shows one top gifter's avatar, formatted first name and diamond total in a constraint layout
 * inflated from its own layout resource. Construction inflates the layout, reads an optional
 * trophy icon from styled attributes and caches the child views. bind() then fills those views
 * from a TopGifter, loading the avatar through the supplied ImageLoader.
 */
package io.wondrous.sns.broadcast.end.viewer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.ImageOptions
import io.wondrous.sns.ImageOptionsBuilder
import io.wondrous.sns.data.model.Profiles
import io.wondrous.sns.data.model.TopGifter
import io.wondrous.sns.util.extensions.inflate
import io.wondrous.sns.util.extensions.setVisible
import java.text.NumberFormat
import sns.common.ui.R

class BroadcastEndViewerTopGifterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val photoView: ImageView
    private val nameView: TextView
    private val diamondsCountView: TextView

    /**
     * Uses the default locale, so grouping separators follow the device settings.
     */
    private val numberFormatter = NumberFormat.getNumberInstance()

    /**
     * Copies the default image options with the round empty avatar as placeholder, the same
     * drawable that bind() sets when there is no picture.
     */
    private val imageOptions = ImageOptions(ImageOptionsBuilder(ImageOptions.DEFAULT).apply {
        placeholder = R.drawable.sns_empty_avatar_round
    })

    init {
        this.inflate(sns.core.R.layout.sns_broadcast_end_viewer_top_gifter_view, true)
        val ta = context.obtainStyledAttributes(
            attrs,
            sns.core.R.styleable.SnsBroadcastEndTopGifterView,
            defStyleAttr,
            0
        )
        // -1 marks the attribute as unset; in that case the trophy keeps whatever image the layout
        // gives it.
        val trophyIconResId: Int = ta.getResourceId(
            sns.core.R.styleable.SnsBroadcastEndTopGifterView_snsTrophyIconResId, -1)
        // The TypedArray must be recycled once read and must not be used afterward.
        ta.recycle()

        // The !! makes construction throw if the inflated layout lacks any of these ids.
        photoView = findViewById(sns.core.R.id.sns_broadcast_end_viewer_top_gifter_photo)!!
        nameView = findViewById(sns.core.R.id.sns_broadcast_end_viewer_top_gifter_name)!!
        diamondsCountView = findViewById(sns.core.R.id.sns_broadcast_end_viewer_top_gifter_diamond_count)!!

        val trophyView = findViewById<ImageView>(sns.core.R.id.sns_broadcast_end_viewer_top_gifter_trophy)!!
        if (trophyIconResId != -1) {
            trophyView.setImageResource(trophyIconResId)
        }
    }

    fun bind(topGifter: TopGifter, imageLoader: ImageLoader) {
        val profilePicSquare = topGifter.userDetails.profilePicSquare
        // A null or empty picture URL sets the placeholder directly instead of asking the loader.
        if (profilePicSquare.isNullOrEmpty()) {
            photoView.setImageResource(R.drawable.sns_empty_avatar_round)
        } else {
            imageLoader.loadVideoProfileAvatar(
                profilePicSquare,
                photoView,
                imageOptions
            )
        }
        nameView.text = Profiles.formatFirstName(topGifter.userDetails.firstName)
        // The count is shown only when positive; for example, 12345 diamonds displays as 12,345 in
        // an English locale.
        if (topGifter.totalDiamonds > 0) {
            diamondsCountView.setVisible(true)
            diamondsCountView.text = numberFormatter.format(topGifter.totalDiamonds)
        }
    }
}
