/*
 * Inflates viewer rows and binds a User to each one, showing the name, the photo and
 * friend-request controls driven by an integer connection state. While a row is bound, it
 * subscribes to the cached user for that id and rebinds on every emission on the main thread.
 * unbind cancels that subscription. Accept, request and reject clicks call FriendsRepo and switch
 * the row to the expected state at once. A click on the row itself passes the user to the
 * presenter.
 */
package com.obbevio.live.stream.viewers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obbevio.R;
import com.obbevio.api.v1.model.User;
import com.obbevio.data.FriendsRepo;
import com.obbevio.data.UsersRepo;
import com.obbevio.datasource.DataSource;
import com.obbevio.datasource.DataSourceViewBinder;
import com.obbevio.datasource.DataSourceViewBinderFactory;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.util.ViewUtils;
import com.obbevio.view.TaggedImageView;

import app.common.rx.error.actions.ErrorActions;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class StreamViewersBinderFactory implements DataSourceViewBinderFactory {

    public final FriendsRepo friendsRepo;

    public final UsersRepo usersRepo;

    public final StreamViewersMvp.Presenter presenter;

    public final TaggedImageLoader imageLoader;

    public StreamViewersBinderFactory(FriendsRepo friendsRepo, UsersRepo usersRepo, StreamViewersMvp.Presenter presenter, TaggedImageLoader imageLoader) {
        this.friendsRepo = friendsRepo;
        this.usersRepo = usersRepo;
        this.presenter = presenter;
        this.imageLoader = imageLoader;
    }

    @Override
    public DataSourceViewBinder create(@NonNull ViewGroup parent, int viewType) {
        // Always inflates the user row layout, whatever viewType is passed.
        View view = ViewUtils.inflate(parent.getContext(), R.layout.stream_viewer_item, parent);
        return new Binder(view);
    }

    /**
     * Holds one row's views. Click handlers cast data to User, so bind must have run before any
     * click.
     */
    public class Binder extends DataSourceViewBinder {

        public RoundedImageView photoView;

        public TextView infoLine1View;

        public TextView infoLine2View;

        public TaggedImageView rejectButton;

        public TaggedImageView acceptButton;

        public TaggedImageView statusButton;

        /**
         * Set in bind and cancelled in unbind. unbind relies on bind having assigned it.
         */
        public Subscription subscription;

        public Binder(View view) {
            super(view);
            photoView = view.findViewById(R.id.streamViewerItemImage);
            infoLine1View = view.findViewById(R.id.streamViewerInfoLine1);
            infoLine2View = view.findViewById(R.id.streamViewerItemInfoLine2);
            rejectButton = view.findViewById(R.id.friendItemReject);
            acceptButton = view.findViewById(R.id.friendItemAccept);
            statusButton = view.findViewById(R.id.friend_request_status);

            view.getContext();

            // Listeners are attached once per holder and read the data field when clicked, so they
            // follow whatever user was bound last.
            acceptButton.setOnClickListener(this::onAcceptClick);
            statusButton.setOnClickListener(this::onStatusClick);
            rejectButton.setOnClickListener(this::onRejectClick);

            view.setOnClickListener(this::onItemClick);
        }

        @Override
        public void bind(@NonNull Object item, @NonNull DataSource dataSource, int position) {
            User user = (User) item;
            isBound = true;
            // Stores the user before subscribing, because the cache lookup and the click handlers
            // both read it from data.
            data = user;
            this.dataSource = dataSource;
            // Fills the row from the given item right away, so it is not empty while the cache
            // responds. Each later emission calls bindUser again on the main thread. Errors go to
            // the default error action.
            bindUser(user);
            subscription = usersRepo.cachedUser(((User) data).userId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::bindUser, ErrorActions.DEFAULT_ERROR);
        }

        @Override
        public void unbind(DataSource dataSource) {
            super.unbind(dataSource);
            // Stops cache updates so a recycled holder no longer rebinds from the old user's
            // stream.
            subscription.unsubscribe();
        }

        /**
         * Shared by bind and the cache subscription, so a fresher User from the cache replaces the
         * name, the photo and the friend controls together.
         */
        public final void bindUser(User user) {
            infoLine1View.setText(user.displayName());
            imageLoader.loadUserPhoto(user.photoTemplateUrl(), photoView);
            updateFriendState(user.primaryConnectionState());
        }

        public void onAcceptClick(View view) {
            final User user = (User) this.data;
            subscribe(friendsRepo.acceptFriendRequest(user.userId(), user.primaryConnectionId()));
            // The row switches to state 3 immediately, without waiting for the request result. A
            // later cache emission with a different state overwrites it.
            updateFriendState(3);
        }

        public void onStatusClick(View view) {
            subscribe(friendsRepo.sendFriendRequest(((User) data).userId()));
            // Shows state 5 right after sending. Only the clickable status icon in state 1 leads
            // here.
            updateFriendState(5);
        }

        public void onRejectClick(View view) {
            User user = (User) this.data;
            subscribe(friendsRepo.rejectFriendRequest(user.userId(), user.primaryConnectionId()));
            // Back to state 1, so the row offers the add-friend icon again.
            updateFriendState(1);
        }

        public void onItemClick(View view) {
            presenter.viewerSelected((User) data);
        }

        /**
         * Every branch sets the visibility of the same four controls, because holders are reused
         * and would otherwise keep another row's layout. 3 and 5 show a grey, non-clickable status
         * icon with different images. 1 shows a clickable mint add icon that triggers
         * onStatusClick. 4 shows accept, reject and the second info line. Any other value hides
         * all four.
         */
        public final void updateFriendState(int connectionState) {
            switch (connectionState) {
                case 3:
                    rejectButton.setVisibility(View.GONE);
                    acceptButton.setVisibility(View.GONE);
                    infoLine2View.setVisibility(View.GONE);
                    statusButton.setVisibility(View.VISIBLE);
                    statusButton.setImageResource(R.drawable.ic_friended_24px);
                    statusButton.setTintColor(com.obbevio.live.R.color.light_gray);
                    statusButton.setClickable(false);
                    break;

                case 5:
                    rejectButton.setVisibility(View.GONE);
                    acceptButton.setVisibility(View.GONE);
                    infoLine2View.setVisibility(View.GONE);
                    statusButton.setVisibility(View.VISIBLE);
                    statusButton.setImageResource(R.drawable.ic_friend_requested_24px);
                    statusButton.setTintColor(com.obbevio.live.R.color.light_gray);
                    statusButton.setClickable(false);
                    break;

                case 1:
                    rejectButton.setVisibility(View.GONE);
                    acceptButton.setVisibility(View.GONE);
                    statusButton.setVisibility(View.VISIBLE);
                    statusButton.setImageResource(R.drawable.ic_add_friends_24px);
                    statusButton.setTintColor(R.color.mint);
                    statusButton.setClickable(true);
                    infoLine2View.setVisibility(View.GONE);
                    break;

                case 4:
                    statusButton.setVisibility(View.GONE);
                    rejectButton.setVisibility(View.VISIBLE);
                    acceptButton.setVisibility(View.VISIBLE);
                    infoLine2View.setVisibility(View.VISIBLE);
                    break;

                default: {
                    rejectButton.setVisibility(View.GONE);
                    acceptButton.setVisibility(View.GONE);
                    statusButton.setVisibility(View.GONE);
                    infoLine2View.setVisibility(View.GONE);
                    break;
                }
            }
        }
    }
}
