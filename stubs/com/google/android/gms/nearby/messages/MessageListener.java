// Stand-in for the Nearby messages callback (play-services-nearby, not served on Maven Central).
package com.google.android.gms.nearby.messages;

public abstract class MessageListener {

    public void onFound(Message message) {
    }
}
