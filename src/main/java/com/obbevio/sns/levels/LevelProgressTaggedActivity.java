package com.obbevio.sns.levels;

import androidx.fragment.app.Fragment;

import com.obbevio.activity.ExternalFragmentActivity;

import io.wondrous.sns.levels.progress.LevelProgressActivity;
import io.wondrous.sns.levels.progress.LevelProgressFragment;

/**
 * The live library's level progress of the user its extra names, in the logged-in app's frame.
 */
public class LevelProgressTaggedActivity extends ExternalFragmentActivity {

    public LevelProgressTaggedActivity() {
        super("LevelProgressTaggedActivity");
    }

    @Override
    protected void inject() {
        activityUserLocalComponent().inject(this);
    }

    @Override
    protected Fragment createFragment() {
        return LevelProgressFragment.Companion.newInstance(getIntent().getStringExtra(LevelProgressActivity.EXTRA_USER_ID));
    }
}
