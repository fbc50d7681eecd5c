/*
 * Runs ChangePasswordActivity through Robolectric with user 42 stored in the auth_storage
 * preferences, then swaps its settings service for a proxy. The proxy captures the changePassword
 * arguments and reports success at once. After the three password fields are filled, the last
 * child of the current-password field's parent is clicked as the submit button, so the test relies
 * on that button being the form's final child.
 */
package com.obbevio.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.obbevio.TaggedApplication;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.service.interfaces.ISettingsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

/**
 * The settings entry opens this screen; its button sends the three passwords of the signed-in user
 * and a change that went through closes the screen with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TaggedApplication.class)
public class ChangePasswordActivityTest {

    @Test
    public void theButtonSendsThePasswordsAndASuccessClosesTheScreen() {
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the user id is in place before the activity is created
        // on the next line.
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "42").commit();
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class,
                new Intent(app, ChangePasswordActivity.class)).setup().get();
        Object[][] sent = new Object[1][];
        // Set after setup() and before the click; the proxy handles only changePassword and
        // returns null for any other method.
        activity.mSettingsService = (ISettingsService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ISettingsService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("changePassword")) {
                        // Copies the first four arguments, which are user id, current, new and
                        // confirmed password; the fifth is the callback.
                        sent[0] = new Object[] {args[0], args[1], args[2], args[3]};
                        ((Callback<Boolean>) args[4]).onSuccess(true);
                    }
                    return null;
                });

        activity.mCurrentPasswordView.setText("old");
        activity.mNewPasswordView.setText("new1");
        activity.mConfirmPasswordView.setText("new1");
        ViewGroup form = (ViewGroup) activity.mCurrentPasswordView.getParent();
        // The submit button is found by position, not by id: it is the last child of the form
        // holding the current-password field.
        form.getChildAt(form.getChildCount() - 1).performClick();

        // The user id comes from auth_storage, since the launching intent carries no extras.
        assertArrayEquals(new Object[] {"42", "old", "new1", "new1"}, sent[0]);
        assertTrue(activity.isFinishing());
        // shadowOf exposes the result code the activity set before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
