/*
 * Dialog fragment that lists actions for one newsfeed comment and passes the chosen item to a host
 * listener. Two boolean arguments pick the menu. By the callbacks' cases, the comment owner gets
 * edit, copy and delete, the post owner gets copy, report and delete, and anyone else gets copy
 * and report. The listener is found when the fragment attaches, and the nested "arg_data" bundle
 * goes unchanged to whichever listener method is chosen.
 */
package com.obbevio.feed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbevio.R;
import com.obbevio.util.FragmentUtils;
import com.obbevio.view.TaggedDialogBuilder;

public class NewsfeedPostCommentOptionsDialog extends DialogFragment {

    public OnNewsfeedCommentOptionsListener optionsListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Found on attach, before onCreateDialog runs, so the item callbacks below can call it;
        // FragmentUtils decides where the listener is looked up.
        optionsListener = FragmentUtils.findListener(this, OnNewsfeedCommentOptionsListener.class);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The same bundle is handed to every listener method, so the listener must identify the
        // comment from it.
        final Bundle data = args.getBundle("arg_data");
        final int options;
        final MaterialDialog.ListCallback callback;
        // Comment ownership is checked first, so a user who owns both the comment and the post
        // gets the comment-owner menu.
        if (args.getBoolean("is_comment_owner")) {
            options = R.array.newsfeed_comment_options_comment_owner;
            callback = (materialDialog, view, which, text) -> {
                // Cases follow the item order of the comment-owner string array, so reordering
                // that array means changing these indexes too.
                switch (which) {
                    case 0:
                        optionsListener.onEditComment(data);
                        break;
                    case 1:
                        optionsListener.onCopyComment(data);
                        break;
                    case 2:
                        optionsListener.onDeleteComment(data);
                        break;
                }
            };
        } else if (args.getBoolean("is_post_owner")) {
            options = R.array.newsfeed_comment_options_post_owner;
            callback = (materialDialog, view, which, text) -> {
                // Indexes follow the post-owner array, where copy comes first and delete is last.
                switch (which) {
                    case 0:
                        optionsListener.onCopyComment(data);
                        break;
                    case 1:
                        optionsListener.onReportComment(data);
                        break;
                    case 2:
                        optionsListener.onDeleteComment(data);
                        break;
                }
            };
        } else {
            options = R.array.newsfeed_comment_options;
            callback = (materialDialog, view, which, text) -> {
                // Only two items are handled here; any other index does nothing.
                switch (which) {
                    case 0:
                        optionsListener.onCopyComment(data);
                        break;
                    case 1:
                        optionsListener.onReportComment(data);
                        break;
                }
            };
        }

        MaterialDialog.Builder builder = new TaggedDialogBuilder(getActivity());
        builder.title(R.string.title_photo_comment_options);
        builder.items(options);
        builder.itemsCallback(callback);
        return builder.build();
    }

    public interface OnNewsfeedCommentOptionsListener {
        void onEditComment(Bundle commentData);
        void onCopyComment(Bundle commentData);
        void onDeleteComment(Bundle commentData);
        void onReportComment(Bundle commentData);
    }
}
