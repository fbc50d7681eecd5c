/*
 * Combines a generic PaginatePresenter for page loading with a PrimaryStreamsPresenter for
 * selection and deletion. Both are built on the same model and registered with addPresenter. Each
 * interface method is forwarded to one of them. Only startStreamSelected acts here, telling the
 * view to open the start-stream screen.
 */
package com.obbevio.live.profile.primary;

import com.obbevio.api.v1.model.Stream;
import com.obbevio.mvp.PaginatePresenter;
import com.obbevio.rx.MvpRxJavaPresenter;

public class PrimaryPaginateStreamsPresenter extends MvpRxJavaPresenter<PrimaryStreamsMvp.PaginateView> implements PrimaryStreamsMvp.PaginatePresenter {
    public final PaginatePresenter<StreamsModel> paginatePresenter;
    public final PrimaryStreamsPresenter streamPresenter;

    public PrimaryPaginateStreamsPresenter(PrimaryStreamsMvp.Model streamsModel) {
        PaginatePresenter<StreamsModel> pagePresenter = new PaginatePresenter<>(streamsModel);
        // Both sub-presenters get the same model instance, so paging and deletion work on one
        // cached stream list.
        addPresenter(pagePresenter);
        paginatePresenter = pagePresenter;
        PrimaryStreamsPresenter primaryStreamsPresenter = new PrimaryStreamsPresenter(streamsModel);
        addPresenter(primaryStreamsPresenter);
        streamPresenter = primaryStreamsPresenter;
    }

    @Override
    public void deleteStream(Stream stream) {
        streamPresenter.deleteStream(stream);
    }

    @Override
    public void deleteStreamConfirmed(Stream stream) {
        streamPresenter.deleteStreamConfirmed(stream);
    }

    @Override
    public void loadFirst() {
        paginatePresenter.loadFirst();
    }

    @Override
    public void loadNext() {
        paginatePresenter.loadNext();
    }

    @Override
    public void selectStream(Stream stream) {
        streamPresenter.selectStream(stream);
    }

    @Override
    public void startStreamSelected() {
        getView().navigateToStartStream();
    }
}
