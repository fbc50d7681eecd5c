/*
 * Formats a join item through JoinItemViewBinder and checks that the text names the joining user
 * and includes the count 3 given to the item.
 */
package com.obbevio.live.stream.chat.datasource.viewbinder;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.obbevio.R;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.room.AutoValue_JoinItem;
import com.obbevio.live.stream.chat.datasource.model.StreamChatItem;
import com.obbevio.live.stream.chat.formatter.ChatJoinItemFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JoinItemViewBinderTest {

    @Test
    public void joinWithOthersNamesTheUserAndTheCount() {
        Context context = RuntimeEnvironment.getApplication();
        // An anonymous subclass with an instance initializer fills in the id and display name.
        User user = new User() {
            {
                userId = "u1";
                displayName = "Ann";
            }
        };
        JoinItemViewBinder binder =
                new JoinItemViewBinder(new View(context), new ChatJoinItemFormatter(context));

        String text = binder.formatText(new StreamChatItem<>(new AutoValue_JoinItem(user, 10, 3),
                R.layout.stream_chat_priority_message_item, false)).toString();

        // The text doubles as the failure message, so a failing run prints what was formatted.
        assertTrue(text, text.contains("Ann") && text.contains("3"));
    }
}
