/*
 * Gson InstanceCreator that builds every TmgGiftAnimation around the TmgGiftUrl given at
 * construction, ignoring the requested type; Gson then fills the remaining fields.
 */
package io.wondrous.sns.api.tmg.economy.adapter

import com.google.gson.InstanceCreator

import io.wondrous.sns.api.tmg.economy.model.TmgGiftAnimation
import io.wondrous.sns.api.tmg.economy.model.TmgGiftUrl

import java.lang.reflect.Type

class GiftAnimationInstanceCreator constructor(private val tmgGiftUrl: TmgGiftUrl) : InstanceCreator<TmgGiftAnimation> {

    override fun createInstance(type: Type?): TmgGiftAnimation {
        return TmgGiftAnimation(tmgGiftUrl)
    }
}
