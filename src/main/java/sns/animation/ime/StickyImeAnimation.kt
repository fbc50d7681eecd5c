/*
 * Extensions that keep a view above the soft keyboard: an insets listener sets the bottom margin
 * to the IME inset height, and an insets animation callback smooths the jump while the keyboard
 * animates.
 */
package sns.animation.ime

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import io.wondrous.sns.androidx.core.view.setMargin

private fun View.applyImeInsets(insets: WindowInsetsCompat): WindowInsetsCompat {
    setMargin(bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
    return insets
}

/**
 * Convenience overload that wraps a single start callback.
 */
fun View.stickToIme(
    onAnimationStart: (View, Boolean) -> Unit = { _, _ -> }
) {
    stickToIme(StickyImeAnimationViewCallbacks(onAnimationStart = onAnimationStart))
}

fun View.stickToIme(
    viewCallbacks: StickyImeAnimationViewCallbacks? = null
) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets -> applyImeInsets(insets) }
    ViewCompat.setWindowInsetsAnimationCallback(this, StickyImeAnimationCallback(this, viewCallbacks))
}
