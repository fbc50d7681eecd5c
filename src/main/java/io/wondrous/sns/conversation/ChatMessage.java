/*
 * Models a chat message with two construction paths. One path takes a type plus optional content
 * and refuses the GIFT type. The other path takes a product id and an order id and is the only way
 * to make a gift message.
 */
package io.wondrous.sns.conversation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;

public class ChatMessage {

    public ChatMessage(@NonNull ConversationMessageType type, @Nullable String content) {
        // A null type compares unequal to GIFT here, so it passes this check without an exception.
        if (type == ConversationMessageType.GIFT) {
            throw new IllegalArgumentException("GIFT messages should be created using the " +
                    "ChatMessage(UUID productId, UUID orderId) constructor");
        }
    }

    public ChatMessage(@NonNull UUID productId, @NonNull UUID orderId) {
        // Dereferencing both ids makes a null argument fail immediately with NullPointerException.
        productId.toString();
        orderId.toString();
    }
}
