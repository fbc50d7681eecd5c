/*
 * Shows the live library's levels info inside an ExternalFragmentActivity, reducing the style
 * attribute passed through createIntent to a single streamer-or-viewer flag for
 * LevelsInfoFragment.
 */
package com.obbevio.sns.levels;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.AttrRes;
import androidx.fragment.app.Fragment;

import com.obbevio.activity.ExternalFragmentActivity;

import io.wondrous.sns.core.R;
import io.wondrous.sns.levels.info.LevelsInfoFragment;

/**
 * The live library's levels info, streamer's or viewer's by the style attribute given, in the logged-in app's frame.
 */
public class LevelsInfoTaggedActivity extends ExternalFragmentActivity {
    public static final String EXTRA_STYLE = "extra_style";

    public LevelsInfoTaggedActivity() {
        super("LevelsInfoTaggedActivity");
    }

    public static Intent createIntent(Context context, @AttrRes int style) {
        return new Intent(context, LevelsInfoTaggedActivity.class)
                .putExtra(EXTRA_STYLE, style);
    }

    @Override
    protected void inject() {
        activityUserLocalComponent().inject(this);
    }

    @Override
    protected Fragment createFragment() {
        // The flag is true only when the extra equals R.attr.snsStreamerLevelsInfoStyle; a missing
        // extra reads as 0 and, like any other attribute, gives false.
        return LevelsInfoFragment.newInstance(getIntent().getIntExtra(EXTRA_STYLE, 0) == R.attr.snsStreamerLevelsInfoStyle);
    }
}
