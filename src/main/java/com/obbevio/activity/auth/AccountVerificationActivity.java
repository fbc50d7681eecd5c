package com.obbevio.activity.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obbevio.activity.TaggedAuthActivity;
import com.obbevio.preferences.user.UserPhotoUploadReminderPref;
import com.obbevio.service.interfaces.IAuthService;
import com.obbevio.service.interfaces.IPhotosService;
import com.obbevio.util.analytics.tagged.loggers.RegFlowLogger;

/**
 * Asks the new user to verify the account; started for a result from the launch screen.
 */
public class AccountVerificationActivity extends TaggedAuthActivity {

    public RegFlowLogger mRegFlowLogger;

    public UserPhotoUploadReminderPref mShowPhotoReminder;

    public IPhotosService mPhotosService;

    public IAuthService mAuthService;

    public AccountVerificationActivity() {
        super("AccountVerificationActivity");
    }

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AccountVerificationActivity.class), requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens only for a logged-in user, and it runs before super.onCreate.
        if (isLoggedIn()) {
            activityUserLocalComponent().inject(this);
        }
        super.onCreate(savedInstanceState);
    }
}
