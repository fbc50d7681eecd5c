package io.wondrous.sns.theme.material

import io.wondrous.sns.theme.SnsLayoutInflaterFactory
import io.wondrous.sns.theme.material.internal.SnsMaterialLayoutInflaterFactory

object SnsMaterialTheme {

    /**
     * A factory whose inflaters make Material component views for the framework widget tags.
     */
    @JvmStatic
    fun createMaterialInflaterFactory(): SnsLayoutInflaterFactory = SnsMaterialLayoutInflaterFactory()
}
