/*
 * Gson InstanceCreator that builds every TmgGiftOption around the TmgGiftUrl given at
 * construction, ignoring the type; Gson then populates its fields.
 */
package io.wondrous.sns.api.tmg.economy.adapter

import com.google.gson.InstanceCreator

import io.wondrous.sns.api.tmg.economy.model.TmgGiftOption
import io.wondrous.sns.api.tmg.economy.model.TmgGiftUrl

import java.lang.reflect.Type

class GiftOptionInstanceCreator constructor(private val tmgGiftUrl: TmgGiftUrl) : InstanceCreator<TmgGiftOption> {

    override fun createInstance(type: Type?): TmgGiftOption {
        return TmgGiftOption(tmgGiftUrl)
    }
}
