/*
 * The imageLike body: text may be null, but url may not.
 */
package io.wondrous.sns.api.tmg.sharedchat.model

data class TmgImageLikeSharedChatBody(
    val text: String?,
    val url: String
) : TmgSharedChatBody()
