/*
 * Shows the live library's content guidelines screen inside an ExternalFragmentActivity.
 * createIntent stores the link and language under EXTRA_LINK and EXTRA_LANGUAGE, and
 * createFragment later reads the same two keys back to build the ContentGuidelinesFragment.
 * Neither string is checked on the way in or out.
 */
package com.obbevio.sns.contentguidelines;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.obbevio.activity.ExternalFragmentActivity;

import io.wondrous.sns.contentguidelines.ContentGuidelinesFragment;

/**
 * The live library's content guidelines at the link given, in the language given, in the logged-in app's frame.
 */
public class SnsContentGuidelinesTaggedActivity extends ExternalFragmentActivity {
    public static final String EXTRA_LINK = "extra_link";
    public static final String EXTRA_LANGUAGE = "extra_language";

    public SnsContentGuidelinesTaggedActivity() {
        super("SnsContentGuidelinesTaggedActivity");
    }

    public static Intent createIntent(Context context, String link, String language) {
        return new Intent(context, SnsContentGuidelinesTaggedActivity.class)
                .putExtra(EXTRA_LINK, link)
                .putExtra(EXTRA_LANGUAGE, language);
    }

    @Override
    protected void inject() {
        activityUserLocalComponent().inject(this);
    }

    @Override
    protected Fragment createFragment() {
        // If the activity is started with a plain intent instead of createIntent, both extras read
        // as null and are passed to the fragment as null.
        return ContentGuidelinesFragment.newInstance(getIntent().getStringExtra(EXTRA_LINK), getIntent().getStringExtra(EXTRA_LANGUAGE));
    }
}
