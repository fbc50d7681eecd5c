/*
 * Loads a thumbnail bitmap for whichever Media is posted to the media LiveData. The outcome is
 * exposed as a Result, so observers get either the bitmap or the failure.
 */
package io.wondrous.sns.media;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.data.MediaRepository;
import io.wondrous.sns.data.model.Media;
import io.wondrous.sns.data.rx.Result;

import javax.inject.Inject;

public class MediaItemViewModel extends ViewModel {

    @NonNull
    public final MutableLiveData<Media> media = new MutableLiveData<>();

    @NonNull
    public final MediaRepository repository;

    @Inject
    public MediaItemViewModel(@NonNull MediaRepository repository) {
        this.repository = repository;
    }

    /**
     * The lambda reads repository only when media emits, which is after the constructor has run,
     * even though this field initializer runs before the constructor body.
     */
    @NonNull
    public final LiveData<Result<Bitmap>> thumbnail = Transformations.switchMap(media, media -> {
        // A null media yields a LiveData that never emits, so the image is left as it was.
        if (media == null) {
            return new MutableLiveData<>();
        } else {
            // Loading runs on the io scheduler, and an error is turned into a Result.fail value
            // instead of ending the stream.
            Flowable<Result<Bitmap>> thumbnail = MediaItemViewModel.this.repository.getThumbnail(media)
                .subscribeOn(Schedulers.io())
                .map(Result::success)
                .onErrorReturn(Result::fail);
            return LiveDataReactiveStreams
                .fromPublisher(thumbnail);
        }
    });
}
