/*
 * Android frame layout that shows the sample stream list with a count header and a see-all link.
 * The constructor inflates the layout and wires a recycler adapter over a StreamDataSource. The
 * row binders and the delete dialog forward clicks to the presenter. The presenter calls back into
 * this view to show or hide the section, refill items, drop a deleted row, open the confirm
 * dialog, or navigate through the two listeners passed in.
 */
package com.obbevio.live.profile.primary;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout;
import com.obbevio.R;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.datasource.recycler.DataSourceRecyclerAdapter;
import com.obbevio.datasource.recycler.DataSourceRecyclerItemDecoration;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.live.profile.callback.OnNavigateToSeeAllStreams;
import com.obbevio.live.profile.callback.OnNavigateToWatchStream;
import com.obbevio.live.profile.common.StreamDeleteView;
import com.obbevio.live.profile.primary.adapter.PrimarySmallStreamsBinderFactory;
import com.obbevio.live.profile.primary.adapter.PrimaryStreamsSampleItemDecorator;
import com.obbevio.live.profile.secondary.adapter.ReplaysCounterFormatter;
import com.obbevio.profile.profile_simple.ChatInfoGroupView;
import com.obbevio.util.DialogUtils;

public abstract class PrimaryStreamsSampleView
    extends MvpFrameLayout<PrimaryStreamsSampleMvp.View, PrimaryStreamsSampleMvp.Presenter>
    implements PrimaryStreamsSampleMvp.View {
  public StreamDataSource dataSource;
  public DataSourceRecyclerAdapter adapter;
  public StreamDeleteView deleteView;
  public final ReplaysCounterFormatter replaysFormatter;
  public ChatInfoGroupView header;

  public final OnNavigateToWatchStream watchListener;
  public final OnNavigateToSeeAllStreams seeAllListener;

  public PrimaryStreamsSampleView(Context context,
      TaggedImageLoader imageLoader,
      OnNavigateToWatchStream watchListener,
      OnNavigateToSeeAllStreams seeAllListener) {
    super(context);
    this.watchListener = watchListener;
    this.seeAllListener = seeAllListener;

    // Inflation has to come before every findViewById below, which would otherwise find nothing to
    // look up.
    FrameLayout.inflate(context, R.layout.profile_simple_streams_view, this);

    dataSource = new StreamDataSource();
    PrimarySmallStreamsBinderFactory viewTypeFactory = new PrimarySmallStreamsBinderFactory(
        getContext(),
        imageLoader,
        (stream) -> getPresenter().selectStream(stream),
        (stream) -> getPresenter().deleteStream(stream));
    adapter = new DataSourceRecyclerAdapter(dataSource, viewTypeFactory);

    deleteView = new StreamDeleteView(context, (stream -> getPresenter().deleteStreamConfirmed(stream)));

    header = (ChatInfoGroupView) findViewById(R.id.profile_streams_header);
    findViewById(R.id.profile_streams_all).setOnClickListener((v) -> getPresenter().seeAllSelected());

    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    // Auto-measure and a non-fixed size let the list size itself to its content. Disabling nested
    // scrolling keeps it from joining nested scroll with a scrolling parent.
    layoutManager.setAutoMeasureEnabled(true);
    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.profile_streams_recycler_view);
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    recyclerView.setHasFixedSize(false);
    recyclerView.addItemDecoration(
        new DataSourceRecyclerItemDecoration(
            new PrimaryStreamsSampleItemDecorator(getContext())));

    replaysFormatter = new ReplaysCounterFormatter(context);
  }

  @Override
  public void hideView() {
    setVisibility(GONE);
  }

  @Override
  public void navigateToSeeAll() {
    seeAllListener.onNavigateToSeeAllStreams();
  }

  @Override
  public void navigateToWatchStream(Stream stream) {
    watchListener.onNavigateToWatchStream(stream);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // The confirm dialog is dismissed and its reference dropped when the view leaves the window,
    // so it does not outlive the layout.
    StreamDeleteView deleteView = this.deleteView;
    DialogUtils.dismissIfShowing(deleteView.dialog);
    deleteView.dialog = null;
  }

  @Override
  public void removeStream(Stream stream) {
    StreamDataSource dataSource = this.dataSource;
    // indexOf matches by equals. A stream not in the list gives -1 and nothing changes; otherwise
    // only the first match is removed.
    int position = dataSource.items.indexOf(stream);
    if (position >= 0) {
      dataSource.items.remove(position);
      dataSource.notifyItemRangeRemoved(position, 1);
    }
  }

  @Override
  public void showDeleteConfirmation(Stream stream) {
    deleteView.showDeleteDialog(stream);
  }

  @Override
  public void showView() {
    setVisibility(VISIBLE);
  }

  @Override
  public void updateItems(StreamsModel vm) {
    // The header is formatted from vm.count, a field separate from the size of vm.streams.
    CharSequence headerText = replaysFormatter.formatCount(vm.count);
    header.setText(headerText);
    // The precomputed diff result is passed along with the new list.
    dataSource.setItems(vm.streams, vm.diffResult);
  }
}
