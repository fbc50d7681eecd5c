/*
 * Drives the follower blast dialog end to end in Robolectric. Rx io and main-thread schedulers are
 * replaced with trampoline, and a proxy FollowRepository records each blast message. A fragment
 * lifecycle callback injects a FollowerBlastViewModel over that repository before the dialog
 * attaches. The test shows the dialog, presses send with an empty field and then with padded text,
 * and checks what was sent, the toast, and that the dialog is gone.
 */
package io.wondrous.sns.follower_blast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.data.FollowRepository;
import io.wondrous.sns.data.model.SnsFollowerBlast;
import io.wondrous.sns.tracker.SnsTracker;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FollowerBlastDialogFragmentTest {

    /**
     * Messages passed to sendFollowersBlast, in call order.
     */
    private final List<String> blasts = new ArrayList<>();

    @Before
    public void setUp() {
        // Trampoline runs scheduled work at once on the current thread, so the send finishes
        // before the assertions run.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Resetting both plugins keeps these scheduler overrides from reaching other tests in the
        // same process.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void theStreamersMessageGoesToTheFollowers() {
        FollowRepository follows = (FollowRepository) Proxy.newProxyInstance(FollowRepository.class.getClassLoader(),
                new Class<?>[]{FollowRepository.class}, (p, m, a) -> {
                    if (m.getName().equals("sendFollowersBlast")) {
                        // The message is the first argument, and the call reports success with
                        // true.
                        blasts.add((String) a[0]);
                        return Single.just(true);
                    }
                    return null;
                });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        // The live graph's part: the dialog's model over the follow repository.
        fm.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            // Runs as a fragment of this manager is about to attach; the false flag below leaves
            // out child managers. It casts to the dialog, the only fragment this test adds, and
            // sets an injector that gives it a view model scoped to itself. The model is built
            // over the proxy repository and a tracker that has only the interface's default
            // methods.
            @Override
            public void onFragmentPreAttached(@NonNull FragmentManager m, @NonNull Fragment f, @NonNull Context context) {
                ((FollowerBlastDialogFragment) f).setInjector(d -> d.viewModel = new ViewModelProvider(d, new ViewModelProvider.Factory() {
                    @NonNull
                    @Override
                    @SuppressWarnings("unchecked")
                    public <T extends androidx.lifecycle.ViewModel> T create(@NonNull Class<T> type) {
                        return (T) new FollowerBlastViewModel(follows, new SnsTracker() { });
                    }
                }).get(FollowerBlastViewModel.class));
            }
        }, false);

        // The helper adds the dialog to this manager under the tag looked up below; idling the
        // main looper runs the pending transaction and creates the dialog.
        FollowerBlastHelper.showFollowerBlastDialog(new SnsFollowerBlast(true), fm, activity.getResources());
        shadowOf(Looper.getMainLooper()).idle();
        FollowerBlastDialogFragment dialog = (FollowerBlastDialogFragment) fm.findFragmentByTag("FollowerBlastDialogFragment");
        // The dialog is an android.app.AlertDialog, which gives access to its buttons and its edit
        // field.
        AlertDialog alert = (AlertDialog) dialog.getDialog();

        // A blank message is not sent.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Nothing was sent for the blank message.
        assertEquals(List.of(), blasts);

        ((EditText) alert.findViewById(android.R.id.edit)).setText(" Live now! ");
        // The message is entered with spaces around it before send is pressed again.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The repository receives the text with its surrounding spaces trimmed.
        assertEquals(List.of("Live now!"), blasts);
        assertEquals("Your followers have been notified", ShadowToast.getTextOfLatestToast());
        // After a successful send, the confirmation toast is shown and the dialog fragment is no
        // longer in the manager.
        assertNull(fm.findFragmentByTag("FollowerBlastDialogFragment"));
    }
}
