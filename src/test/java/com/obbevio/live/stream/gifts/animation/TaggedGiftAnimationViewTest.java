/*
 * Enqueues a gift whose StreamGift carries its own Lottie JSON and waits until the view holds a
 * composition parsed from it, then checks that composition's end frame.
 */
package com.obbevio.live.stream.gifts.animation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.obbevio.api.v1.model.StreamGift;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.room.GiftItem;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TaggedGiftAnimationViewTest {

    /** Ten frames at 30 fps, no layers. */
    private static final String JSON = "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":10,\"w\":10,\"h\":10,\"layers\":[]}";

    @Test
    public void giftWithItsOwnJsonLoadsThatAnimation() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TaggedGiftAnimationView view = new TaggedGiftAnimationView(activity);
        // The animation the view should load is the JSON object attached to the gift here.
        StreamGift gift = StreamGift.builder().skuId("sku").name("Not in a map")
            .animationJson(new JSONObject(JSON)).build();

        view.enqueue(GiftItem.builder().user(new User()).gift(gift).build());
        // The timer starts the gift; the composition is parsed on Lottie's own thread.
        for (int i = 0; i < 100 && view.getComposition() == null; i++) {
            // Each pass advances the main looper by 100 ms and then sleeps 10 ms of real time; 100
            // passes cap the wait at about 10 s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }

        // An end frame of 10 matches op in the JSON, with a tolerance of 0.5.
        assertEquals(10f, view.getComposition().getEndFrame(), 0.5f);
    }
}
