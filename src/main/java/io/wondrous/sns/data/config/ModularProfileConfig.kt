/*
 * Modular profile settings: switches for chat, likes, text input, photo crop and favorites, plus
 * lookups that map a source to its module aliases and an alias to its payload and type.
 */
package io.wondrous.sns.data.config

import io.wondrous.sns.profile.modular.data.ProfileModulePayload

interface ModularProfileConfig {

    val enabled: Boolean

    val dismissProfileAfterChatSend: Boolean

    val persistChatThreadLink: Boolean

    val likeAutoShowKeyboard: Boolean

    val likeCommentViewEnabled: Boolean

    val textInputEnabled: Boolean

    val textInputCursorAutoBlink: Boolean

    val textInputCharacterLimit: Int

    val textInputSeparated: Boolean

    val photoEnableProfileCrop: Boolean

    val favoriteEnabled: Boolean

    /**
     * Nullable, so a source may have no header alias.
     */
    fun headerModuleAliasForSource(source: String): String?

    fun moduleAliasesForSource(source: String): List<String>

    fun modulePayloadFor(moduleAlias: String): ProfileModulePayload

    fun typeOf(moduleAlias: String): String?
}
