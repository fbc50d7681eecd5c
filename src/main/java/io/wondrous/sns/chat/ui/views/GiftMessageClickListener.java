/*
 * Callback handed the sender id of a tapped gift message row.
 */
package io.wondrous.sns.chat.ui.views;

public interface GiftMessageClickListener {
    void onGiftMessageClicked(String userId);
}
