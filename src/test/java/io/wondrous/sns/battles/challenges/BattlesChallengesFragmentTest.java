/*
 * Drives the BattlesChallengesFragment sheet in a Robolectric activity: two challenges are listed,
 * the first is rejected, the remaining one is accepted, and the result handed to the target
 * fragment is checked. The repositories, image loader and profile manager are dynamic-proxy fakes
 * built by fake, and the sheet's injector installs them. The io scheduler is replaced by
 * trampoline before each test and reset after it. The main looper is idled after each click so
 * posted work finishes before the list is laid out and counted.
 */
package io.wondrous.sns.battles.challenges;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.BattlesRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.model.SnsMiniProfile;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.battles.BattleChallengeMessage;
import io.wondrous.sns.data.rx.RxSchedulers;
import io.wondrous.sns.util.MiniProfileManager;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BattlesChallengesFragmentTest {

    /** Records the answer the sheet hands back. */
    public static class Target extends Fragment {
        /**
         * The last result Intent, or null until onActivityResult is called.
         */
        Intent data;

        @Override
        @SuppressWarnings("deprecation")
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.data = data;
        }
    }

    @Before
    public void setUp() {
        // Runs io work on the calling thread, so idling the main looper is enough to settle it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Clears the scheduler override so it does not carry into other tests.
        RxJavaPlugins.reset();
    }

    /** An implementation of [type] whose methods answer [answer] by name, else a plain default. */
    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, java.util.function.BiFunction<String, Object[], Object> answer) {
        // The handler answers by method name first, then falls back to a default chosen by return
        // type.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            // equals and hashCode are answered by identity. A null from the answer function could
            // not be unboxed into their primitive return types.
            if (m.getName().equals("equals")) return p == a[0];
            if (m.getName().equals("hashCode")) return System.identityHashCode(p);
            Object value = answer.apply(m.getName(), a);
            // A non-null answer wins. Otherwise boolean, int and long get false or zero,
            // Observable methods get a stream that never emits, and everything else gets null.
            if (value != null) return value;
            Class<?> r = m.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            if (r == Observable.class) return Observable.never();
            return null;
        });
    }

    private static SnsMiniProfile profile(String name) {
        // The fake user details answer only getFullName, with the given name.
        SnsUserDetails details = fake(SnsUserDetails.class, (m, a) -> m.equals("getFullName") ? name : null);
        return new SnsMiniProfile(details, false, false, false, false, 0);
    }

    @Test
    @SuppressWarnings("deprecation")
    public void aRejectedChallengeLeavesTheListAndGoesBackWithTheAcceptedOne() {
        ProfileRepository profiles = fake(ProfileRepository.class,
                (m, a) -> m.equals("getMiniProfile") ? Single.just(profile("user " + a[0])) : null);
        // Two challenges, c1 from u1 and c2 from u2. The test expects them in this order, so the
        // first row is c1.
        List<BattleChallengeMessage> challenges = Arrays.asList(
                new BattleChallengeMessage("u1", "c1", "dance", 2, 300),
                new BattleChallengeMessage("u2", "c2", "sing", 0, 300));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Target target = new Target();
        // The target is added first so it exists to receive the sheet's result.
        activity.getSupportFragmentManager().beginTransaction().add(target, "target").commitNow();
        BattlesChallengesFragment sheet = BattlesChallengesFragment.createInstance("b1", challenges, false, null, null);
        // The injector is handed the sheet and fills its view model, image loader and profile
        // manager. The view model gets the real RxSchedulers.INSTANCE but fake repositories.
        sheet.setInjector(f -> {
            f.viewModel = new BattlesChallengesViewModel(profiles, fake(BattlesRepository.class, (m, a) -> null),
                    fake(ConfigRepository.class, (m, a) -> null), RxSchedulers.INSTANCE);
            f.imageLoader = fake(ImageLoader.class, (m, a) -> null);
            f.profileManager = fake(MiniProfileManager.class, (m, a) -> null);
        });
        // Request code 7 ties the sheet to the target; only the result extras are checked, not the
        // code.
        sheet.setTargetFragment(target, 7);
        sheet.showNow(activity.getSupportFragmentManager(), "BattlesChallengesFragment");
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = sheet.requireView().findViewById(R.id.sns_battles_challenges_list);
        // The list is measured and laid out so its rows exist as child views and can be counted.
        layOut(list);
        assertEquals(2, list.getChildCount());
        // Rejecting the first row, c1, is expected to remove it from the list.
        list.getChildAt(0).findViewById(R.id.sns_challenge_reject).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Laid out again so the child count reflects the removal.
        layOut(list);
        assertEquals(1, list.getChildCount());

        // Accepting the one remaining row, c2, is expected to send the result back to the target.
        list.getChildAt(0).findViewById(R.id.sns_challenge_accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Both the accepted id and the list of rejected ids travel in the same result Intent.
        assertEquals("c2", target.data.getStringExtra(BattlesChallengesFragment.EXTRA_ACCEPTED_CHALLENGE));
        assertEquals(Arrays.asList("c1"), target.data.getStringArrayListExtra(BattlesChallengesFragment.EXTRA_REJECTED_CHALLENGES));
    }

    private static void layOut(View view) {
        // Exactly 1080 pixels wide and at most 1920 tall, then laid out at whatever height was
        // measured.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }
}
