package io.wondrous.sns;

import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.tracker.SnsTracker;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Gathers the likes a viewer taps on a broadcast and reports them in batches: one report per
 * broadcast and viewer for every {@code maxLikesPerBatch} likes or every {@code batchMillis}
 * milliseconds, whichever comes first. Likes only go out between {@link #register()} and
 * {@link #unregister()}.
 */
public class LiveBroadcastActivityModel {

    static final String EVENT_LIKES = "broadcast_likes";

    private final SnsTracker tracker;

    private final int maxLikesPerBatch;

    private final long batchMillis;

    private final PublishSubject<Pair<String, String>> likes = PublishSubject.create();

    @Nullable
    private Disposable likesDisposable;

    /**
     * The repository has no call that takes likes, so the batches go to the tracker.
     */
    public LiveBroadcastActivityModel(@NonNull VideoRepository videoRepository, @NonNull SnsTracker tracker,
                                      int maxLikesPerBatch, long batchMillis) {
        this.tracker = tracker;
        this.maxLikesPerBatch = maxLikesPerBatch;
        this.batchMillis = batchMillis;
    }

    public void register() {
        unregister();
        likesDisposable = likes
                .buffer(batchMillis, TimeUnit.MILLISECONDS, maxLikesPerBatch)
                .filter(batch -> !batch.isEmpty())
                .subscribe(this::reportLikes);
    }

    public void unregister() {
        if (likesDisposable != null) {
            likesDisposable.dispose();
            likesDisposable = null;
        }
    }

    public void sendLike(@NonNull String videoId, @NonNull String viewerId) {
        likes.onNext(Pair.create(videoId, viewerId));
    }

    private void reportLikes(List<Pair<String, String>> batch) {
        Map<Pair<String, String>, Integer> counts = new LinkedHashMap<>();
        for (Pair<String, String> like : batch) {
            Integer count = counts.get(like);
            counts.put(like, count == null ? 1 : count + 1);
        }
        for (Map.Entry<Pair<String, String>, Integer> entry : counts.entrySet()) {
            Bundle bundle = new Bundle();
            bundle.putString("broadcastId", entry.getKey().first);
            bundle.putString("viewerId", entry.getKey().second);
            bundle.putInt("count", entry.getValue());
            tracker.track(EVENT_LIKES, bundle);
        }
    }
}
