package sns.animation.ime

import android.view.View

/**
 * What a view that sticks to the keyboard hears of the keyboard's animation; the Boolean is
 * true while the keyboard shows, the Float the progress from 0 to 1.
 */
class StickyImeAnimationViewCallbacks(
    val onAnimationPrepare: ((View) -> Unit)? = null,
    val onAnimationStart: ((View, Boolean) -> Unit)? = null,
    val onAnimationProgress: ((View, Boolean, Float) -> Unit)? = null,
    val onAnimationEnd: ((View, Boolean) -> Unit)? = null
)
