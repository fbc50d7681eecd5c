package com.obbevio.profile.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.obbevio.activity.ExternalFragmentActivity;

/**
 * Hosts one profile edit screen (a ProfileFragment, named by the fragment state given) under the
 * title of the group being edited; the fragment answers RESULT_OK once it saved.
 */
public class ProfileEditActivity extends ExternalFragmentActivity {
    public static final String EXTRA_TITLE = "extra_title";

    public ProfileEditActivity() {
        super("ProfileEditActivity");
    }

    public static void startForResult(Activity activity, int requestCode, @StringRes int titleResId, Bundle fragmentArgs) {
        Intent intent = new Intent(activity, ProfileEditActivity.class);
        intent.putExtras(fragmentArgs);
        intent.putExtra(EXTRA_TITLE, titleResId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int titleResId = getIntent().getIntExtra(EXTRA_TITLE, 0);
        if (titleResId != 0) {
            setTitle(titleResId);
        }
    }
}
