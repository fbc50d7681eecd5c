/*
 * Screen that asks the auth service for a password reset email. onCreate injects the fields,
 * onCreateView builds the form and reads the last email from preferences, and the form's OK action
 * calls requestReset. The service answers asynchronously through a callback, and each branch first
 * checks that the fragment still has an activity.
 */
package com.obbevio.authentication;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.activity.auth.AuthForm;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.fragment.TaggedFragment;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.preferences.global.GlobalLastUserEmailPref;
import com.obbevio.service.interfaces.IAuthService;
import com.obbevio.util.ToastUtils;

import javax.inject.Inject;

/**
 * The request for a password reset email; it holds the auth service and preferences the component
 * injects. The email starts as the last user's; once the server has sent the email, the screen
 * closes with RESULT_OK.
 */
public class RequestPasswordResetFragment extends TaggedFragment {

    @Inject
    public IAuthService mAuthService;

    @Inject
    public GlobalPreferences mGlobalPreferences;

    public EditText mEmailView;

    public RequestPasswordResetFragment() {
        super("RequestPasswordResetFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so both fields are set by the time onCreateView
        // reads the preferences.
        fragmentLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        AuthForm form = new AuthForm(requireContext());
        mEmailView = form.field(AuthForm.EMAIL);
        // The field is prefilled each time the view is created, so a rebuilt view shows the
        // preference value again.
        mEmailView.setText(new GlobalLastUserEmailPref(mGlobalPreferences).get());
        // The OK action is wired to requestReset, and the view the form returns is shown.
        return form.withOk(this::requestReset);
    }

    public void requestReset() {
        // The address is sent exactly as typed, with no check here. The server's answer picks the
        // callback.
        mAuthService.resetPassword(mEmailView.getText().toString(), new Callback<Void>() {
            @Override
            public void onSuccess(Void result) {
                // The answer can come back after the fragment has left its activity. getActivity
                // is then null and the answer is dropped.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                ToastUtils.showToastFromContext(R.string.reset_password_sent, activity);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }

            @Override
            public void onError(int code) {
                // Same guard as onSuccess: with no activity there is nowhere to show a toast.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // Either code means the server takes no reset for this email.
                boolean invalid = code == IAuthService.ERROR_RESET_INVALID1 || code == IAuthService.ERROR_RESET_INVALID2;
                // Any other code gets the generic error text. The activity stays open in both
                // cases, so the user can edit the email and send again.
                ToastUtils.showToastFromContext(invalid ? R.string.reset_password_invalid : R.string.error_generic,
                        activity);
            }
        });
    }
}
