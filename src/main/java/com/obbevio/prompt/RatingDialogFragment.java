/*
 * Shows the rating dialog and reports the user's answer. showRating adds the fragment with title,
 * message and user id as arguments. onAttach injects AppRatingHelper and AnalyticsManager,
 * onCreate reads the texts, and onCreateDialog builds a MaterialDialog from the rating_dialog
 * layout. Yes logs "yes", marks the prompt accepted and opens the Play Store; No logs "no" and
 * reports a decline; cancelling reports a cancellation.
 */
package com.obbevio.prompt;

import com.obbevio.di.helper.FragmentComponentHelper;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbevio.R;
import com.obbevio.fragment.dialog.TaggedDialogFragment;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.FragmentState;
import com.obbevio.util.FragmentUtils;
import com.obbevio.util.TaggedUtility;
import com.obbevio.util.ViewUtils;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.tagged.builders.RatingPromptBuilder;
import com.obbevio.view.TaggedDialogBuilder;

import outlined.TextBuilderHelper;

import javax.inject.Inject;

public class RatingDialogFragment extends TaggedDialogFragment {

    public static final String TAG = RatingDialogFragment.class.getSimpleName();
    private static final String USER_ID = "user_id";
    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_MESSAGE = "arg_message";

    @Inject public AppRatingHelper ratingHelper;
    @Inject public AnalyticsManager analytics;

    public String title;
    public String message;

    public static void showRating(FragmentActivity activity, String title, String message,
            String userId) {
        Bundle args = TextBuilderHelper.bundleOf(ARG_TITLE, title, ARG_MESSAGE, message);
        args.putString(USER_ID, userId);
        FragmentUtils.addFragment(
                activity,
                FragmentState.buildFragmentArgs(RatingDialogFragment.class, args), TAG);
    }

    @Override public void onAttach(Context activity) {
        // Injecting before super.onAttach means ratingHelper and analytics are set before onCancel
        // or the button callbacks can use them.
        new FragmentComponentHelper(this).fragmentLocalComponent().inject(this);
        super.onAttach(activity);
    }

    /**
     * Fires when the dialog is dismissed without a button, such as by the back key. Only the
     * helper is told, and no analytics event is logged.
     */
    @Override public void onCancel(DialogInterface dialog) {
        ratingHelper.onPromptCancelled();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = BundleUtils.getString(getArguments(), ARG_TITLE);
        message = BundleUtils.getString(getArguments(), ARG_MESSAGE);
        BundleUtils.getString(getArguments(), USER_ID);
    }

    @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The inflated root is cast to TextView, so rating_dialog must inflate to a TextView. With
        // an empty message, the layout's own text stays.
        TextView view = (TextView) ViewUtils.inflate(
                getActivity(), R.layout.rating_dialog, null);
        if (!TextUtils.isEmpty(message)) {
            view.setText(message);
        }
        MaterialDialog.Builder b = new TaggedDialogBuilder(getActivity());
        // An empty or null title falls back to the rating_title resource, while the button labels
        // always come from the yes and no resources.
        if (!TextUtils.isEmpty(title)) {
            b.title(title);
        } else {
            b.title(R.string.rating_title);
        }
        // The false argument leaves the custom view without a scroll-view wrapper.
        b.customView(view, false);
        b.positiveText(R.string.yes);
        b.negativeText(R.string.no);
        b.callback(new MaterialDialog.ButtonCallback() {
            @Override public void onNegative(MaterialDialog dialog) {
                analytics.logTagged(
                    new RatingPromptBuilder().event("no"));
                ratingHelper.onPromptDeclined();
            }

            @Override public void onPositive(MaterialDialog dialog) {
                analytics.logTagged(
                    new RatingPromptBuilder().event("yes"));
                ratingHelper.onPromptAccepted();
                // The acceptance is recorded before the user leaves for the store.
                TaggedUtility.openPlayStore(getActivity());
            }
        });
        return b.build();
    }
}
