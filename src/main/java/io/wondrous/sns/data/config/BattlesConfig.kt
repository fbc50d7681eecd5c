package io.wondrous.sns.data.config

import sns.anim.scene.data.config.SnsAnimationSceneConfig

interface BattlesConfig {

    fun getBattlesEnabled(): Boolean

    fun getStreaks(): BattlesStreaksConfig

    fun getAssetBaseUrl(): String?

    fun getBattlesNueDialogEnabled(): Boolean

    fun getStartScreenWithSearchEnabled(): Boolean

    fun getChallengersListSearchMinItems(): Int

    fun getDisplayChallengersList(): Boolean

    fun getCanStartBattle(): Boolean

    fun getBattleTagInFeedEnabled(): Boolean

    fun getVsIconInFeedEnabled(): Boolean

    fun getCanSkipBattle(): Boolean

    fun getCanShowFavoriteInCooldown(): Boolean

    fun getAnimatedGiftsIconsEnabled(): Boolean

    fun getCanRematchBattle(): Boolean

    fun getEndAnimations(): SnsAnimationSceneConfig

    fun getCanShowBattlesEndChatMessage(): Boolean

    fun getCanShowBattleWinsInStreamerProfile(): Boolean

    fun getMinimumWinsStreamerProfile(): Int

    fun getBattleStartSound(): String?

    fun getBattlesStreamerButtons(): List<String>

    fun getBattlesViewersOverflowButtons(): List<String>

    fun getBattlesStreamerOverflowButtons(): List<String>

    fun getChatHighlightsEnabled(): Boolean

    fun getBattlesStreamerSettingsSortOrder(): List<String>

    fun getStaticGiftsAllowedInChat(): Int

    fun getStaticGiftsInChatTimeframeInSeconds(): Int

    fun getGiftingEnabled(): Boolean

    fun getDifferentTimeOptionsEnabled(): Boolean

    fun getTimeDurationOptions(): List<Int>

    fun getTimeDurationDefaultSeconds(): Int

    fun getRechargeDuringCooldownEnabled(): Boolean

    fun getSelectLastChosenTimeOptionAsDefaultEnabled(): Boolean

    fun getTopFansListEnabled(): Boolean

    fun getAutoRematchEnabled(): Boolean

    fun getAutoRematchDelayMillis(): Long

    fun getQueueReminder(): BattlesQueueReminderConfig
}
