/*
 * A stream's viewer list shown as an MVP frame layout. The constructor injects repos and the
 * presenter factory, gets the image loader from a context service and inflates the layout. The
 * presenter is created from the stream and session ids. Attaching to the window binds child views,
 * builds an adapter over a footer-adding wrapper and registers a content-state adapter on the
 * presenter, whose state calls come back to the show methods here. Detaching unbinds views,
 * dismisses any open profile dialog and detaches the adapter. showInDialog hosts the view in a
 * full-screen dialog.
 */
package com.obbevio.live.stream.viewers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout;
import com.obbevio.R;
import com.obbevio.api.v1.model.User;
import com.obbevio.data.FriendsRepo;
import com.obbevio.data.UsersRepo;
import com.obbevio.datasource.ActiveDataSourceRecyclerAdapter;
import com.obbevio.datasource.DataSourceUtils;
import com.obbevio.datasource.RxDataSource;
import com.obbevio.datasource.util.ContentStateAdapter;
import com.obbevio.datasource.util.FooterNextPageAdder;
import com.obbevio.di.Dagger2Base;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.live.stream.profile.live.StreamPlayProfileView;
import com.obbevio.live.stream.profile.publish.StreamPublishProfileView;
import com.obbevio.recycler.decoration.DividerDecorator;
import com.obbevio.report.ReportItem;
import com.obbevio.util.DialogUtils;
import com.obbevio.view.empty.EmptyView1;
import com.obbevio.view.empty.EmptyView2;

import javax.inject.Inject;

@SuppressLint("ViewConstructor")
public class StreamViewersView extends MvpFrameLayout<StreamViewersMvp.View, StreamViewersMvp.Presenter> implements StreamViewersMvp.View {

    public final String streamId;

    public final String sessionId;

    /**
     * The adapter always reads through this wrapper, and showViewers only swaps its inner source.
     * The error view's retry refreshes it.
     */
    public final FooterNextPageAdder footerAdder = new FooterNextPageAdder(DataSourceUtils.MAIN_HANDLER);

    public final TaggedImageLoader imageLoader;

    @Inject public UsersRepo usersRepo;

    @Inject public FriendsRepo friendsRepo;

    @Inject public StreamViewersMvp.Presenter.Factory presenterFactory;

    @BindView(R.id.recyclerView) public RecyclerView mRecyclerView;

    @BindView(R.id.loadingView) public View mLoadingView;

    @BindView(R.id.contentEmpty) public EmptyView1 mEmptyView;

    @BindView(R.id.loadingError) public EmptyView2 mErrorView;

    @BindView(R.id.header) public View mHeaderView;

    public ActiveDataSourceRecyclerAdapter adapter;

    public Unbinder unbinder;

    public MaterialDialog dialog;

    public StreamViewersView(Context context, String streamId, String sessionId) {
        super(context);

        Dagger2Base.viewUserComponent(this)
                .streamViewersComponent()
                .inject(this);

        // Looked up by a custom service name. A context that does not answer that name returns
        // null here.
        this.imageLoader = (TaggedImageLoader) context.getSystemService("com.obbevio.image.TaggedImageLoader");
        this.streamId = streamId;
        this.sessionId = sessionId;

        // The layout is attached to this frame. Child views are bound later, in
        // onAttachedToWindow.
        inflate(context, R.layout.stream_viewers_view, this);
    }

    @NonNull
    @Override
    public StreamViewersMvp.Presenter createPresenter() {
        return presenterFactory.create(streamId, sessionId);
    }

    @Override
    public void navigateToMiniProfile(User user, boolean isMyStream, int coinCount, long userWorth) {
        ReportItem.Builder builder = new ReportItem.Builder();
        builder.source = "profile_miniview";
        builder.userId = user.userId();
        builder.streamId = streamId;
        builder.displayName = user.displayName();
        ReportItem reportItem = builder.build();

        // Opens at most one profile dialog: a click while one is showing is ignored. The dismiss
        // lambdas read the dialog field when run, so they close whichever dialog is current.
        if (dialog == null || !dialog.isShowing()) {
            // The owner's view gets the publisher profile with coins and worth. Everyone else gets
            // the player profile.
            if (isMyStream) {
                dialog = StreamPublishProfileView.createDialog(
                        getContext(),
                        streamId,
                        user.userId(),
                        coinCount,
                        userWorth,
                        reportItem,
                        () -> DialogUtils.dismissIfShowing(dialog));
            } else {
                dialog = StreamPlayProfileView.showDialog(
                        getContext(),
                        streamId,
                        user.userId(),
                        reportItem,
                        () -> DialogUtils.dismissIfShowing(dialog));
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Bound on every attach and matched by unbind in onDetachedFromWindow. The binding throws
        // if unbound twice.
        unbinder = ButterKnife.bind(this, this);

        // Runs after super so getPresenter returns the presenter used by the row binders and the
        // content-state adapter.
        adapter = new ActiveDataSourceRecyclerAdapter(new StreamViewersBinderFactories(friendsRepo, usersRepo, getPresenter(), imageLoader));
        adapter.setDataSource(footerAdder);
        ContentStateAdapter contentStateAdapter = new ContentStateAdapter(getPresenter());
        if (!adapter.networkStateAdapters.contains(contentStateAdapter)) {
            adapter.networkStateAdapters.add(contentStateAdapter);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The RecyclerView survives detach and reattach, and each addItemDecoration call would
        // stack another divider, so one is added only when none exists.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new DividerDecorator(getContext(), R.drawable.divider_inset_72));
        }
        mRecyclerView.setAdapter(adapter);

        mErrorView.setAction(R.string.try_again);
        mErrorView.setTitle(R.string.error_network_title);
        mErrorView.setSubtitle(R.string.error_network_message);
        // Retry refreshes through the wrapper, reaching whatever source the presenter last
        // supplied.
        mErrorView.setOnActionClick(view -> footerAdder.refresh());
        mEmptyView.setSubtitle(R.string.stream_viewers_empty);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unbinder.unbind();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        // Disconnects the adapter from footerAdder so a detached list gets no further updates.
        adapter.setDataSource(null);
    }

    public static AppCompatDialog showInDialog(
        Context context,
        String streamId,
        String sessionId
    ) {
        StreamViewersView view = new StreamViewersView(context, streamId, sessionId);
        // Full-screen dialog with a transparent window background. Taps on the spring and
        // max_available_area views dismiss it.
        AppCompatDialog dialog = new AppCompatDialog(context, android.R.style.Theme_Black_NoTitleBar);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setContentView(view);

        View.OnClickListener claus = v -> dialog.dismiss();
        view.findViewById(R.id.spring).setOnClickListener(claus);
        view.findViewById(R.id.max_available_area).setOnClickListener(claus);

        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent);
        dialog.show();
        return dialog;
    }

    @Override
    public void showContent() {
        // Each state method sets all five state views, so exactly one state is visible. The header
        // appears only with content.
        mRecyclerView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(GONE);
        mHeaderView.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(GONE);
        mEmptyView.setVisibility(GONE);
    }

    @Override
    public void showContentEmpty() {
        mRecyclerView.setVisibility(GONE);
        mHeaderView.setVisibility(GONE);
        mLoadingView.setVisibility(GONE);
        mErrorView.setVisibility(GONE);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        mRecyclerView.setVisibility(GONE);
        mHeaderView.setVisibility(GONE);
        mLoadingView.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(GONE);
        mEmptyView.setVisibility(GONE);
    }

    @Override
    public void showLoadingError() {
        mRecyclerView.setVisibility(GONE);
        mHeaderView.setVisibility(GONE);
        mLoadingView.setVisibility(GONE);
        mErrorView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(GONE);
    }

    @Override
    public void showViewers(RxDataSource<User> dataSource) {
        // Null clears the wrapper's inner source, as the presenter does on detach.
        if (dataSource != null) {
            footerAdder.setSource(dataSource);
        } else {
            footerAdder.setSource(null);
        }
    }

}
