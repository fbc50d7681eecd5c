package io.wondrous.sns.consumables.mysterybox

import android.graphics.Bitmap
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

/**
 * Loads a prize image and scales it to the Lottie prize slot, emitting the URL with the bitmap.
 */
internal class MysteryBoxThumbnailLoader(
    private val fragment: ConsumablesUseMysteryBoxDialogFragment
) : Function<String, Single<Pair<String, Bitmap>>> {

    override fun apply(url: String): Single<Pair<String, Bitmap>> =
        fragment.imageLoader.getImageSingle(url)
            .map { bitmap ->
                val width = fragment.winningAssetWidth
                val height = fragment.winningAssetHeight
                // Before the slot size is known the bitmap is kept as loaded.
                val scaled = if (width > 0 && height > 0) Bitmap.createScaledBitmap(bitmap, width, height, true) else bitmap
                url to scaled
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
