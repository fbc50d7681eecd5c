/*
 * bind sets the place text at once and posts loadImages. That call reads whichever contest is
 * bound when it runs, so the latest bind wins. The highlight animator is inflated on the first
 * playAnimation, aimed at the icon and then reused. The listener is added only at that moment, so
 * setAnimatorListener has to be called first to take effect.
 */
package io.wondrous.sns.broadcast.contest.view

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.vectordrawable.graphics.drawable.AnimatorInflaterCompat
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.ImageOptions
import io.wondrous.sns.broadcast.contest.formatter.ContestPositionFormatter
import io.wondrous.sns.core.R
import io.wondrous.sns.data.contests.SnsUserContest

/**
 * A viewer's contest icon for contests placed at the bottom of the broadcast: the contest's logo
 * and the user's place in it. The logo is loaded once the view is laid out.
 */
class SnsViewerContestPreviewView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet), ContestPreviewView {

    private val positionFormatter = ContestPositionFormatter(context)

    private val iconView: ImageView
    private val positionView: TextView

    private var currentItem: SnsUserContest? = null
    private var imageLoader: ImageLoader? = null

    private var animator: Animator? = null
    private var animatorListener: Animator.AnimatorListener? = null

    init {
        inflate(context, R.layout.sns_broadcast_contests_preview_position_overlay_view, this)
        iconView = findViewById(R.id.sns_contest_icon)
        positionView = findViewById(R.id.sns_contest_position)
    }

    override fun bind(item: SnsUserContest) {
        currentItem = item
        // A null position leaves the place text empty. Otherwise the position is narrowed to Int
        // and formatted with the contest's streamMinStartPosition.
        positionView.text = item.position?.let {
            positionFormatter.format(it.toInt(), item.contest.streamMinStartPosition)
        }
        post { loadImages(this) }
    }

    override fun getItem(): SnsUserContest? = currentItem

    override fun setImageLoader(loader: ImageLoader) {
        imageLoader = loader
    }

    override fun setAnimatorListener(listener: Animator.AnimatorListener) {
        animatorListener = listener
    }

    @SuppressLint("RestrictedApi")
    override fun playAnimation() {
        // Inflated once and kept, so later calls start the same animator on the icon again.
        val running = animator ?: AnimatorInflaterCompat.loadAnimator(context, R.animator.sns_contest_icon).also {
            it.setTarget(iconView)
            // A listener set after this point never reaches the kept animator.
            animatorListener?.let { listener -> it.addListener(listener) }
            animator = it
        }
        running.start()
    }

    override fun cancelAnimation() {
        // Nothing to cancel before the first playAnimation.
        animator?.cancel()
    }

    /**
     * False until an animator exists.
     */
    override fun isAnimationRunning(): Boolean = animator?.isRunning ?: false

    companion object {
        /** Shows the bound contest's logo, or the trophy when it has none or no loader is set. */
        @JvmStatic
        fun loadImages(view: SnsViewerContestPreviewView) {
            val logoUrl = view.currentItem?.contest?.style?.logoImageUrl
            val loader = view.imageLoader
            if (logoUrl == null || loader == null) {
                view.iconView.setImageResource(R.drawable.sns_ic_contest_trophy)
                return
            }
            // The trophy shows as the placeholder while the logo loads.
            loader.loadImage(logoUrl, view.iconView, ImageOptions(placeholder = R.drawable.sns_ic_contest_trophy))
        }
    }
}
