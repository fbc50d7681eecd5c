// Stand-in for Firebase In-App Messaging's campaign content proto (com.google.internal.firebase.
// inappmessaging.v1, not served on Maven Central): the message content of one campaign.
package com.google.internal.firebase.inappmessaging.v1;

import com.google.firebase.inappmessaging.MessagesProto;

public final class CampaignProto$ThickContent {

    private final MessagesProto.Content content;

    public CampaignProto$ThickContent(MessagesProto.Content content) {
        this.content = content;
    }

    public MessagesProto.Content getContent() {
        return content;
    }
}
