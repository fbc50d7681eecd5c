package com.obbevio.sns.levels;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.AttrRes;

import com.obbevio.activity.ExternalFragmentActivity;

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
}
