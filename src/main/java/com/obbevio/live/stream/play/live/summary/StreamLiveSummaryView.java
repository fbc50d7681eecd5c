/*
 * Android layout that shows the summary of a live stream: the broadcaster's photo and name, the
 * viewer, applause, duration, friend and broadcast counts, and friend and message buttons. The
 * constructor injects the presenter factory and navigator, inflates the layout and reads the image
 * loader from the context. createPresenter then builds a presenter bound to this broadcaster and
 * stream. On attach the view binds its child views, asks the presenter to load and routes
 * friend-button choices to it. On detach it drops that listener and the bindings.
 */
package com.obbevio.live.stream.play.live.summary;

import android.graphics.Rect;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout;
import com.obbevio.R;
import com.obbevio.api.v1.model.User;
import com.obbevio.di.Dagger2Base;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.live.stream.common.OnStreamCloseListener;
import com.obbevio.live.text.formater.ApplauseFormatter;
import com.obbevio.live.widget.StreamFriendButton;
import com.obbevio.navigation.ConversationsNavigator;
import com.obbevio.util.ToastUtils;
import com.obbevio.view.NumberTextView;

import javax.inject.Inject;

@SuppressLint("ViewConstructor")
public class StreamLiveSummaryView extends MvpFrameLayout<StreamLiveSummaryMvp.View, StreamLiveSummaryMvp.Presenter> implements StreamLiveSummaryMvp.View {

    @Inject public StreamLiveSummaryMvp.Presenter.Factory presenterFactory;

    @Inject public ConversationsNavigator conversationsNavigator;

    public final TaggedImageLoader imageLoader;

    public final String streamId;

    public final User broadcaster;

    @BindView(R.id.streamBroadcasterPhoto) public ImageView mStreamBroadcasterPhotoView;

    @BindView(R.id.viewersCount) public NumberTextView mViewersCountView;

    @BindView(R.id.applauseCount) public NumberTextView mApplauseCountView;

    @BindView(R.id.streamStartTime) public NumberTextView mStreamStartTimeView;

    @BindView(R.id.userName) public NumberTextView mUserNameView;

    @BindView(R.id.numberReplays) public NumberTextView mNumberBroadcasts;

    @BindView(R.id.friendsCount) public NumberTextView mFriendsCount;

    @BindView(R.id.friendButton) public StreamFriendButton mFriendView;

    @BindView(R.id.messageButton) public View mSendMessageView;

    @BindView(R.id.loadingView) public View mLoadingView;

    @BindView(R.id.contentView) public View mContentView;

    public final OnStreamCloseListener closeListener;

    public Unbinder unbinder;

    public StreamLiveSummaryView(Context context, User broadcaster, String streamId,
                                 OnStreamCloseListener closeListener) {
        super(context);
        // Injection must come first: createPresenter reads presenterFactory, and showConversations
        // reads conversationsNavigator.
        Dagger2Base.viewUserComponent(this).streamLiveSummaryComponent().inject(this);
        inflate(getContext(), R.layout.stream_play_summary_view, this);
        setBackgroundResource(com.obbevio.live.R.color.black_90);

        this.streamId = streamId;
        this.broadcaster = broadcaster;
        // The loader is fetched by this name through the context's getSystemService and cast, so
        // the context passed in must supply it.
        this.imageLoader = (TaggedImageLoader) context.getSystemService("com.obbevio.image.TaggedImageLoader");
        this.closeListener = closeListener;


    }

    /**
     * Pads the view clear of the system bars, by the flow view's window insets.
     */
    public void setInsets(Rect insets) {
        setPadding(insets.left, insets.top, insets.right, insets.bottom);
    }

    @NonNull
    @Override
    public StreamLiveSummaryMvp.Presenter createPresenter() {
        // Uses the broadcaster and stream id set in the constructor, so those fields must be
        // assigned before the presenter is requested.
        return presenterFactory.create(broadcaster, streamId);
    }

    @Override
    public void showLoading() {
        // INVISIBLE keeps the content's layout space while the loading view shows, so the layout
        // does not shift when hideLoading makes it visible again.
        mContentView.setVisibility(INVISIBLE);
        mLoadingView.setVisibility(VISIBLE);
    }

    @Override
    public void hideLoading() {
        mContentView.setVisibility(VISIBLE);
        // GONE removes the loading view from the layout entirely once data or an error has
        // arrived.
        mLoadingView.setVisibility(GONE);
    }

    @Override
    public void showError() {
        ToastUtils.showToastFromAppContext(R.string.streamer_error_finished);
    }

    @Override
    public void closeStream() {
        closeListener.onStreamClose();
    }

    @Override
    public void showBroadcastsCount(int count) {
        // A zero or negative count hides the field. For example, 0 hides it and 7 shows 7.
        if (count > 0) {
            mNumberBroadcasts.setVisibility(VISIBLE);
            mNumberBroadcasts.setNumber(count);
        } else {
            mNumberBroadcasts.setVisibility(GONE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Binding runs before super.onAttachedToWindow and loadSummary, so the fields the
        // presenter's callbacks write to are already set. The returned unbinder is kept for
        // detach.
        unbinder = ButterKnife.bind(this, this);

        super.onAttachedToWindow();
        // Called after super, which attaches this view to its presenter, so the load's results
        // have a view to reach.
        getPresenter().loadSummary();
        mApplauseCountView.setFormatter(new ApplauseFormatter());
        // Each friend-button choice is forwarded to the presenter method of the same name.
        mFriendView.setStateSelectedListener(new StreamFriendButton.OnFriendStateSelectedListener() {
            @Override
            public void acceptFriend() {
                getPresenter().acceptFriend();
            }

            @Override
            public void addFriend() {
                getPresenter().addFriend();
            }

            @Override
            public void ignoreFriend() {
                getPresenter().ignoreFriend();
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener is removed before unbinding while mFriendView is still set, because unbind
        // nulls that field.
        mFriendView.setStateSelectedListener(null);
        unbinder.unbind();
        // Cleared after use, since a second unbind on the same binding throws
        // IllegalStateException.
        unbinder = null;
    }

    @Override
    public void showBroadcasterPhoto(@Nullable String photoUrl) {
        imageLoader.loadUserPhoto(photoUrl, mStreamBroadcasterPhotoView);
    }


    @Override
    public void showViewersCount(int count) {
        mViewersCountView.setNumber(count);
    }

    @Override
    public void showApplauseCount(long applauseCount) {
        mApplauseCountView.setNumber(applauseCount);
    }

    @Override
    public void showDuration(long duration) {
        mStreamStartTimeView.setNumber(duration);
    }

    @Override
    public void updateFriendStatus(int newStatus) {
        // The code goes straight to the button. The presenter sends 3 after accepting and 5 after
        // sending a request.
        mFriendView.updateState(newStatus);
    }

    @Override
    public void showFriendsCount(int friendsCount) {
        mFriendsCount.setNumber(friendsCount);
    }

    @Override
    public void hideFriendButton() {
        mFriendView.setVisibility(GONE);
    }

    @Override
    public void showUser(User broadcaster) {
        // The display name is set even in the default case, where both buttons are hidden.
        mUserNameView.setText(broadcaster.displayName());
        // States 2 and 3 allow messaging; 1, 4 and 5 show the friend button; others show neither.
        switch (broadcaster.primaryConnectionState()) {
            case 2:
            case 3:
                mFriendView.setVisibility(GONE);
                mSendMessageView.setVisibility(VISIBLE);
                break;

            case 1:
            case 4:
            case 5:
                mFriendView.setVisibility(VISIBLE);
                mSendMessageView.setVisibility(GONE);
                // The button is given the connection state itself, the same kind of code
                // updateFriendStatus passes later.
                mFriendView.updateState(broadcaster.primaryConnectionState());
                break;

            default:
                mFriendView.setVisibility(GONE);
                mSendMessageView.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void showConversations(String broadcasterId) {
        // The id comes from the presenter, which takes it from the model's broadcaster.
        conversationsNavigator.navigateToConversations(broadcasterId);
    }
}
