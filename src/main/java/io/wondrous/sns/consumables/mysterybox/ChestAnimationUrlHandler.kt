/*
 * Loads the mystery box chest animation from a URL: invoking it shows the progress bar and starts
 * an asynchronous Lottie load. On success the composition is set on the view; on failure the view
 * falls back to a bundled animation asset.
 */
package io.wondrous.sns.consumables.mysterybox

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory

internal class ChestAnimationUrlHandler(
    private val progressBarView: View,
    private val fragment: ConsumablesUseMysteryBoxDialogFragment,
    private val animationView: LottieAnimationView
) : (String) -> Unit {

    override fun invoke(url: String) {
        // Nothing here hides the progress bar; the fragment's composition-loaded listener hides it
        // once either the loaded or the fallback composition is set.
        progressBarView.visibility = View.VISIBLE
        LottieCompositionFactory.fromUrl(fragment.requireContext(), url)
            .addListener { composition -> onCompositionReady(animationView, composition) }
            .addFailureListener { e -> onCompositionError(animationView, e) }
    }

    companion object {

        @JvmStatic
        private fun onCompositionReady(
            view: LottieAnimationView,
            composition: LottieComposition
        ) {
            view.setComposition(composition)
        }

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        private fun onCompositionError(view: LottieAnimationView, e: Throwable) {
            // Provide a default LAV animation when the custom animation fails to load...
            view.setAnimation("mystery-box-chest-generic.json")
        }
    }
}
