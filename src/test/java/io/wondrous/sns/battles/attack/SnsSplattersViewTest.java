/*
 * Checks that healing a SnsSplattersView also removes splatter segments whose delayed appearance
 * has not happened yet, not only the ones already on screen.
 */
package io.wondrous.sns.battles.attack;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;

import io.wondrous.sns.SnsImageLoaderImpl;
import io.wondrous.sns.data.model.gifts.BattlesAttack;
import io.wondrous.sns.data.model.gifts.BattlesHeal;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SnsSplattersViewTest {

    @Test
    public void healAlsoTakesOffSegmentsStillToAppear() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SnsSplattersView view = new SnsSplattersView(activity);
        activity.setContentView(view);
        // Image loading is stubbed to do nothing, so adding segments does not try to fetch or
        // decode anything.
        view.setImageLoader(new SnsImageLoaderImpl(activity) {
            @Override
            public void loadImage(String url, ImageView image) {
            }
        });

        view.addAttackWithDelay(new BattlesAttack("paint", Collections.singletonList("a.png"), 3, 0, 100L), 100L);
        // idle runs only tasks that are already due, so the attack's delayed work is still pending
        // when heal is called.
        shadowOf(Looper.getMainLooper()).idle();
        view.heal(new BattlesHeal(2));
        // Advancing one second lets all delayed work run. A single remaining child shows that the
        // heal of 2 counted segments that had not appeared yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(1, view.getChildCount());
    }
}
