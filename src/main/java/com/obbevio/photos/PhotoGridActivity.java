package com.obbevio.photos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obbevio.R;
import com.obbevio.activity.TaggedAuthActivity;
import com.obbevio.profile.photos.PhotosFragment;

/**
 * The grid of a user's photos. Opened to choose one of them (the profile's "from your photos"),
 * it answers with the chosen photo; otherwise it only shows them.
 */
public class PhotoGridActivity extends TaggedAuthActivity {
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_CHOOSE_PHOTO = "choose_photo";

    public PhotoGridActivity() {
        super("PhotoGridActivity");
    }

    public static void startForResult(Activity activity, String userId, int requestCode) {
        startForResult(activity, userId, requestCode, true);
    }

    public static void startForResult(Activity activity, String userId, int requestCode, boolean choosePhoto) {
        Intent intent = new Intent(activity, PhotoGridActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_CHOOSE_PHOTO, choosePhoto);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens only for a logged-in user, and it runs before super.onCreate.
        if (isLoggedIn()) {
            activityUserLocalComponent().inject(this);
        }
        super.onCreate(savedInstanceState);
        if (shouldReturn()) {
            return;
        }
        // The photos tab's grid, given the user and whether a tap chooses the photo; on
        // recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString(PhotosFragment.ARG_USER_ID, getIntent().getStringExtra(EXTRA_USER_ID));
            args.putBoolean(PhotosFragment.ARG_CHOOSE_PHOTO, getIntent().getBooleanExtra(EXTRA_CHOOSE_PHOTO, false));
            PhotosFragment fragment = new PhotosFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.screen_content, fragment).commit();
        }
    }
}
