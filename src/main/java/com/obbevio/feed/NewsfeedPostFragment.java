/*
 * Builds the post screen in code: the post view on top, the likes and comments lists sharing the
 * remaining height equally, then a comment box with a send button. Three loaders keyed by poster
 * id and timestamp feed the post view and the two adapters. onActivityCreated also asks the
 * service to fetch likes and comments. The fragment acts as the listener for the post view, the
 * comments adapter and the options dialog, so user actions come back here and end in a service
 * call, a dialog or the clipboard.
 */
package com.obbevio.feed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.obbevio.R;
import com.obbevio.api.v1.model.NewsfeedComment;
import com.obbevio.api.v1.model.NewsfeedPost;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.model.mapper.NewsfeedCommentCursorMapper;
import com.obbevio.model.mapper.NewsfeedPostCursorMapper;
import com.obbevio.profile.ProfileActivity;
import com.obbevio.service.NewsfeedService;
import com.obbevio.service.interfaces.INewsfeedService;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.obbevio.view.newsfeed.NewsfeedPostItemView;
import com.obbevio.view.newsfeed.NewsfeedPostTextView;

import javax.inject.Inject;

/**
 * One newsfeed post with its comments. The post (its "newsfeed_posts" row, named by the arguments
 * "userid" and "timestamp"), its likes and its comments are read through loaders; the likes and
 * comments are asked of the server when the screen is made. A comment typed and sent goes to the
 * server; so does a comment's like. A comment's likes count opens its likers, and a long press its
 * options (NewsfeedPostCommentOptionsDialog).
 */
public class NewsfeedPostFragment extends TaggedAuthFragment implements LoaderManager.LoaderCallbacks<Cursor>,
        NewsfeedPostItemView.OnActionClickListener, NewsfeedPostCommentsAdapter.OnNewsfeedCommentClickListener,
        NewsfeedPostCommentOptionsDialog.OnNewsfeedCommentOptionsListener {

    /**
     * onCreateLoader and onLoadFinished switch on these ids and reach LOADER_LIKES through their
     * default branch, so a new id needs its own case in both.
     */
    private static final int LOADER_POST = 0;
    private static final int LOADER_COMMENTS = 1;
    private static final int LOADER_LIKES = 2;

    @Inject public INewsfeedService newsfeedService;
    @Inject public SnsAppSpecificsTagged snsAppSpecifics;

    public String posterId;
    public long timestamp;
    public NewsfeedPostItemView postView;
    public NewsfeedPostCommentsAdapter commentsAdapter;
    public NewsfeedPostLikesAdapter likesAdapter;
    public ListView commentsList;
    public ListView likesList;
    public EditText commentInput;
    public Button sendButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so injected fields are set when the base onCreate
        // runs.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Both values come from the intent extras (see NewsfeedPostActivity) and name the post for
        // every loader and service call; requireArguments throws if no arguments were set.
        posterId = requireArguments().getString("userid");
        timestamp = requireArguments().getLong("timestamp");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        postView = new NewsfeedPostTextView(requireContext(), false);
        postView.setOnActionClickListener(this);
        root.addView(postView);
        likesAdapter = new NewsfeedPostLikesAdapter(requireContext(), getImageLoader(), false);
        likesList = new ListView(requireContext());
        likesList.setAdapter(likesAdapter);
        // Height 0 with weight 1 on both lists splits the space left by the post view and the
        // input row equally between likes and comments.
        root.addView(likesList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        commentsAdapter = new NewsfeedPostCommentsAdapter(requireContext(), getPrimaryUserId(), getImageLoader());
        commentsAdapter.clickListener = this;
        commentsList = new ListView(requireContext());
        commentsList.setAdapter(commentsAdapter);
        commentsList.setOnItemLongClickListener((parent, view, position, id) -> onCommentLongClick(position));
        root.addView(commentsList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputRow = new LinearLayout(requireContext());
        commentInput = new EditText(requireContext());
        // Width 0 with weight 1 lets the input take all of the row's width that the send button
        // leaves.
        inputRow.addView(commentInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(requireContext());
        sendButton.setText(R.string.send_bar_send);
        sendButton.setOnClickListener(v -> sendComment());
        inputRow.addView(sendButton);
        root.addView(inputRow);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LoaderManager loaders = LoaderManager.getInstance(this);
        // The loaders start before the server requests, so rows already stored can show while the
        // requests below are running.
        loaders.initLoader(LOADER_POST, null, this);
        loaders.initLoader(LOADER_COMMENTS, null, this);
        loaders.initLoader(LOADER_LIKES, null, this);
        // With null callbacks the results are not read here, and they reach the screen only
        // through the loaders.
        newsfeedService.getLikes(getPrimaryUserId(), posterId, timestamp, NewsfeedFragment.PAGE_SIZE, null);
        newsfeedService.getComments(getPrimaryUserId(), posterId, timestamp, NewsfeedService.COMMENTS_PAGE_SIZE, null);
    }

    /** Sends the typed comment; the box is emptied once the server has it. */
    public void sendComment() {
        // After trimming, a comment made only of spaces counts as empty and is not sent; otherwise
        // the trimmed text is what gets sent.
        String text = commentInput.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        // The button stays disabled until the callback answers, which blocks sending the same
        // comment twice. Both branches re-enable it, but only success clears the box, so the text
        // of a failed comment stays there for another try.
        sendButton.setEnabled(false);
        newsfeedService.addComment(getPrimaryUserId(), posterId, timestamp, text, new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                commentInput.setText("");
                sendButton.setEnabled(true);
            }

            @Override
            public void onError(int code) {
                sendButton.setEnabled(true);
            }
        });
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        switch (id) {
            case LOADER_POST:
                return contract().newsfeedPosts.post(posterId, timestamp).createLoader(requireContext());
            case LOADER_COMMENTS:
                return contract().newsfeedComments.post(posterId, timestamp).createLoader(requireContext());
            // Any id other than the post and comments ids gets the likes loader.
            default:
                return contract().newsfeedPostLikes.post(posterId, timestamp).createLoader(requireContext());
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case LOADER_POST:
                // Only the first row is read; an empty cursor leaves the view showing whatever it
                // last bound.
                if (data != null && data.moveToFirst()) {
                    postView.bindPost(NewsfeedPostCursorMapper.fromCursor(data), getImageLoader());
                }
                break;
            case LOADER_COMMENTS:
                commentsAdapter.swapCursor(data);
                break;
            default:
                likesAdapter.swapCursor(data);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // The post's cursor is mapped into an object and not held by an adapter, so only the two
        // list adapters need their cursor cleared on reset.
        if (loader.getId() == LOADER_COMMENTS) {
            commentsAdapter.swapCursor(null);
        } else if (loader.getId() == LOADER_LIKES) {
            likesAdapter.swapCursor(null);
        }
    }

    @Override
    public void onLikeClicked(NewsfeedPost post) {
        // The post is liked with the same poster id and timestamp pair that the feed list uses.
        newsfeedService.likePost(getPrimaryUserId(), post.getPosterId(), post.getTimestamp(), null);
    }

    @Override
    public void onPostClicked(NewsfeedPost post) {
        // The post is already open.
    }

    @Override
    public void onUserProfileClick(NewsfeedComment comment) {
        // Opens the commenter's profile, not the profile of the post's author.
        startActivity(ProfileActivity.createIntent(requireContext(), comment.getCommenter().userId()));
    }

    @Override
    public void onCommentLikeCountClick(NewsfeedComment comment) {
        // A comment is keyed by its commenter id and comment timestamp, the same pair the likes
        // dialog reads from its arguments; the child fragment manager ties the dialog to this
        // fragment.
        NewsfeedPostCommentLikesFragment.newInstance(comment.getCommenter().userId(), comment.getCommentTimestamp())
                .show(getChildFragmentManager(), "comment_likes");
    }

    @Override
    public void onCommentLikeClick(NewsfeedComment comment, View view) {
        // Only a comment not yet liked by the viewer is sent. The view must implement Checkable
        // and is marked checked at once, before the server answers, and this handler never
        // unlikes.
        if (!comment.isLiker()) {
            ((Checkable) view).setChecked(true);
            newsfeedService.likeComment(getPrimaryUserId(), comment.getCommenter().userId(), comment.getCommentTimestamp(), null);
        }
    }

    @Override
    public void onReportCommentClick(NewsfeedComment comment) {
        // A report from the row goes through the same handler as the options dialog's report, with
        // the same bundle keys.
        onReportComment(commentData(comment));
    }

    /** The comment at position in the list, for its options dialog. */
    public boolean onCommentLongClick(int position) {
        Cursor cursor = commentsAdapter.getCursor();
        // A null cursor or a position outside it returns false, so the long press is not consumed
        // and no dialog opens.
        if (cursor == null || !cursor.moveToPosition(position)) {
            return false;
        }
        NewsfeedComment comment = NewsfeedCommentCursorMapper.fromCursor(cursor);
        Bundle args = new Bundle();
        args.putBundle("arg_data", commentData(comment));
        // Ownership is compared against the primary user id; for example, a viewer who commented
        // on another user's post gets is_comment_owner true and is_post_owner false.
        args.putBoolean("is_comment_owner", comment.getCommenter().userId().equals(getPrimaryUserId()));
        args.putBoolean("is_post_owner", posterId.equals(getPrimaryUserId()));
        NewsfeedPostCommentOptionsDialog dialog = new NewsfeedPostCommentOptionsDialog();
        dialog.setArguments(args);
        dialog.show(getChildFragmentManager(), "comment_options");
        return true;
    }

    /** The comment's key and text, as its options get them. */
    private static Bundle commentData(NewsfeedComment comment) {
        Bundle data = new Bundle();
        // The keys commenter_id, timestamp and text are the ones the option handlers below read
        // back, so they must stay in step.
        data.putString("commenter_id", comment.getCommenter().userId());
        data.putLong("timestamp", comment.getCommentTimestamp());
        data.putString("text", comment.getComment());
        return data;
    }

    @Override
    public void onEditComment(Bundle commentData) {
        // The app has no call that edits a comment: the option leaves it as it is.
    }

    @Override
    public void onCopyComment(Bundle commentData) {
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip gets a null label and holds only the comment's text.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, commentData.getString("text")));
    }

    @Override
    public void onDeleteComment(Bundle commentData) {
        // The comment is named by the commenter id and timestamp from the bundle; with no
        // callback, nothing here reacts to the result.
        newsfeedService.deleteComment(getPrimaryUserId(), commentData.getString("commenter_id"), commentData.getLong("timestamp"), null);
    }

    @Override
    public void onReportComment(Bundle commentData) {
        newsfeedService.reportComment(getPrimaryUserId(), commentData.getString("commenter_id"), commentData.getLong("timestamp"), null);
    }
}
