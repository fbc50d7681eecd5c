/*
 * Binds all-time top-fan leaderboard viewers to VideoViewerHolder rows. A viewer with no user
 * details hides its row. When the details are not loaded yet, a fetch runs on the io scheduler and
 * reports back on the main thread. Success asks the adapter to rebind the row, and failure hides
 * the row.
 */
package io.wondrous.sns.ui.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.recyclerview.RecyclerAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.data.model.SnsTopFansLeaderboardViewer;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsUserDetailsKt;

public class AllTimeViewersAdapter extends RecyclerAdapter {

    public AllTimeViewersAdapter() {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        throw null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        VideoViewerHolder vh = (VideoViewerHolder) holder;
        SnsTopFansLeaderboardViewer leaderboardViewer = (SnsTopFansLeaderboardViewer) getItem(pos);
        SnsUserDetailsKt userDetails = leaderboardViewer.getUserDetails();
        // GONE leaves the row in the list but takes up no space.
        if (userDetails == null) {
            vh.itemView.setVisibility(View.GONE);
        } else {
            if (userDetails.isDataAvailable()) {
                throw null;
            } else {
                // fetchIfNeeded runs on Schedulers.io() and its result is observed on the main
                // thread, so the callbacks below may touch views.
                userDetails.fetchIfNeeded()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableSingleObserver<SnsUserDetails>() {
                        @Override
                        public void onSuccess(SnsUserDetails details) {
                            // Rebinding lets onBindViewHolder run again, now taking the
                            // isDataAvailable branch.
                            notifyHolderChanged();
                        }

                        @Override
                        public void onError(Throwable e) {
                            vh.itemView.setVisibility(View.GONE);
                        }

                        public void notifyHolderChanged() {
                            // Uses the holder's position at the time the fetch completes, since
                            // rows can move while the request runs.
                            notifyItemChanged(vh.getAdapterPosition());
                        }
                    });
                throw null;
            }
        }
    }
}
