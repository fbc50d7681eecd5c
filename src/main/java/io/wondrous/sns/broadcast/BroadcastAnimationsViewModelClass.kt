package io.wondrous.sns.broadcast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import callback.AnimationCallback
import io.wondrous.sns.GiftChatMessage
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.SnsGiftMessage
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.data.model.battles.BattlesBroadcastMessage
import io.wondrous.sns.ui.LoFiAnimationMessagePreferenceHelper
import sns.anim.scene.data.AnimationMedia
import io.wondrous.sns.ui.views.lottie.AnimationMediaCallbacks

/**
 * The gift animations and battle messages of a live broadcast, shared by the activity's screens:
 * every animation goes to [animations], the battle ones also to [battleAnimations]; the activity's
 * display manager and the guest's view report playback back to it.
 */
class BroadcastAnimationsViewModel(
    private val configRepository: ConfigRepository,
    private val lofiAnimationMessagePreferenceHelper: LoFiAnimationMessagePreferenceHelper
) : ViewModel(), AnimationMediaCallbacks, AnimationCallback {

    /**
     * A received gift: the server message, its chat line, the product and whether it plays with
     * sound.
     */
    data class GiftMessage(
        val snsGiftMessage: SnsGiftMessage,
        val chatGiftMessage: GiftChatMessage,
        val gift: VideoGiftProduct,
        val withAudio: Boolean
    )

    /**
     * An animation to play for the gift's receiver; guest animations play on the guest's view.
     */
    data class GiftAnimation(
        val animation: AnimationMedia,
        val receiverUserId: String?,
        val isForGuest: Boolean
    )

    private val animationsData = MutableLiveData<GiftAnimation>()
    val animations: LiveData<GiftAnimation> = animationsData

    private val battleAnimationsData = MutableLiveData<LiveDataEvent<GiftAnimation>>()
    val battleAnimations: LiveData<LiveDataEvent<GiftAnimation>> = battleAnimationsData

    private val battleMessagesData = MutableLiveData<BattlesBroadcastMessage>()
    val battleMessages: LiveData<BattlesBroadcastMessage> = battleMessagesData

    /**
     * Whether the streamer hears gift sounds; off mutes the sound of the gifts that follow.
     */
    var streamerGiftAudioEnabled = true
        private set

    /**
     * Set when the battle ends, so that its last animations are not taken for the next battle's.
     */
    var battleEnded = false
        private set

    fun setBattleEnded() {
        battleEnded = true
    }

    fun onStreamerGiftAudioChanged(enabled: Boolean) {
        streamerGiftAudioEnabled = enabled
    }

    override fun onAnimationStarted(media: sns.anim.scene.data.AnimationMedia) = Unit

    override fun onAnimationEnded(media: sns.anim.scene.data.AnimationMedia, isQueueEmpty: Boolean) = Unit

    override fun onAnimationFailed(media: sns.anim.scene.data.AnimationMedia, throwable: Throwable?) = Unit
}
