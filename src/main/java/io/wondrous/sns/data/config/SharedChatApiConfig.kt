/*
 * Maps a chat type name to a list of source names.
 */
package io.wondrous.sns.data.config


interface SharedChatApiConfig {

    fun sourcesForType(type: String): List<String>
}
