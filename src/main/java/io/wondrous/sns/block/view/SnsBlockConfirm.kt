/*
 * Builds the confirmation modal shown before blocking a user. It has a fixed title, a message
 * naming the user that differs for subscribers, cancel and block buttons, the caller's request
 * key, and the optional block-until date carried in the modal's extras.
 */
package io.wondrous.sns.block.view

import android.content.Context
import androidx.core.os.bundleOf
import io.wondrous.sns.fragment.ModalBuilder
import java.util.Date
import sns.common.ui.R

object SnsBlockConfirm {
    const val KEY_BLOCK_UNTIL_DATE = "key:blockUntilDate"
    @JvmStatic
    fun withBuilder(context: Context,
                    name: String,
                    isSubscriber: Boolean = false,
                    blockUntilDate: Date? = null,
                    requestKey: String? = null): ModalBuilder {
        // Subscribers get their own wording; both strings take the user's name as their format
        // argument.
        val messageResId = if (isSubscriber) {
            R.string.sns_broadcast_subscriber_block
        } else {
            R.string.sns_broadcast_block
        }

        return ModalBuilder(context).apply {
            setTitle(context.getString(R.string.sns_are_you_sure))
            setMessage(context.getString(messageResId, name))
            setNegativeBtn(context.getString(R.string.sns_cancel))
            setPositiveBtn(context.getString(R.string.sns_common_block))
            setRequestKey(requestKey)
            // A null date is still put into the bundle under KEY_BLOCK_UNTIL_DATE, so the key is
            // present even when no date was given.
            setExtras(bundleOf(
                KEY_BLOCK_UNTIL_DATE to blockUntilDate
            ))
        }
    }
}
