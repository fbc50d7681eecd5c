/*
 * Checks that InboxItemAnimator's reply removal flag is spent by a single removal, and that ending
 * the animations puts the row back to full alpha and scale. The flag is set first, a removal is
 * queued, and only then are pending animations run.
 */
package io.wondrous.sns.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InboxItemAnimatorTest {

    @Test
    public void replyRemovalIsUsedOnceAndEndingItRestoresTheRow() {
        View view = new View(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) { };
        InboxItemAnimator animator = new InboxItemAnimator();
        animator.setAnimateForReply(true);

        animator.animateRemove(holder);
        // The removal is only queued by animateRemove; it starts here, which is when the animator
        // reports itself running.
        animator.runPendingAnimations();

        assertFalse(animator.getAnimateForReply());
        assertTrue(animator.isRunning());

        // Ending cuts the removal short, so the view must be reset rather than left at its last
        // animated frame.
        animator.endAnimations();

        assertFalse(animator.isRunning());
        assertEquals(1f, view.getAlpha(), 0f);
        assertEquals(1f, view.getScaleX(), 0f);
    }
}
