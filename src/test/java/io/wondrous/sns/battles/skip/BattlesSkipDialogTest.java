/*
 * Drives BattlesSkipDialog through its positive button. It checks that the battle id reaches the
 * repository's skipBattle call, and that the target fragment gets back the skip request code and a
 * toast message with the skips left. It also checks the skipsLeft calculation directly, including
 * the unlimited case. The fake repository records every skipped id in the test's list, and the io
 * scheduler runs inline during each test.
 */
package io.wondrous.sns.battles.skip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.data.BattlesRepository;
import io.wondrous.sns.data.model.battles.BattleSkipResponse;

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
public class BattlesSkipDialogTest {

    /** Records the result the dialog hands back. */
    public static class Target extends Fragment {
        /**
         * Result data from the last onActivityResult call; null until the dialog answers.
         */
        Intent data;
        /**
         * The request code the dialog answered with, checked against sns_request_skip_battle.
         */
        int requestCode;

        @Override
        @SuppressWarnings("deprecation")
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.data = data;
        }
    }

    /**
     * Battle ids passed to skipBattle, in call order; each test instance starts with an empty
     * list.
     */
    private final List<String> skipped = new ArrayList<>();

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private BattlesRepository repository(BattleSkipResponse response) {
        // The proxy answers only skipBattle, with the given response; every other method returns
        // null.
        return (BattlesRepository) Proxy.newProxyInstance(BattlesRepository.class.getClassLoader(), new Class<?>[]{BattlesRepository.class},
                (p, m, a) -> {
                    if (m.getName().equals("skipBattle")) {
                        // The first argument is taken as the battle id.
                        skipped.add((String) a[0]);
                        return Single.just(response);
                    }
                    return null;
                });
    }

    @SuppressWarnings("deprecation")
    private Target skipThroughDialog(BattleSkipResponse response) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Target target = new Target();
        activity.getSupportFragmentManager().beginTransaction().add(target, "target").commitNow();
        BattlesSkipDialog dialog = BattlesSkipDialog.createInstance("battle-7");
        dialog.setInjector(d -> d.viewModel = new BattlesSkipViewModel(repository(response)));
        // The request code already on the dialog is passed back unchanged, so only the target is
        // set; the test expects that code to be sns_request_skip_battle.
        dialog.setTargetFragment(target, dialog.getTargetRequestCode());
        dialog.showNow(activity.getSupportFragmentManager(), "BattlesSkipDialog");
        shadowOf(Looper.getMainLooper()).idle();

        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click starts the skip; idling lets the result reach the target before it is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return target;
    }

    @Test
    public void skippingTheBattleReportsTheSkipsLeft() {
        // From the counts 1 and 3 with no unlimited flag, the message is expected to report 3 − 1
        // = 2 skips left.
        Target target = skipThroughDialog(new BattleSkipResponse(1, 3, false, BattleSkipResponse.UnlimitedSkipsReason.UNDEFINED));

        assertEquals(List.of("battle-7"), skipped);
        assertEquals(io.wondrous.sns.core.R.id.sns_request_skip_battle, target.requestCode);
        assertEquals("Battle skipped: 2 skips left", target.data.getStringExtra(BattlesSkipDialog.EXTRA_TOAST_MESSAGE));
    }

    @Test
    public void unlimitedSkipsCountNothing() {
        // With the unlimited flag set, skipsLeft is null even though the counts 9 and 3 are given.
        assertNull(BattlesSkipViewModel.skipsLeft(new BattleSkipResponse(9, 3, true, BattleSkipResponse.UnlimitedSkipsReason.TOP_GIFTER)));
        // With 5 and 3, a plain difference would be negative; the count is expected to stop at 0
        // instead.
        assertEquals(Integer.valueOf(0), BattlesSkipViewModel.skipsLeft(new BattleSkipResponse(5, 3, false, BattleSkipResponse.UnlimitedSkipsReason.UNDEFINED)));
    }
}
