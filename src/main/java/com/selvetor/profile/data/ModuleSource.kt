/*
 * Declares a String annotation that Android lint uses to limit annotated values to six
 * module-source constants.
 */
package com.selvetor.profile.data

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention

/**
 * Source retention keeps the annotation out of compiled classes, so it serves only build-time
 * checks.
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(
    ModuleSource.DEFAULT,
    ModuleSource.FEED,
    ModuleSource.INBOX,
    ModuleSource.CHAT,
    ModuleSource.BROWSE,
    ModuleSource.STREAM)
annotation class ModuleSource {
    companion object {
        const val DEFAULT = "default"
        const val FEED = "feed"
        const val INBOX = "inbox"
        const val CHAT = "chat"
        const val BROWSE = "browse"
        const val STREAM = "stream"
    }
}
