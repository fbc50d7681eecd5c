package io.wondrous.sns.api.tmg.economy.model

import android.content.Context

/**
 * The size of product images that suits this device's screen: the smallest image size at or above
 * the screen's density, read once from the context.
 */
class TmgProductImageSize(context: Context) {

    val imageSize: TmgGiftImageSize =
        TmgGiftImageSize.fromDeviceDensity(context.resources.displayMetrics.densityDpi)
}
