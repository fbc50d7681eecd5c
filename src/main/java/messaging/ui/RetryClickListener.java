/*
 * Handles a click on a message view in one of two ways chosen by the action code. Both paths cast
 * the view's listener to ChatOpenListener: one opens the chat, the other shows a retry dialog for
 * the view's message.
 */
package messaging.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obbevio.R;
import com.obbevio.api.v1.model.Message;
import com.obbevio.fragment.dialog.MessageDialog;
import com.obbevio.messaging.v2.ChatOpenListener;
import com.obbevio.messaging.v2.view.MessageViewBase;

public final class RetryClickListener implements View.OnClickListener{
    private final MessageViewBase messageView;
    /**
     * 0 opens the chat; every other value shows the retry dialog.
     */
    private final int action;

    public RetryClickListener(MessageViewBase messageView, int action){
        this.action = action;
        this.messageView = messageView;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> ((ChatOpenListener) messageView.listener).openChat();
            default ->
            {
                Message message = messageView.message;
                // With no message there is nothing to retry, so the click does nothing.
                if (message != null) {
                    Fragment fragment = ((ChatOpenListener) messageView.listener).fragment;
                    Bundle bundle = new Bundle();
                    // The dialog receives the message id in its data bundle under "message_id".
                    bundle.putString("message_id", message.messageId());
                    // Positive button is retry, negative is discard; the dialog goes into the
                    // listener fragment's child fragment manager with tag "retry".
                    new MessageDialog.Builder().setText(R.string.message_retry_message, new String[0])
                            .setPositiveText(R.string.retry).setNegativeText(R.string.discard).setData(bundle)
                            .show(fragment.getChildFragmentManager(), "retry");
                }
            }
        }
    }

}
