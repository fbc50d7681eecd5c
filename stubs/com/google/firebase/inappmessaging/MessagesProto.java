// Stand-in for Firebase In-App Messaging's message protos (com.google.firebase.inappmessaging, not
// served on Maven Central). A message's content says which kind of message it details.
package com.google.firebase.inappmessaging;

public final class MessagesProto {

    private MessagesProto() {
    }

    public static final class Content {

        /** The kind of message a content details. */
        public enum MessageDetailsCase {
            BANNER,
            MODAL,
            IMAGE_ONLY,
            CARD,
            MESSAGEDETAILS_NOT_SET
        }

        private final MessageDetailsCase messageDetailsCase;

        public Content(MessageDetailsCase messageDetailsCase) {
            this.messageDetailsCase = messageDetailsCase;
        }

        public MessageDetailsCase getMessageDetailsCase() {
            return messageDetailsCase;
        }
    }
}
