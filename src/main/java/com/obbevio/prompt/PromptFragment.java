/*
 * Holds a pending prompt as a fragment and opens the real dialog after a delay. showPrompt stores
 * the title, message, user id, button texts, delay and type as arguments and adds the fragment
 * under TAG, and onCreate reads them back. onResume posts showTask after the delay, and onPause
 * cancels it and removes the fragment. The dialog therefore opens only if the screen stays resumed
 * for the whole delay.
 */
package com.obbevio.prompt;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.obbevio.fragment.TaggedFragment;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.FragmentState;
import com.obbevio.util.FragmentUtils;
import com.obbevio.util.TaggedUtility;
import com.obbevio.util.analytics.tagged.builders.RatingPromptBuilder;

import outlined.TextBuilderHelper;

public class PromptFragment extends TaggedFragment {

    public enum PromptType {
        RATING,
        RELAX_PRIVACY
    }

    public static final String TAG = PromptFragment.class.getName();
    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_MESSAGE = "arg_message";
    private static final String ARG_DELAY = "arg_delay";
    private static final String ARG_USER_ID = "arg_user_id";
    private static final String ARG_YES_TEXT = "arg_yes_text";
    private static final String ARG_NO_TEXT = "arg_no_text";
    private static final String ARG_PROMPT_TYPE = "arg_prompt_type";

    public String title, message, userId, yesText, noText;
    public PromptType promptType;
    public long delay;
    /**
     * Created with no looper, so it uses the looper of the thread that builds the fragment, and
     * showTask runs there.
     */
    public final Handler handler = new Handler();

    public static void showPrompt(
        FragmentActivity activity,
        PromptType promptType,
        String title,
        String message,
        String userId,
        String yesText,
        String noText,
        long delay) {
        Bundle args = TextBuilderHelper.bundleOf(
                ARG_TITLE, title,
                ARG_MESSAGE, message);
        args.putLong(ARG_DELAY, delay);
        args.putString(ARG_USER_ID, userId);
        args.putString(ARG_YES_TEXT, yesText);
        args.putString(ARG_NO_TEXT, noText);
        args.putSerializable(ARG_PROMPT_TYPE, promptType);

        FragmentUtils.addFragment(
            activity,
            FragmentState.buildFragmentArgs(PromptFragment.class, args),
            TAG);
    }

    /**
     * Does nothing once the activity is destroyed.
     */
    public static void remove(FragmentActivity activity) {
        String tag = TAG;
        if (!TaggedUtility.isActivityDestroyed(activity)) {
            FragmentUtils.removeFragmentByTag(activity.getSupportFragmentManager(), tag);
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // Dependencies are injected before super.onCreate and before any argument is read.
        fragmentLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        title = BundleUtils.getString(getArguments(), ARG_TITLE);
        message = BundleUtils.getString(getArguments(), ARG_MESSAGE);
        userId = BundleUtils.getString(getArguments(), ARG_USER_ID);
        yesText = BundleUtils.getString(getArguments(), ARG_YES_TEXT);
        noText = BundleUtils.getString(getArguments(), ARG_NO_TEXT);
        // A missing bundle or key gives -1, which makes onResume remove the fragment instead of
        // showing anything.
        delay = getArguments() != null ? getArguments().getLong(ARG_DELAY, -1) : -1;
        // A missing type falls back to RATING.
        promptType = BundleUtils.getSerializableOrDefault(
                getArguments(), ARG_PROMPT_TYPE, PromptType.RATING);
    }

    /**
     * Only RATING logs a show event, and RELAX_PRIVACY also passes the yes and no texts. In both
     * cases this holder fragment then removes itself.
     */
    public final Runnable showTask = new Runnable() {
        @Override
        public void run() {
            switch (promptType) {
                case RATING:
                    mAnalyticsManager.logTagged(new RatingPromptBuilder().event("show"));
                    RatingDialogFragment.showRating(getActivity(), title, message, userId);
                    break;
                case RELAX_PRIVACY:
                    RelaxPrivacyDialogFragment.showRelaxPrivacy(
                            getActivity(), title, message, userId, yesText, noText);
                    break;
            }
            remove(getActivity());
        }
    };

    @Override public void onPause() {
        super.onPause();
        // Cancelling first keeps a queued showTask from opening a dialog over a paused screen. The
        // prompt is dropped, not rescheduled.
        handler.removeCallbacks(showTask);
        remove(getActivity());
    }

    @Override public void onResume() {
        super.onResume();
        // Example: delay 2000 opens the dialog two seconds after resume, delay 0 opens it on the
        // next pass of the message loop, and delay -1 never opens it.
        if (delay < 0) {
            remove(getActivity());
        } else {
            handler.postDelayed(showTask, delay);
        }
    }
}
