package io.wondrous.sns.socialmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.config.SocialsConfig;
import io.wondrous.sns.data.model.SocialMediaInfo;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocialMediaInputFragmentTest {

    private final List<String> updates = new ArrayList<>();

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void aChangedNameIsSavedAndTheScreenClosesWithSuccess() {
        SocialMediaInfo info = new SocialMediaInfo("twitter", "old", null, null, "Twitter", null, null);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class,
                new Intent().putExtra("arg_media_info", info)).setup().get();
        SocialsConfig socials = (SocialsConfig) Proxy.newProxyInstance(SocialsConfig.class.getClassLoader(), new Class<?>[]{SocialsConfig.class},
                (p, m, a) -> m.getName().equals("getMaxUserNameLength") ? (Object) 15 : null);
        ConfigRepository config = (ConfigRepository) Proxy.newProxyInstance(ConfigRepository.class.getClassLoader(), new Class<?>[]{ConfigRepository.class},
                (p, m, a) -> m.getName().equals("getSocialsConfig") ? Observable.just(socials) : Observable.never());
        SnsProfileRepository profiles = (SnsProfileRepository) Proxy.newProxyInstance(SnsProfileRepository.class.getClassLoader(), new Class<?>[]{SnsProfileRepository.class},
                (p, m, a) -> {
                    if (m.getName().equals("currentUserId")) {
                        return Observable.just("u-1");
                    }
                    if (m.getName().equals("updateSocialMedia")) {
                        updates.add(a[0] + "/" + a[1] + "/" + a[2]);
                        return Completable.complete();
                    }
                    return null;
                });

        SocialMediaInputFragment fragment = new SocialMediaInputFragment();
        // As the social media component injects it: the view model over the host's media info.
        fragment.viewModel = new SocialMediaInputViewModel(info, config, profiles);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        View view = fragment.requireView();
        assertEquals("Twitter", ((TextView) view.findViewById(R.id.sns_social_media_title)).getText().toString());
        EditText input = view.findViewById(R.id.sns_social_media_user_name);
        assertEquals("old", input.getText().toString());
        View save = view.findViewById(R.id.sns_social_media_save);
        assertEquals(View.GONE, save.getVisibility());

        input.setText(" new ");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("u-1/twitter/new"), updates);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
