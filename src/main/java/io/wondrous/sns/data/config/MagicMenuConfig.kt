/*
 * The magic menu switch, its item order as keys, and its gesture order.
 */
package io.wondrous.sns.data.config

import io.wondrous.sns.data.model.GestureType

interface MagicMenuConfig {

    fun getEnabled(): Boolean

    fun getOrder(): List<String>

    fun getGesturesOrder(): List<GestureType>
}
