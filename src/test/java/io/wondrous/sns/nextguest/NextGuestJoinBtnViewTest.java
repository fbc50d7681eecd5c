/*
 * Switches the viewer's join button between cannot-join and can-join on one instance. When the
 * user cannot join, the button stays visible with a disabled icon and a hidden label. When the
 * user can join again, the icon is re-enabled and the label shown.
 */
package io.wondrous.sns.nextguest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sns.core.R;

@RunWith(RobolectricTestRunner.class)
public class NextGuestJoinBtnViewTest {

    @Test
    public void aViewerWhoWasOnStreamKeepsADisabledButtonUntilAllowedToJoinAgain() {
        // An AppCompat theme is wrapped around the application so the view's inflated layout can
        // resolve its attributes.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light);
        NextGuestJoinBtnView view = new NextGuestJoinBtnView(context);
        // Both child views are looked up once, and the same instances are checked after each
        // change, so the view updates them in place.
        View icon = view.findViewById(R.id.sns_next_guest_viewer_join_btn_icon);
        View label = view.findViewById(R.id.sns_next_guest_viewer_join_label);

        view.setCurrentUserCanJoinGame(false);

        // Not being allowed to join leaves the button on screen and disables only the icon.
        assertEquals(View.VISIBLE, view.getVisibility());
        assertFalse(icon.isEnabled());
        assertEquals(View.GONE, label.getVisibility());

        // The flag can flip back on the same view, restoring the enabled icon and the visible
        // label.
        view.setCurrentUserCanJoinGame(true);

        assertTrue(icon.isEnabled());
        assertEquals(View.VISIBLE, label.getVisibility());
    }
}
