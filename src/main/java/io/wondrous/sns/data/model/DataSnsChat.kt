/*
 * Plain data holder that implements SnsChat with a name and a privacy flag.
 */
package io.wondrous.sns.data.model

data class DataSnsChat(
    override val name: String,
    override val isPrivate: Boolean
) : SnsChat
