/*
 * Serves on-device media to reactive callers by wrapping the synchronous MediaDao in RxJava types.
 * Listing runs MediaDao.queryMedia when the stream is subscribed. The thumbnail path turns a Media
 * id back into a MediaStore row id and loads a small image through the DAO's application context.
 * Every remote listing and upload method throws UnsupportedOperationException as soon as it is
 * called, before any stream exists, so callers must not route those operations through this class.
 */
package io.wondrous.sns.data.media;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.wondrous.sns.data.MediaRepository;
import io.wondrous.sns.data.media.db.MediaDao;
import io.wondrous.sns.data.model.CursorPage;
import io.wondrous.sns.data.model.Media;
import io.wondrous.sns.data.model.MediaType;
import io.wondrous.sns.data.model.TmgUserId;
import io.wondrous.sns.data.model.media.MediaItem;
import io.wondrous.sns.data.model.media.MediaItemUploadRequest;
import io.wondrous.sns.data.model.media.MediaUploadCompleteResult;
import io.wondrous.sns.data.model.media.MediaUploadData;
import io.wondrous.sns.data.model.media.MediaUploadInfo;
import io.wondrous.sns.data.model.media.MediaUploadStatus;
import io.wondrous.sns.data.model.media.UploadMultiPartProgress;
import io.wondrous.sns.data.model.media.UploadMultipartResponse;
import io.wondrous.sns.data.rx.Result;
import io.wondrous.sns.util.FileData;

import java.util.List;

import javax.inject.Inject;

public class TmgMediaRepository implements MediaRepository {
    /**
     * One DAO per repository; both listing and thumbnail lookup use it, the latter through its
     * stored context.
     */
    public final MediaDao mediaDao;

    @Inject
    public TmgMediaRepository(Context context) {
        mediaDao = new MediaDao(context);
    }


    @NonNull
    public Flowable<List<Media>> getMedia(@NonNull List<MediaType> types, int page, int size) {
        // Single.create defers the query until subscription, and the DAO is meant for worker
        // threads, so subscribers should choose a background scheduler. toFlowable emits the
        // single list and completes; for example, page 1 with size 20 asks for rows 20 to 39,
        // newest first.
        return Single.<List<Media>>create(emitter ->
                emitter.onSuccess(mediaDao.queryMedia(types, page, size)))
                .toFlowable();
    }

    @Override
    @NonNull
    public Flowable<Bitmap> getThumbnail(@NonNull Media media) {
        // Exceptions thrown inside loadThumbnail, such as the parse failure or the null bitmap
        // below, reach the subscriber through onError instead of propagating to the caller.
        return Single.<Bitmap>create(emitter ->
                loadThumbnail(media, emitter))
                .toFlowable();
    }

    public void loadThumbnail(Media media, SingleEmitter<Bitmap> emitter) throws Exception {
        ContentResolver resolver = mediaDao.context.getContentResolver();
        // The id must be the decimal row id that MediaDao produces, or Long.parseLong throws
        // NumberFormatException. MINI_KIND requests the small thumbnail size.
        Bitmap bitmap = MediaStore.Images.Thumbnails.getThumbnail(resolver, Long.parseLong(media.getId()), MediaStore.Images.Thumbnails.MINI_KIND, null);
        // A null bitmap is turned into an error because RxJava does not allow a Single to emit
        // null.
        if (bitmap == null) {
            throw new IllegalStateException("No bitmap created for media " + media.getId());
        }
        emitter.onSuccess(bitmap);
    }

    @NonNull
    public Flowable<Result<String>> upload(@NonNull Media media) {
        // The exception is thrown directly rather than returned as a failing Flowable, so stream
        // error handlers never see it.
        throw new UnsupportedOperationException("No upload api provided");
    }

    @Override
    @NonNull
    public Flowable<CursorPage<MediaItem>> getMedia(@NonNull TmgUserId userId, @NonNull String provider, @NonNull String type, int limit, @Nullable String cursor) {
        throw new UnsupportedOperationException("No media api provided");
    }

    @Override
    @NonNull
    public Single<List<Result<MediaUploadInfo>>> getMediaUploadInfo(@NonNull List<MediaItemUploadRequest> items) {
        throw new UnsupportedOperationException("No upload api provided");
    }

    @Override
    @NonNull
    public Observable<UploadMultipartResponse> getUploadMultipartUrls(@NonNull String provider, @NonNull String type, int parts, @NonNull String extension) {
        throw new UnsupportedOperationException("No upload api provided");
    }

    @Override
    @NonNull
    public Observable<String> completeMultiPartUpload(@NonNull String uploadId, @NonNull List<String> uploadParts) {
        throw new UnsupportedOperationException("No upload api provided");
    }

    @Override
    @NonNull
    public Observable<String> getUploadSingleFileUrl(@NonNull String provider, @NonNull String type, @NonNull String extension) {
        throw new UnsupportedOperationException("No upload api provided");
    }

    @Override
    @NonNull
    public Flowable<Double> uploadFile(@NonNull String url, @NonNull FileData fileData) {
        throw new UnsupportedOperationException("No upload api provided");
    }

    @Override
    @NonNull
    public Completable cancelMultipartUpload(@NonNull String uploadId) {
        throw new UnsupportedOperationException("No upload api provided");
    }

    @Override
    @NonNull
    public Observable<MediaUploadStatus> uploadFile(@NonNull MediaUploadData.SingleFileUpload uploadData) {
        throw new UnsupportedOperationException("No upload api provided");
    }

    @Override
    @NonNull
    public Observable<MediaUploadStatus> uploadFileByParts(@NonNull MediaUploadData.MultiPartUpload uploadData, long chunkSizeInBytes) {
        throw new UnsupportedOperationException("No upload api provided");
    }

    @Override
    @NonNull
    public Single<MediaUploadCompleteResult> completeMediaUpload(@NonNull String uploadId, @NonNull String target, @Nullable List<String> uploadParts) {
        throw new UnsupportedOperationException("No upload api provided");
    }

    @Override
    @NonNull
    public Flowable<UploadMultiPartProgress> uploadFileByParts(@NonNull List<String> urls, @NonNull FileData fileData, long chunkSizeInBytes) {
        throw new UnsupportedOperationException("No upload api provided");
    }
}
