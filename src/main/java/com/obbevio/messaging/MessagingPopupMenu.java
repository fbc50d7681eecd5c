/*
 * Popup menu of actions for one message. The menu resource depends on whether the message's sender
 * is the current user. A single click listener handles the copy and report-abuse items and leaves
 * every other item unhandled.
 */
package com.obbevio.messaging;

import android.content.ClipData;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupMenu;

import com.obbevio.R;
import com.obbevio.activity.ReportAbuseActivity;
import com.obbevio.api.v1.model.Message;
import com.obbevio.text.TaggedClipboardManager;
import com.obbevio.util.ToastUtils;

public class MessagingPopupMenu extends PopupMenu {

  public final Context context;
  public final String currentUserId;
  public final Message message;

  public MessagingPopupMenu(View anchor, String currentUserId, Message message) {
    super(anchor.getContext(), anchor);
    this.context = anchor.getContext();
    this.currentUserId = currentUserId;
    this.message = message;

    // TextUtils.equals treats two nulls as equal, so a null sender with a null current user also
    // gets the primary-user menu.
    if (TextUtils.equals(message.senderUserId(), this.currentUserId)) {
      getMenuInflater().inflate(R.menu.message_actions_primary_user, getMenu());
    } else {
      getMenuInflater().inflate(R.menu.message_actions, getMenu());
    }

    setOnMenuItemClickListener(menuItem -> {
      // The context comes from the anchor view at construction. If it is null, every item click is
      // reported as unhandled.
      if (context == null) {
        return false;
      }

      switch (menuItem.getItemId()) {
        case R.id.copy:
          String text = message.text();
          // A null text copies nothing and shows no toast, yet the click still counts as handled.
          if (text != null) {
            ClipData data = ClipData.newPlainText("tagged_text", text);
            TaggedClipboardManager.copyToClipboard(context, data);
            ToastUtils.showToastFromAppContext(R.string.copied);
          }
          return true;

        case R.id.report_abuse:
          // The report carries the sender, the timestamp as a decimal string, a fixed page name
          // and the message text.
          ReportAbuseActivity.builder(context)
              .reportedUserId(message.senderUserId())
              .timestamp(String.valueOf(message.timestamp()))
              .pageName("mobile_android_message")
              .content(message.text())
              .start();
          return true;

        default:
          return false;
      }
    });
  }
}
