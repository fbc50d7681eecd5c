package com.lantabex.ads

import android.content.Context

/**
 * The kinds of ad a mediator serves. View types sit in the layout at their own size (in dp);
 * the others (native, full screen) have none.
 */
enum class AdType(val isViewType: Boolean, val widthDpi: Int, val heightDpi: Int) {
    Banner(true, 320, 50),
    Mrec(true, 300, 250),
    InlineVideo(true, 300, 250),
    Native(false, 0, 0),
    Interstitial(false, 0, 0),
    RewardedVideo(false, 0, 0);

    fun widthPx(context: Context): Int = dpToPx(context, widthDpi)

    fun heightPx(context: Context): Int = dpToPx(context, heightDpi)

    private fun dpToPx(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
