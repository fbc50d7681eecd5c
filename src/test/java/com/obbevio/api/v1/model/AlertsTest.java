/*
 * Checks the clearable alert count. Only messages (3) and luv (1) are counted, giving 4. Friend
 * requests (2) and meet-me (5) are left out.
 */
package com.obbevio.api.v1.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AlertsTest {

    @Test
    public void clearableCountLeavesOutFriendRequestsAndMatches() {
        Alerts alerts = Alerts.of(
                Alert.of(AlertType.FRIEND_REQUESTS, 2),
                Alert.of(AlertType.MEET_ME, 5),
                Alert.of(AlertType.MESSAGES, 3),
                Alert.of(AlertType.LUV, 1));

        assertEquals(4, alerts.clearableCount());
    }
}
