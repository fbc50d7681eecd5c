/*
 * Runs the reactivation screen under Robolectric with a dynamic proxy in place of the auth
 * service, and presses the form's button twice. The first press gets a refusing answer and the
 * second gets success. The proxy records the email it receives and answers through the callback
 * during the click, so each assertion can follow its click directly.
 */
package com.obbevio.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.obbevio.R;
import com.obbevio.TaggedApplication;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.service.interfaces.IAuthService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;

/**
 * The button asks the auth service to reactivate the account of the email typed; a refusal keeps
 * the screen open with an error, a reactivation closes it with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TaggedApplication.class)
public class ReactivationActivityTest {

    @Test
    public void theButtonReactivatesTheAccountOfTheEmail() {
        ReactivationActivity activity = Robolectric.buildActivity(ReactivationActivity.class).setup().get();
        // Single-element arrays let the proxy lambda write the captured email and read the answer
        // code, because a lambda can only capture effectively final locals.
        String[] email = new String[1];
        // On the first click 403 goes to onError; it is set to 0 before the second click so the
        // proxy calls onSuccess instead.
        int[] answer = {403};
        activity.mAuthService = (IAuthService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IAuthService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("reactivateAccount")) {
                        email[0] = (String) args[0];
                        if (answer[0] == 0) {
                            ((Callback<Void>) args[1]).onSuccess(null);
                        } else {
                            ((Callback<Void>) args[1]).onError(answer[0]);
                        }
                    }
                    // Every other method of the interface does nothing and returns null.
                    return null;
                });
        activity.mEmailView.setText("ann@example.com");
        // The button is taken as the second child of the email field's parent, so the test depends
        // on that layout order.
        ViewGroup form = (ViewGroup) activity.mEmailView.getParent();

        form.getChildAt(1).performClick();
        assertEquals("ann@example.com", email[0]);
        assertFalse(activity.isFinishing());
        // An error code from the service shows the generic error toast and keeps the activity
        // open.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_generic), ShadowToast.getTextOfLatestToast());

        answer[0] = 0;
        form.getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
