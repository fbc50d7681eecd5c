/*
 * Checks that a Profile builds its TMG user id from the network, the word user and the network
 * user id joined by colons, and that its user object carries the same id.
 */
package io.wondrous.sns.data.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProfileTest {

    @Test
    public void tmgUserIdJoinsNetworkAndNetworkUserId() {
        SnsUserDetails profile = new Profile("42", "tagged");

        assertEquals("tagged:user:42", profile.getTmgUserId());
        assertEquals("tagged:user:42", profile.getUser().getObjectId());
    }
}
