/*
 * Shows the live library's viewer level progress for one user inside an ExternalFragmentActivity.
 * createIntent stores the user id under the library activity's EXTRA_USER_ID key, and
 * createFragment moves it from there into the fragment's ARG_USER_ID argument. The two keys come
 * from different library classes, so both sides have to keep using them as shown.
 */
package com.obbevio.sns.levels;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obbevio.activity.ExternalFragmentActivity;

import io.wondrous.sns.levels.progress.common.AbsLevelProgressActivity;
import io.wondrous.sns.levels.progress.common.AbsLevelProgressFragment;
import io.wondrous.sns.levels.progress.viewer.LevelViewerProgressFragment;

/**
 * The live library's viewer level progress of the user its extra names, in the logged-in app's frame.
 */
public class LevelViewerProgressTaggedActivity extends ExternalFragmentActivity {

    public LevelViewerProgressTaggedActivity() {
        super("LevelViewerProgressTaggedActivity");
    }

    /**
     * Puts the id under the key createFragment reads, so launching through this method is what
     * makes the id reach the fragment.
     */
    public static Intent createIntent(Context context, String userId) {
        return new Intent(context, LevelViewerProgressTaggedActivity.class)
                .putExtra(AbsLevelProgressActivity.EXTRA_USER_ID, userId);
    }

    @Override
    protected void inject() {
        activityUserLocalComponent().inject(this);
    }

    /**
     * The viewer level progress of the user the extra names.
     */
    @Override
    protected Fragment createFragment() {
        Bundle args = new Bundle();
        // Copies the id from the intent-extra key to the fragment-argument key; with no extra the
        // argument is stored as null.
        args.putString(AbsLevelProgressFragment.ARG_USER_ID, getIntent().getStringExtra(AbsLevelProgressActivity.EXTRA_USER_ID));
        Fragment fragment = new LevelViewerProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
