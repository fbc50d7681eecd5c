package com.obbevio.activity.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.obbevio.R;
import com.obbevio.di.arch.DaggerViewModelFactory;
import com.obbevio.service.interfaces.IAuthService;
import com.obbevio.sinch.PhoneRegistrationEnterCodeFragment;
import com.obbevio.sinch.PhoneRegistrationEnterNumberFragment;
import com.obbevio.sinch.SinchViewModel;
import com.obbevio.util.ToastUtils;

/**
 * Signs in, or signs up, with the user's phone number, checked by Sinch. The number step comes
 * first; once Sinch has sent the code, the code step; once Sinch has verified the code, the number
 * goes to the server as the connected account's token. A failed step shows the error and stays.
 */
public class SinchActivity extends TaggedConnectLoginActivity {

    public DaggerViewModelFactory<SinchViewModel> daggerViewModelFactory;

    public SinchActivity() {
        super("SinchActivity");
    }

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SinchActivity.class), requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        activityLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        SinchViewModel viewModel = new ViewModelProvider(this, daggerViewModelFactory).get(SinchViewModel.class);
        // On recreation the fragment manager restores the step shown.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.screen_content, new PhoneRegistrationEnterNumberFragment())
                    .commit();
        }
        viewModel.codeSent.observe(this, number -> showCodeStep());
        viewModel.verified.observe(this, number ->
                connectLoginToServer(IAuthService.CONNECT_TYPE_SINCH, number, R.string.login_phone_number_error));
        viewModel.failed.observe(this, e -> ToastUtils.showToastFromContext(R.string.login_phone_number_error, this));
    }

    /**
     * Shows the code step, unless it shows already; back goes to the number step.
     */
    public void showCodeStep() {
        if (!(getSupportFragmentManager().findFragmentById(R.id.screen_content) instanceof PhoneRegistrationEnterCodeFragment)) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.screen_content, new PhoneRegistrationEnterCodeFragment())
                    .addToBackStack(null)
                    .commit();
        }
    }
}
