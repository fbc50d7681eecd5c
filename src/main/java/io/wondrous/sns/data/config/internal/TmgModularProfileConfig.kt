/*
 * Serves the modular-profile settings by reading named experiment keys from a ConfigContainer,
 * which defaults to an EmptyConfigContainer. Every property is a getter with no backing field, so
 * each access evaluates its experiment against the container again and nothing is cached. The
 * per-source and per-module lookups build their experiment keys at call time from the source or
 * module alias. They fall back to a shared default order or an empty container when the config has
 * no entry.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.ModularProfileConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.StringExperiment
import io.wondrous.sns.data.experiment.StringListExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant
import io.wondrous.sns.data.profile.modular.TmgProfileModulePayload
import io.wondrous.sns.profile.modular.data.ProfileModulePayload

class TmgModularProfileConfig(private val config: ConfigContainer = EmptyConfigContainer()) : ModularProfileConfig {

    override val enabled: Boolean
        get() = MODULAR_PROFILE_ENABLED.isOn(config)

    override val dismissProfileAfterChatSend: Boolean
        get() = DISMISS_PROFILE_AFTER_CHAT_SEND_ENABLED.isOn(config)

    override val persistChatThreadLink: Boolean
        get() = PERSIST_CHAT_THREAD_LINK.isOn(config)

    override val likeAutoShowKeyboard: Boolean
        get() = LIKE_AUTO_SHOW_KEYBOARD.isOn(config)

    override val likeCommentViewEnabled: Boolean
        get() = LIKE_COMMENT_VIEW_ENABLED.isOn(config)

    override val textInputEnabled: Boolean
        get() = TEXT_INPUT_ENABLED.isOn(config)

    override val textInputCursorAutoBlink: Boolean
        get() = TEXT_INPUT_CURSOR_AUTO_BLINK.isOn(config)

    override val textInputCharacterLimit: Int
        get() = TEXT_INPUT_CHAR_LIMIT.getValue(config)

    override val textInputSeparated: Boolean
        get() = TEXT_INPUT_SEPARATED.isOn(config)

    override val photoEnableProfileCrop: Boolean
        get() = PHOTO_ENABLE_PROFILE_CROP.isOn(config)

    override val favoriteEnabled: Boolean
        get() = FAVORITE_ENABLED.isOn(config)

    /**
     * The key is built from the source, so source "chat" reads
     * "modularProfile.source.chat.header". The experiment is created with null as its second
     * argument and the String? result, so a source with no header alias can come back as null.
     */
    override fun headerModuleAliasForSource(source: String): String? = StringExperiment.createExperiment("modularProfile.source.$source.header", null).getValue(config)
    /**
     * Reads "modularProfile.source.<source>.order" and falls back only when that list is empty.
     * For example, source "chat" with no order of its own gets the list under
     * "modularProfile.source.default.order" through DEFAULT_MODULES.
     */
    override fun moduleAliasesForSource(source: String): List<String> = StringListExperiment.createExperiment("modularProfile.source.$source.order").getValue(config).ifEmpty { DEFAULT_MODULES.getValue(config) }
    /**
     * A missing payload container is replaced by an EmptyConfigContainer. Every alias therefore
     * yields a non-null TmgProfileModulePayload, and lookups inside it see an empty container
     * rather than null.
     */
    override fun modulePayloadFor(moduleAlias: String): ProfileModulePayload = TmgProfileModulePayload(config.getContainer("modularProfile.modules.$moduleAlias.payload") ?: EmptyConfigContainer())
    /**
     * Reads "modularProfile.modules.<alias>.type". Unlike the header lookup, this experiment is
     * created from the key alone, with no second argument.
     */
    override fun typeOf(moduleAlias: String): String? = StringExperiment.createExperiment("modularProfile.modules.$moduleAlias.type").getValue(config)

    /**
     * Experiment definitions shared by all instances. Each key string is the config path the
     * matching getter reads, and each boolean flag is given a variant at creation, most of them
     * OFF.
     */
    companion object {

        val MODULAR_PROFILE_ENABLED = BooleanExperiment.createExperiment("modularProfile.enabled", BooleanVariant.OFF)

        val DISMISS_PROFILE_AFTER_CHAT_SEND_ENABLED = BooleanExperiment.createExperiment("modularProfile.dismissProfileAfterChatSend", BooleanVariant.OFF)

        val PERSIST_CHAT_THREAD_LINK = BooleanExperiment.createExperiment("modularProfile.persistChatThreadLink", BooleanVariant.OFF)

        val LIKE_AUTO_SHOW_KEYBOARD = BooleanExperiment.createExperiment("modularProfile.likeAutoShowKeyboard", BooleanVariant.OFF)

        // Created with ON, as are TEXT_INPUT_ENABLED and FAVORITE_ENABLED, while every other
        // boolean flag here passes OFF.
        val LIKE_COMMENT_VIEW_ENABLED = BooleanExperiment.createExperiment("modularProfile.likeCommentViewEnabled", BooleanVariant.ON)

        val TEXT_INPUT_ENABLED = BooleanExperiment.createExperiment("modularProfile.textInputEnabled", BooleanVariant.ON)

        val TEXT_INPUT_CURSOR_AUTO_BLINK = BooleanExperiment.createExperiment("modularProfile.textInputCursorAutoBlink", BooleanVariant.OFF)


        // Backs photoEnableProfileCrop but reads the key "modularProfile.sendCropParam", so the
        // key and the property name do not match.
        val PHOTO_ENABLE_PROFILE_CROP = BooleanExperiment.createExperiment("modularProfile.sendCropParam", BooleanVariant.OFF)
        
        // Integer experiment created with 400 and returned unchanged as textInputCharacterLimit.
        val TEXT_INPUT_CHAR_LIMIT = IntegerExperiment.createExperiment("modularProfile.textInputCharacterLimit", 400)

        val TEXT_INPUT_SEPARATED = BooleanExperiment.createExperiment("modularProfile.textInputSeparated", BooleanVariant.OFF)

        val FAVORITE_ENABLED = BooleanExperiment.createExperiment("modularProfile.favoriteEnabled", BooleanVariant.ON)

        // Created from the key alone. moduleAliasesForSource reads it whenever a source's own
        // order list comes back empty.
        val DEFAULT_MODULES = StringListExperiment.createExperiment("modularProfile.source.default.order")

    }
}
