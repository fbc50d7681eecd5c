package io.wondrous.sns.chat

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.chat.prefs.SnsMysteryGiftCalloutPreference
import io.wondrous.sns.data.ChatRepository
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.util.SingleEventLiveData

/**
 * The chat input bar's state: sends the typed text to the broadcast's chat and says whether the
 * mystery wheel tooltip may be shown.
 */
class ChatInputViewModel(
    private val chatRepository: ChatRepository,
    configRepository: ConfigRepository,
    giftsRepository: GiftsRepository,
    private val mysteryGiftCalloutPreference: SnsMysteryGiftCalloutPreference
) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * False until the check resolves: the config enables the tooltip, a gift of category
     * "mystery-wheel" exists and the callout was never shown. A failed check counts as false.
     */
    private var mysteryTooltipEnabled = false

    init {
        disposables.add(configRepository.liveConfig
            .filter { it.mysteryWheelTooltipEnabled }
            .flatMap { giftsRepository.getVideoGifts().flatMap { gifts -> Observable.fromIterable(gifts) } }
            .filter { it.hasCategory("mystery-wheel") }
            .firstOrError()
            .map { !mysteryGiftCalloutPreference.get() }
            .subscribeOn(Schedulers.io())
            .onErrorReturnItem(false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { enabled -> mysteryTooltipEnabled = enabled })
    }

    /** Each send that failed, once. */
    @JvmField
    val sendErrors = SingleEventLiveData()

    /**
     * Sends the text to the chat named by the broadcast's object id. Blank text is not sent. A
     * failed send goes to sendErrors.
     */
    fun sendText(video: SnsVideo, message: String) {
        if (message.isBlank()) return
        disposables.add(chatRepository.getChatByName(video.objectId)
            .flatMap { chat -> chatRepository.sendText(chat.name, message) }
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { sendErrors.postValue(it) }))
    }

    fun canShowMysteryWheelTooltip(): Boolean = mysteryTooltipEnabled

    fun setMysteryWheelTooltipShown() {
        mysteryTooltipEnabled = false
        mysteryGiftCalloutPreference.set(true)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
