/*
 * Reads the entry annotation on the invite fragment's inviteFriends method and passes it to the
 * entry action together with a proxy in place of the analytics events. The proxy records the name
 * of every AnalyticsEvents method called on it and returns null, so the assertion shows that
 * exactly one call was made, to invited.
 */
package com.obbevio.aspectj.entry;

import static org.junit.Assert.assertEquals;

import com.obbevio.invites.InviteFriendMainFragment;
import com.obbevio.util.analytics.events.AnalyticsEvents;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsEntryActionTest {

    /** The invite screen's share action is logged as an invite. */
    @Test
    public void theInviteActionIsLogged() throws Exception {
        // getMethod finds only public methods, so this lookup works only while inviteFriends is
        // public.
        AnalyticsEntryAction.Entry entry = InviteFriendMainFragment.class.getMethod("inviteFriends")
                .getAnnotation(AnalyticsEntryAction.Entry.class);
        List<String> logged = new ArrayList<>();
        AnalyticsEvents events = (AnalyticsEvents) Proxy.newProxyInstance(AnalyticsEvents.class.getClassLoader(),
                new Class<?>[] {AnalyticsEvents.class}, (proxy, method, args) -> { logged.add(method.getName()); return null; });

        new AnalyticsEntryAction().handleEntrySpecifics(events, entry);
        assertEquals(Collections.singletonList("invited"), logged);
    }
}
