/*
 * Builds the luv feed inside ExternalFragmentActivity with the signed-in id stored in
 * "auth_storage" prefs, then opens the give dialog from the feed for a fixed user. The dialog's
 * luv service is replaced by a proxy that records sendLuv's first three arguments and answers its
 * callback (argument 4) with success or with the error code held in a one-slot array. The toast
 * text shows which branch the dialog took.
 */
package com.obbevio.luv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.obbevio.R;
import com.obbevio.TaggedApplication;
import com.obbevio.activity.ExternalFragmentActivity;
import com.obbevio.api.v1.model.LuvUser;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.service.interfaces.ILuvService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;

/**
 * The luv feed's give button opens the dialog for that user; a package sends its amount to the
 * user, and a refusal shows the luv error the service's code names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TaggedApplication.class)
public class LuvGiveDialogTest {

    /**
     * Fixed id "7" and name "Ann"; the id comes back as the second sendLuv argument.
     */
    static class Receiver extends LuvUser {
        Receiver() {
            userId = "7";
            displayName = "Ann";
        }
    }

    @Test
    public void aPackageSendsItsAmountToTheUser() {
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so "42" is stored before the activity and fragment read
        // it; it comes back as the sender.
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "42").commit();
        ExternalFragmentActivity activity = Robolectric.buildActivity(ExternalFragmentActivity.class,
                new Intent(app, ExternalFragmentActivity.class).putExtras(LuvRecentFeedFragment.createState())).create().get();
        // Runs the pending fragment transaction now, so the feed fragment can be found in
        // screen_content.
        activity.getSupportFragmentManager().executePendingTransactions();
        LuvRecentFeedFragment feed = (LuvRecentFeedFragment) activity.getSupportFragmentManager().findFragmentById(R.id.screen_content);

        feed.onGiveLuvClick(new Receiver());
        // Same for the child manager, where the dialog is added under the tag "LuvGiveDialog".
        feed.getChildFragmentManager().executePendingTransactions();
        LuvGiveDialog dialog = (LuvGiveDialog) feed.getChildFragmentManager().findFragmentByTag("LuvGiveDialog");
        // One-element arrays let the lambda change captured state, as captured locals must be
        // effectively final; answer 0 means success, any other value is passed to onError.
        Object[][] sent = new Object[1][];
        int[] answer = {0};
        dialog.luvService = (ILuvService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ILuvService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("sendLuv")) {
                        // Argument 3 is not recorded; argument 4 is the callback answered below.
                        sent[0] = new Object[] {args[0], args[1], args[2]};
                        if (answer[0] == 0) {
                            ((Callback<Object>) args[4]).onSuccess(null);
                        } else {
                            ((Callback<Object>) args[4]).onError(answer[0]);
                        }
                    }
                    return null;
                });

        // The third package's quantity, which the assertion shows is 100.
        dialog.sendLuv(dialog.packages[2].quantity);
        // Sender from prefs, receiver from Receiver, amount from the package.
        assertArrayEquals(new Object[] {"42", "7", 100}, sent[0]);
        assertEquals(app.getString(R.string.luv_you_gave), ShadowToast.getTextOfLatestToast());

        // From here the proxy calls onError with this code, and the dialog must show the matching
        // luv error.
        answer[0] = ILuvService.ERROR_NOT_ENOUGH_GOLD;
        dialog.sendLuv(1);
        assertEquals(app.getString(R.string.luv_not_enough_gold), ShadowToast.getTextOfLatestToast());
    }
}
