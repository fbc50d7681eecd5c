/*
 * Chat parameters that name a user; source defaults to null and extras to Bundle.EMPTY.
 */
package io.wondrous.sns.chat.nav

import android.os.Bundle
import io.wondrous.sns.data.model.TmgUserId

data class ChatUserParams(
    override val userId: TmgUserId,
    override val source: String? = null,
    override val extras: Bundle = Bundle.EMPTY
) : ChatParams()
