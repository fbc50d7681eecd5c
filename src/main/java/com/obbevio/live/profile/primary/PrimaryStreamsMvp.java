package com.obbevio.live.profile.primary;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.mvp.PaginateMvp;
import com.obbevio.rx.Result;

import rx.Observable;

/**
 * The user's own streams on the profile: the view lists them and confirms a delete, the presenter
 * opens or deletes the chosen one and the model loads pages and deletes.
 */
public interface PrimaryStreamsMvp {

    interface View extends MvpView {
        void showDeleteConfirmation(Stream stream);

        void removeStream(Stream stream);

        void navigateToWatchStream(Stream stream);
    }

    interface Presenter extends MvpPresenter<View> {
        void deleteStream(Stream stream);

        void deleteStreamConfirmed(Stream stream);

        void selectStream(Stream stream);
    }

    interface Model extends PaginateMvp.Model<StreamsModel> {
        Observable<Result<Boolean>> deleteStream(Stream stream);
    }

    interface PaginateView extends View, PaginateMvp.View<StreamsModel> {
        void navigateToStartStream();
    }

    interface PaginatePresenter extends MvpPresenter<PaginateView>, PaginateMvp.Presenter {
        void deleteStream(Stream stream);

        void deleteStreamConfirmed(Stream stream);

        void selectStream(Stream stream);

        void startStreamSelected();
    }
}
