/*
 * Exposes the gift menu dialog fragment's simple class name as a constant tag.
 */
package com.obbevio.messaging.v2.sns;

import io.wondrous.sns.economy.ChatGiftMenuDialogFragment;

public class SnsGiftMenuFragmentUtils {

    public static final String CHAT_GIFT_MENU_TAG = ChatGiftMenuDialogFragment.class.getSimpleName();
}
