// Stand-in for a Nearby message (play-services-nearby, not served on Maven Central): its content
// bytes and its type.
package com.google.android.gms.nearby.messages;

public class Message {

    private final byte[] content;
    private final String type;

    public Message(byte[] content, String type) {
        this.content = content;
        this.type = type;
    }

    public byte[] getContent() {
        return content;
    }

    public String getType() {
        return type;
    }
}
