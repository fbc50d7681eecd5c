package io.wondrous.sns.levels.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import io.reactivex.Single
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.levels.Level
import sns.anim.scene.data.AnimationMedia
import io.wondrous.sns.ui.views.lottie.AnimationMediaCallbacks
import io.wondrous.sns.ui.views.lottie.AnimationsDisplayManager
import sns.anim.scene.data.LottieAnimationMedia

/**
 * Shows a level-up over the live screen: the level's badge and name, with the streamer's photo
 * and name when a viewer sees the streamer's level-up, while the level-up animation plays. The
 * view leaves its parent when the animation ends.
 */
class LevelChangedView(
    context: Context,
    private val animationsDisplayManager: AnimationsDisplayManager,
    @JvmField var imageLoader: SnsImageLoader
) : FrameLayout(context) {

    private val badgeView: ImageView
    private val nameView: TextView
    private val userPhotoView: ImageView
    private val userNameView: TextView

    init {
        View.inflate(context, R.layout.sns_level_changed_view, this)
        badgeView = findViewById(R.id.sns_level_changed_badge)
        nameView = findViewById(R.id.sns_level_changed_name)
        userPhotoView = findViewById(R.id.sns_level_changed_user_photo)
        userNameView = findViewById(R.id.sns_level_changed_user_name)
    }

    /** The current user's new viewer level. */
    fun showMyViewerLevelChanged(level: Level): Single<Level> = show(level, null)

    /** The streamer's own new level, on the streamer's screen. */
    fun showStreamerLevelChanged(level: Level): Single<Level> = show(level, null)

    /** The streamer's new level, on a viewer's screen. */
    fun showStreamerLevelChangedForViewer(level: Level, streamer: SnsUserDetails): Single<Level> =
        show(level, streamer)

    /**
     * Emits the level once its animation has ended, or failed; without an animation, at once.
     */
    private fun show(level: Level, streamer: SnsUserDetails?): Single<Level> = Single.create { emitter ->
        imageLoader.loadImage(level.imageUrl, badgeView)
        nameView.text = level.name
        if (streamer != null) {
            imageLoader.loadRoundImage(streamer.profilePicSquare, userPhotoView)
            userNameView.text = streamer.fullName
        }
        userPhotoView.visibility = if (streamer != null) View.VISIBLE else View.GONE
        userNameView.visibility = if (streamer != null) View.VISIBLE else View.GONE

        val url = level.levelUpAnimationUrl
        if (url == null) {
            finish()
            emitter.onSuccess(level)
            return@create
        }
        animationsDisplayManager.enqueue(LottieAnimationMedia.fromUrl(url), object : AnimationMediaCallbacks {
            override fun onAnimationEnded(media: AnimationMedia) {
                finish()
                emitter.onSuccess(level)
            }

            override fun onAnimationFailed(media: AnimationMedia, t: Throwable?) {
                finish()
                emitter.onSuccess(level)
            }
        })
    }

    private fun finish() {
        (parent as? ViewGroup)?.removeView(this)
    }
}
