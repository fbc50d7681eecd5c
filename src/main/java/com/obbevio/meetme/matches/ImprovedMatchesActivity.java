/*
 * Opens a screen that hosts MatchesIsContactedFilterFragment with one contacted flag.
 * createImprovedMatchesState builds the fragment state, and start copies that state into the
 * launching intent's extras.
 */
package com.obbevio.meetme.matches;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obbevio.activity.ExternalFragmentActivity;
import com.obbevio.util.FragmentState;

/**
 * The full list of contacted or not yet contacted matches (MatchesIsContactedFilterFragment),
 * opened from the matches grid.
 */
public class ImprovedMatchesActivity extends ExternalFragmentActivity {

    public ImprovedMatchesActivity() {
        super("ImprovedMatchesActivity");
    }

    /**
     * The flag goes into the arguments under arg_is_contacted_match, and those arguments go to
     * buildFragmentArgs along with the fragment class.
     */
    public static Bundle createImprovedMatchesState(boolean isContacted) {
        Bundle args = new Bundle();
        args.putBoolean("arg_is_contacted_match", isContacted);
        return FragmentState.buildFragmentArgs(MatchesIsContactedFilterFragment.class, args);
    }

    /**
     * Pass the bundle from createImprovedMatchesState; putExtras copies every entry of it into the
     * intent.
     */
    public static void start(Context context, Bundle state) {
        Intent intent = new Intent(context, ImprovedMatchesActivity.class);
        intent.putExtras(state);
        context.startActivity(intent);
    }
}
