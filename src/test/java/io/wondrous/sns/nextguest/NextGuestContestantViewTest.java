/*
 * Puts a contestant into the box of a contestant view on the viewer side and checks two things.
 * The box shows the contestant's display name. A click on the video view handed to the view
 * reports the contestant's user id. The view is initialised with a config proxy whose streams
 * never emit and an image loader whose calls return null.
 */
package io.wondrous.sns.nextguest;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import io.reactivex.Observable;
import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.model.ProfilePhoto;
import io.wondrous.sns.data.model.nextguest.NextGuestContestantData;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sns.core.R;

@RunWith(RobolectricTestRunner.class)
public class NextGuestContestantViewTest {

    @Test
    public void aViewerSeesTheNameOfAnotherContestantInTheBoxAndCanOpenTheirVideo() {
        // The application is wrapped in an AppCompat theme because AppCompat widgets inflated by
        // the view need one.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light);
        NextGuestContestantView view = new NextGuestContestantView(context);
        view.initView(
                (ConfigRepository) Proxy.newProxyInstance(ConfigRepository.class.getClassLoader(), new Class<?>[]{ConfigRepository.class}, (p, m, a) -> Observable.never()),
                (ImageLoader) Proxy.newProxyInstance(ImageLoader.class.getClassLoader(), new Class<?>[]{ImageLoader.class}, (p, m, a) -> null));
        view.setBroadcaster(false);
        List<String> clicked = new ArrayList<>();
        // The listener keeps only the user id and ignores the stream client id.
        view.setMainClickListener((userId, streamClientId) -> clicked.add(userId));
        // The assertion below shows that the fifth constructor argument, "Ann Lee", is the name
        // the box displays, not the fourth, "Ann".
        NextGuestContestantData ann = new NextGuestContestantData("ann", 7, 60, "Ann", "Ann Lee", ProfilePhoto.noop);
        View video = new View(context);

        // Clicking the video view passed in here must reach the main click listener, so the view
        // attaches its click handling to that view.
        view.startContestantStream(new NextGuestState.ContestantInBox(ann, false), video);
        video.performClick();

        assertEquals("Ann Lee", ((TextView) view.findViewById(R.id.sns_contestant_box_name)).getText().toString());
        assertEquals(List.of("ann"), clicked);
    }
}
