package com.obbevio.live.profile.primary;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.obbevio.api.v1.model.Stream;

/**
 * The profile section with a sample of the user's streams, shown only when there are any, and a
 * link to all of them.
 */
public interface PrimaryStreamsSampleMvp {

    interface View extends PrimaryStreamsMvp.View {
        void hideView();

        void showView();

        void updateItems(StreamsModel streamsModel);

        void navigateToSeeAll();
    }

    interface Presenter extends MvpPresenter<View> {
        void deleteStream(Stream stream);

        void deleteStreamConfirmed(Stream stream);

        void selectStream(Stream stream);

        void seeAllSelected();
    }
}
