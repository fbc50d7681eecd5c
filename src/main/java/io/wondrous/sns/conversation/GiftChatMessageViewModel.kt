/*
 * Turns a gift id into that gift's pill image and exchange value for a chat message. Setting
 * giftId fetches the gift on the io scheduler and wraps success or error in a Result. giftImage
 * and giftValue both derive from that single stream.
 */
package io.wondrous.sns.conversation

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.toLiveData
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.data.rx.Result
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GiftChatMessageViewModel @Inject constructor(
        private val repository: GiftsRepository,
        private val imageLoader: ImageLoader
): ViewModel() {

    @JvmField
    val giftId = MutableLiveData<String>()

    private val gift: LiveData<Result<VideoGiftProduct>> = giftId.switchMap {
        repository.getChatGift(it)
            .subscribeOn(Schedulers.io())
            .map(Result.Companion::success)
            .onErrorReturn(Result.Companion::fail)
            .toFlowable()
            .toLiveData()
    }

    @JvmField
    val giftImage: LiveData<Bitmap?> = gift.switchMap {
        val image = MutableLiveData<Bitmap?>()
        if (it.isSuccess) {
            imageLoader.getBitmapAsync(it.data!!.giftPillImageUrl!!) { image.value = it }
        } else {
            image.value = null
        }
        image
    }

    @JvmField
    val giftValue: LiveData<Float> = gift.map {
        // A failed fetch reports a value of 0.
        if (it.isSuccess) it.data!!.exchangeValue.amount else 0F
    }
}
