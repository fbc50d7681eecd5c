package io.wondrous.sns.streamer.settings

import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.data.BattlesRepository
import io.wondrous.sns.data.rx.Result
import javax.inject.Inject

/**
 * Saves the streamer's settings that live on the server; [settings] are the menu's entries as
 * they were when it opened.
 */
class StreamerSettingsViewModel @Inject constructor(
    private val battlesRepository: BattlesRepository,
    val settings: ArrayList<StreamerSettingsArgs>
) : ViewModel() {

    private val mergeBattleChatSetting = PublishSubject.create<Boolean>()

    /**
     * The outcome of saving each merge-battle-chat toggle. A failed save comes as a failed result,
     * so the stream goes on for the next toggle.
     */
    val updateMergeBattleChatResult: Observable<Result<Boolean>> = mergeBattleChatSetting
        .switchMapSingle { enabled ->
            battlesRepository.setUserSetting(BattlesRepository.USER_SETTING_MERGE_BATTLE_CHAT, enabled)
                .toSingleDefault(enabled)
                .toResult()
                .subscribeOn(Schedulers.io())
        }

    fun updateBattleChatMergeSetting(enabled: Boolean) {
        mergeBattleChatSetting.onNext(enabled)
    }
}
