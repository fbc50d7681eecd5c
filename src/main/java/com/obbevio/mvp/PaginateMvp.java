package com.obbevio.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

import rx.Observable;

/**
 * Cursor paging shared by the list screens: the view shows pages and their loading states, the
 * presenter asks for the first or the next page and the model loads a page from a cursor.
 */
public interface PaginateMvp {

    interface View<T extends PaginatePresentationModel> extends MvpView {
        void showLoading();

        void showContent();

        void showContentEmpty();

        void showLoadingError();

        void showLoadingMore();

        void hideLoadingMore();

        void updateItems(T presentationModel);
    }

    interface Presenter {
        void loadFirst();

        void loadNext();
    }

    interface Model<T extends PaginatePresentationModel> {
        /**
         * A null cursor loads the first page.
         */
        Observable<T> load(String cursor);
    }
}
