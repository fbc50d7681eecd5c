/*
 * Checks the large friend button in the state passed as 4. Only the incoming view must be visible
 * and the other three state views gone, and clicks on its accept and ignore buttons must reach the
 * state listener in that order. The listener appends each callback's name to one StringBuilder, so
 * both the order and the count of calls show in a single string.
 */
package com.obbevio.live.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StreamFriendLargeButtonTest {

    @Test
    public void incomingRequestShowsOnlyItsStateAndAcceptReachesTheListener() {
        StreamFriendLargeButton button = new StreamFriendLargeButton(RuntimeEnvironment.getApplication());
        // Each callback appends its name and a space, so two calls in order give "accept ignore ".
        StringBuilder calls = new StringBuilder();
        button.setStateSelectedListener(new StreamFriendButton.OnFriendStateSelectedListener() {
            @Override public void addFriend() { calls.append("add "); }
            @Override public void acceptFriend() { calls.append("accept "); }
            @Override public void ignoreFriend() { calls.append("ignore "); }
        });

        // The assertions below show that state 4 leaves the incoming view as the only visible one
        // of the four.
        button.updateState(4);
        assertEquals(View.VISIBLE, button.incomingState.getVisibility());
        assertEquals(View.GONE, button.addState.getVisibility());
        assertEquals(View.GONE, button.mutualState.getVisibility());
        assertEquals(View.GONE, button.requestedState.getVisibility());

        button.acceptButton.performClick();
        button.ignoreButton.performClick();
        // "add" is absent because only the accept and ignore buttons are clicked.
        assertEquals("accept ignore ", calls.toString());
    }
}
