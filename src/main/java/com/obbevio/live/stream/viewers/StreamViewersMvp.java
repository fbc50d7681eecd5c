/*
 * Contract for the stream viewers screen. The view shows a paged viewer list and loading states
 * and opens a mini profile. The presenter handles row clicks and friend actions and is built per
 * stream and session through its nested Factory.
 */
package com.obbevio.live.stream.viewers;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.obbevio.api.v1.model.User;
import com.obbevio.datasource.RxDataSource;
import com.obbevio.view.loading.UiMode;

public interface StreamViewersMvp {

    /**
     * Has no members. The presenter casts it to StreamViewersTaggedModel to reach the repos and
     * ids.
     */
    abstract class Model {

    }

    interface View extends MvpView, UiMode.ContentLoading {

        void showViewers(RxDataSource<User> dataSource);

        /**
         * coinCount and userWorth are only passed on to the owner's profile dialog.
         */
        void navigateToMiniProfile(User user, boolean isMyStream, int coinCount, long userWorth);
    }

    interface Presenter extends MvpPresenter<View>, UiMode.ContentLoading {

        void viewerSelected(User user);

        void friendRequest(String userId);

        void friendRequestAccept(User user);

        void friendRequestReject(User user);

        interface Factory {
            Presenter create(String streamId, String sessionId);
        }
    }
}
