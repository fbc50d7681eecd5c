/*
 * Shows one row per guest broadcast request, each built from the request's video viewer. A row
 * whose user details are not loaded yet is blanked, and a fetch starts on the io scheduler. When
 * the fetch succeeds on the main thread, notifyItemChanged binds the row again with data. A loaded
 * row is bound through ViewersAdapterHelper and gets a join button that reports the row's current
 * position to Callback. It is shown bold when its request was created after lastViewedTime.
 */
package io.wondrous.sns.ui.adapters;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsUserDetailsKt;
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast;
import io.wondrous.sns.data.model.SnsVideoViewer;

import java.util.ArrayList;
import java.util.List;

public class GuestBroadcastRequestsAdapter extends RecyclerView.Adapter {
    /**
     * Extends the viewer callbacks because the same object is also handed to ViewersAdapterHelper,
     * which handles the shared viewer-row interactions.
     */
    public interface Callback extends ViewerAdapter.IBroadcastViewersCallback {

        void onJoinBroadcastClicked(int position);

    }

    @NonNull
    public List<SnsVideoGuestBroadcast> broadcasts = new ArrayList<>();
    @NonNull
    public ViewerAdapter.ViewerLayout layout;
    /**
     * Collects the observers of detail fetches so they can all be disposed together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ViewersAdapterHelper viewersHelper;

    @ColorInt
    public int defaultTextColor;
    /**
     * Compared with getCreatedAt().getTime(), so it uses the same epoch-millisecond scale.
     */
    public long lastViewedTime;

    public Callback callback;

    public GuestBroadcastRequestsAdapter(@Nullable List<SnsVideoGuestBroadcast> broadcasts,
                                         @NonNull Callback callback,
                                         @NonNull ViewerAdapter.ViewerLayout layout,
                                         long lastViewedTime,
                                         SnsImageLoader imageLoader) {
        defaultTextColor = 0;
        if (broadcasts != null) {
            this.broadcasts.addAll(broadcasts);
        }
        this.callback = callback;
        this.layout = layout;
        this.lastViewedTime = lastViewedTime;
        viewersHelper = new ViewersAdapterHelper(imageLoader, callback);
    }

    public SnsVideoGuestBroadcast getBroadcast(int position) {
        return broadcasts.get(position);
    }

    @Override
    public int getItemCount() {
        return broadcasts.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Resolved once, on the first holder creation, and then reused for every row bound later.
        if (defaultTextColor == 0) {
            defaultTextColor = parent.getResources().getColor(R.color.gray_99);
        }
        // onBindViewHolder casts each holder to VideoViewerHolder, so the helper must return that
        // type for this layout.
        return viewersHelper.createViewHolder(parent, viewType, layout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoViewerHolder vh = (VideoViewerHolder) holder;
        SnsVideoGuestBroadcast broadcast = broadcasts.get(position);
        SnsVideoViewer videoViewer = broadcast.getVideoViewer();

        SnsUserDetailsKt userDetails = videoViewer.getUserDetails();
        // Name, info and join button are cleared, so a recycled holder never shows another
        // request's data while the fetch runs.
        if (!userDetails.isDataAvailable()) {
            vh.nameView.setText(null);
            vh.infoView.setText(null);
            vh.joinBroadcastButton.setVisibility(View.GONE);
            // Fetch the missing user details, then rebind the row
            Single<SnsUserDetails> details = userDetails.fetchIfNeeded()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            DisposableSingleObserver<SnsUserDetails> observer = new DisposableSingleObserver<SnsUserDetails>() {
                @Override
                public void onSuccess(SnsUserDetails details) {
                    // The rebind reaches the else branch below, because the details are now
                    // available.
                    notifyHolderChanged();
                }

                @Override
                public void onError(Throwable error) {
                }

                public void notifyHolderChanged() {
                    // Reads the holder's position when the result arrives, not the position
                    // captured at bind time.
                    notifyItemChanged(vh.getAdapterPosition());
                }
            };
            details.subscribe(observer);
            // Adding the observer to disposables lets a later clear() cancel pending fetches as a
            // group.
            disposables.add(observer);
        } else {
            // Binds the row from the viewer's details and total diamond count; the remaining flags
            // are fixed for this list.
            viewersHelper.bindViewer(vh, videoViewer.getUserDetails(),
                    false, false, false, 0, false,
                    videoViewer.getTotalDiamonds(), false);
            vh.joinBroadcastButton.setVisibility(View.VISIBLE);
            vh.joinBroadcastButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        // The position is read at click time, because it may have changed since
                        // bind; NO_POSITION means the holder is no longer in the adapter, so the
                        // click is dropped.
                        int pos = vh.getAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION) {
                            callback.onJoinBroadcastClicked(pos);
                        }
                    }
                }
            });
            // Example: a request created at 1000 ms with lastViewedTime 900 is shown bold; one
            // created at exactly 900 is shown normal.
            if (broadcast.getCreatedAt().getTime() > lastViewedTime) {
                vh.nameView.setTypeface(vh.nameView.getTypeface(), Typeface.BOLD);
                vh.infoView.setTypeface(vh.infoView.getTypeface(), Typeface.BOLD);
                vh.infoView.setTextColor(Color.BLACK);
            } else {
                // Typeface.create derives a non-bold face from the current one; setTypeface with
                // NORMAL would keep a bold face left on a recycled holder, so the row would stay
                // bold.
                vh.nameView.setTypeface(Typeface.create(vh.nameView.getTypeface(), Typeface.NORMAL));
                vh.infoView.setTypeface(Typeface.create(vh.infoView.getTypeface(), Typeface.NORMAL));
                // Older rows go back to the gray color resolved in onCreateViewHolder, undoing the
                // black set for new rows.
                vh.infoView.setTextColor(defaultTextColor);
            }
        }
    }
}
