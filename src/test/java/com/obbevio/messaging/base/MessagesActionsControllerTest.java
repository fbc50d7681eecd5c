/*
 * Checks that sending a message first creates it through the local messages service, then sends it
 * through the remote service, then hands the result to the screen's callback. The signed-in id "1"
 * is stored in "auth_storage" prefs and reaches the controller through AuthStorage and
 * AuthenticationManager; the other user "2" is set on the controller. Both fakes answer
 * synchronously with the same stored message and log their arguments to one list, so the list
 * order shows the order of the two calls.
 */
package com.obbevio.messaging.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.obbevio.api.v1.model.Message;
import com.obbevio.api.v1.model.PackInfo;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.authentication.AuthStorage;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.messaging.model.GiftProduct;
import com.obbevio.service.interfaces.IMessagesLocalService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.util.pagination.PaginationResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagesActionsControllerTest {

    @Test
    public void sendMessageStoresItLocallyThenSendsItAndTellsTheScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // commit() stores the id synchronously, before AuthStorage reads it.
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1").commit();
        // The message the local service "creates", with id "m1", sender "1" and recipient "2".
        Message stored = Message.builder().messageId("m1").senderUserId("1").recepientUserId("2").type(1).text("hi").build();
        List<String> calls = new ArrayList<>();
        IMessagesLocalService local = new IMessagesLocalService() {
            @Override
            public void createMessage(String userId, String otherUserId, String text, int type, GiftProduct gift, Callback<Message> cb) {
                calls.add("create " + userId + " " + otherUserId + " " + text + " " + type);
                // The local create answers at once, which lets the controller go on to the remote
                // send in the same call.
                cb.onSuccess(stored);
            }

            @Override
            public void deleteMessage(String userId, String messageId, Callback<Void> cb) {
            }
        };
        IMessagesService service = new IMessagesService() {
            @Override
            public void sendMessage(String userId, String text, boolean promiscuous, Callback<Message> cb) {
                calls.add("send " + userId + " " + text);
                // Returns the same instance, which the screen callback must then receive.
                cb.onSuccess(stored);
            }

            @Override
            public void sendPhoto(String userId, String text, Uri uri, boolean promiscuous, Callback<Message> cb) {
            }

            @Override
            public void getPacksInfo(String userId, Callback<Map<String, PackInfo>> cb) {
            }

            @Override
            public void addMessage(String userId, Message message) {
            }

            @Override
            public void getMessages(String userId, String filter, String number, int token, Callback<PaginationResult> cb) {
            }

            @Override
            public void getLatestMessages(String userId, String filter, String number, int token) {
            }
        };
        List<Message> sent = new ArrayList<>();
        MessagesActionsController.ActionsCallback callback = new MessagesActionsController.ActionsCallback() {
            @Override
            public void onMessageSent(Message message) {
                sent.add(message);
            }

            @Override
            public void onPinched() {
            }

            @Override
            public void onPurchaseError(String errorMessage) {
            }
        };
        // Only the remote and local services, the authentication manager and the screen callback
        // are given; every other dependency is null.
        MessagesActionsController controller = new MessagesActionsController(null, null, service, local, null, null,
                new AuthenticationManager(app, new AuthStorage(app), null), null, callback);
        // The other user's id "2" comes back as the second argument of the local create.
        controller.setOtherUser(new Profile.Builder().userId("2").build());

        controller.sendMessage("hi", 1, null);

        // Local create comes first, with the signed-in id, the other user's id, the text and type
        // 1.
        assertEquals("create 1 2 hi 1", calls.get(0));
        // The remote send gets the signed-in id and "m1", the local message's id, in the position
        // the service declares as text.
        assertEquals("send 1 m1", calls.get(1));
        // The screen gets the exact instance the services returned.
        assertSame(stored, sent.get(0));
    }
}
