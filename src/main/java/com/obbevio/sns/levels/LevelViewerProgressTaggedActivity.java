package com.obbevio.sns.levels;

import android.content.Context;
import android.content.Intent;

import com.obbevio.activity.ExternalFragmentActivity;

import io.wondrous.sns.levels.progress.common.AbsLevelProgressActivity;

/**
 * The live library's viewer level progress of the user its extra names, in the logged-in app's frame.
 */
public class LevelViewerProgressTaggedActivity extends ExternalFragmentActivity {

    public LevelViewerProgressTaggedActivity() {
        super("LevelViewerProgressTaggedActivity");
    }

    public static Intent createIntent(Context context, String userId) {
        return new Intent(context, LevelViewerProgressTaggedActivity.class)
                .putExtra(AbsLevelProgressActivity.EXTRA_USER_ID, userId);
    }

    @Override
    protected void inject() {
        activityUserLocalComponent().inject(this);
    }
}
