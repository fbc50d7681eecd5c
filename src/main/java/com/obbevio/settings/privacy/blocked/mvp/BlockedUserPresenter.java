/*
 * Drives one blocked-user row over its image and name views. bind reads the photo and name from
 * the cursor's current row, and requestUnblock reads the blocked user's id the same way, so the
 * cursor must be positioned on that row before either call. showBroadcasting builds a live
 * broadcast intent from the broadcast interactor's context, app specifics and origin. showProfile
 * hands off to the profile interactor.
 */
package com.obbevio.settings.privacy.blocked.mvp;

import android.content.Intent;
import android.database.Cursor;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbevio.browse.grid.item.ShowBroadcastInteractor;
import com.obbevio.browse.grid.item.ShowProfileInteractor;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.model.Users;
import com.obbevio.service.interfaces.IReportService;

import io.wondrous.sns.broadcast.LiveBroadcastIntentBuilder;

/**
 * One blocked-user row: shows the user's photo and name, opens the profile or the live
 * broadcast, and unblocks the user for the list's owner.
 */
public class BlockedUserPresenter implements BlockedUserMvp.Presenter {
    public final ImageView imageView;
    public final TextView nameView;
    public final TaggedImageLoader imageLoader;
    public final ShowProfileInteractor profileInteractor;
    public final ShowBroadcastInteractor broadcastInteractor;
    public final IReportService reportService;
    /**
     * userId is the list owner's id. It goes as the first argument to unblockUser, while the
     * blocked user's id comes from the cursor.
     */
    public final String userId;

    public BlockedUserPresenter(ImageView imageView,
            TextView nameView,
            TaggedImageLoader imageLoader,
            ShowProfileInteractor profileInteractor,
            ShowBroadcastInteractor broadcastInteractor,
            IReportService reportService,
            String userId) {
        this.imageView = imageView;
        this.nameView = nameView;
        this.imageLoader = imageLoader;
        this.profileInteractor = profileInteractor;
        this.broadcastInteractor = broadcastInteractor;
        this.reportService = reportService;
        this.userId = userId;
    }

    @Override
    public void bind(Cursor cursor) {
        imageLoader.loadUserPhoto(Users.getPrimaryPhoto(cursor), imageView);
        nameView.setText(Users.getName(cursor));
    }

    @Override
    public void showBroadcasting(String broadcastId) {
        // The intent is built and started on the interactor's context, not on the row view's
        // context.
        Intent intent = new LiveBroadcastIntentBuilder(broadcastInteractor.context, broadcastInteractor.appSpecifics)
                .setBroadcastId(broadcastId)
                .setSource(broadcastInteractor.origin)
                .build();
        broadcastInteractor.context.startActivity(intent);
    }

    @Override
    public void showProfile(String userId) {
        // The parameter shadows the userId field, so this opens the given user's profile, not the
        // list owner's.
        profileInteractor.show(userId);
    }

    /**
     * Sends the owner id and the current row's user id. The callbacks take no action, so a failure
     * shows nothing here.
     */
    @Override
    public void requestUnblock(Cursor cursor) {
        // The service takes the user off the stored blocked list, which the screen's loader shows.
        reportService.unblockUser(userId, Users.getId(cursor), new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
            }

            @Override
            public void onError(int code) {
            }
        });
    }
}
