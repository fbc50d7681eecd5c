/*
 * Shows an overlay with a completion message while a Lottie asset plays through a shared
 * AnimationsDisplayManager. Subscribing to the returned Completable sets the text and enqueues the
 * animation. When the animation starts, the content slides up and fades in. When it ends, the
 * content slides down and fades out, and the view then removes itself from its parent. The
 * Completable completes on end or on failure and never emits an error.
 */
package io.wondrous.sns.ui.views.challenges

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.meetme.util.android.Views
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.wondrous.sns.core.R
import sns.anim.scene.data.AnimationMedia
import io.wondrous.sns.ui.views.lottie.AnimationMediaCallbacks
import io.wondrous.sns.ui.views.lottie.AnimationsDisplayManager
import sns.anim.scene.data.LottieAnimationMedia
import io.wondrous.sns.util.extensions.inflate

class ChallengeCompletedView(context: Context, challengeText: String, animationsManager: AnimationsDisplayManager) : FrameLayout(context) {

    companion object {
        const val CHALLENGE_COMPLETED_ASSET = "challenge_completed.json"
    }

    /**
     * Kotlin runs initializers in declaration order, so this block must stay above the
     * findViewById properties below. Otherwise their lookups would run before the layout exists.
     */
    init {
        this.inflate(R.layout.sns_challenges_completed_overlay, true)
    }

    private val contentView: LinearLayout = findViewById(R.id.sns_challenge_content)

    private val challengeTextView = findViewById<TextView>(R.id.sns_challenge_completed_text)
    private val animationsManager = animationsManager
    private val challengeText = challengeText


    /**
     * The Completable is cold: nothing changes until subscription, and each subscription sets the
     * text and enqueues a new playback.
     */
    fun showChallengeCompleted(challengeText: String): Completable {
        return Completable.create {  emitter ->
            challengeTextView.text = challengeText
            playAnimation(emitter)
        }
    }

    private fun playAnimation(emitter: CompletableEmitter) {
        // Builds a new media object on every call, so repeated subscriptions queue separate
        // playbacks.
        val completedAnimation = LottieAnimationMedia.fromAsset(CHALLENGE_COMPLETED_ASSET, priority = Int.MAX_VALUE)
        animationsManager.enqueue(completedAnimation, createAnimationMediaCallbacks(emitter))
    }

    private fun createAnimationMediaCallbacks(emitter: CompletableEmitter): AnimationMediaCallbacks {
        return object : AnimationMediaCallbacks {
            override fun onAnimationStarted(media: AnimationMedia) {
                slideUpFadeIn(contentView)
            }

            override fun onAnimationEnded(media: AnimationMedia) {
                slideDownFadeOut(contentView)
                // Completes right away while the slide-out is still running. Downstream work
                // therefore runs before this view is removed.
                emitter.onComplete()
            }

            override fun onAnimationFailed(media: AnimationMedia, t: Throwable?) {
                // A failure removes the view at once without fading, and the Throwable is dropped.
                // Subscribers see a normal completion.
                Views.removeFromParent(this@ChallengeCompletedView)
                emitter.onComplete()
            }
        }
    }

    private fun slideDownFadeOut(view: View) {
        // Resets to the start values so the fade always begins from fully shown and in place.
        view.alpha = 1f
        view.translationY = 0f
        view.animate()
                .setDuration(view.resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                .alpha(0f)
                .translationY(view.height.toFloat())
                .withEndAction {
                    view.visibility = View.GONE
                    Views.removeFromParent(this@ChallengeCompletedView)
                }
                .start()
    }

    private fun slideUpFadeIn(view: View) {
        view.alpha = 0f
        // Starts one full height below its laid-out spot, so a 120px-tall block rises 120px. If
        // the view has not been laid out, its height is 0 and it only fades in.
        view.translationY = view.height.toFloat()
        view.visibility = View.VISIBLE
        view.animate()
                .setDuration(view.resources.getInteger(android.R.integer.config_longAnimTime).toLong())
                .alpha(1f)
                .translationY(0f)
                .start()
    }


}
