/*
 * Uploads one or more images for a user and records each photo the server returns as a row of that
 * user's "photos" table. All three public entry points go through uploadAll. uploadAll opens an
 * upload-manager notification, calls upload for each uri in order, reports each finished photo,
 * and always closes the notification. upload reads the image into a multipart part, posts it with
 * an optional caption and a primary flag, and then inserts the answered photo. Any failure leaves
 * the method as an exception before the callback is reached, so callbacks only ever see onSuccess.
 */
package com.obbevio.service;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import com.obbevio.api.v1.PhotosApi;
import com.obbevio.api.v1.ProfileApi;
import com.obbevio.api.v1.model.Photo;
import com.obbevio.api.v2.UserApi;
import com.obbevio.api.v2.okhttp3.BatchCall;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.model.mapper.PhotoCursorMapper;
import com.obbevio.pinch.PinchpointsSync;
import com.obbevio.provider.ContractFacade;
import com.obbevio.service.interfaces.IPhotoUploadService;
import com.obbevio.util.UploadManager;
import com.obbevio.util.UploadNotifier;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;
import com.obbevio.util.analytics.loggers.clevertap.CleverTapTracker;
import com.obbevio.util.analytics.tagged.loggers.RegFlowLogger;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Photo uploads: each image is sent to PhotosApi and the photo it answers joins the user's rows of
 * the "photos" table.
 */
public class PhotoUploadService extends TaggedService implements IPhotoUploadService {

    @Inject public PhotosApi mPhotosApi;
    @Inject public UploadManager mUploadManager;
    @Inject public PinchpointsSync mPinchpointsSync;
    @Inject public TaggedImageLoader mImageLoader;
    @Inject public ProfileApi mProfileApi;
    @Inject public UserApi mUserApi;
    @Inject public BatchCall.Factory mBatchFactory;
    @Inject public RegFlowLogger mRegFlowLogger;
    @Inject public AdjustLogger mAdjustLogger;
    @Inject public CleverTapTracker mCleverTapTracker;

    public PhotoUploadService() {
        super("PhotoUploadService");
    }

    @Override
    public void uploadProfilePhoto(String userId, Uri imageSource, Callback<Photo> cb) {
        // uploadAll returns one photo per source, in source order, so index 0 is this image's
        // photo; if the upload throws, get(0) and the callback are never reached.
        Photo photo = uploadAll(userId, Collections.singletonList(imageSource), null, true).get(0);
        if (cb != null) {
            cb.onSuccess(photo);
        }
    }

    @Override
    public void uploadPhoto(String userId, Uri photoUri, String caption, Callback<Photo> cb) {
        Photo photo = uploadAll(userId, Collections.singletonList(photoUri), caption, false).get(0);
        if (cb != null) {
            cb.onSuccess(photo);
        }
    }

    @Override
    public void uploadPhotos(String userId, List<Uri> photoUris, Callback<Void> cb) {
        // The uploaded photos are dropped, and the callback gets null.
        uploadAll(userId, photoUris, null, false);
        if (cb != null) {
            cb.onSuccess(null);
        }
    }

    /**
     * Sends the images one by one; the upload manager's notification shows their progress and
     * then whether all of them went.
     */
    private List<Photo> uploadAll(String userId, List<Uri> sources, String caption, boolean primary) {
        // The notifier is started with the total count, so progress can be shown against it, for
        // example 2 of 3.
        UploadNotifier notifier = mUploadManager.startUpload(userId, sources.size());
        List<Photo> photos = new ArrayList<>();
        try {
            for (Uri source : sources) {
                Photo photo = upload(userId, source, caption, primary);
                mUploadManager.photoUploaded(notifier, source, photo.photoId());
                photos.add(photo);
            }
        } finally {
            // This runs on failure as well, and the flag is true only if every source produced a
            // photo: with 3 sources and a throw on the second, photos holds 1, so the flag is
            // false; an empty list gives 0 == 0, so true.
            mUploadManager.finishUpload(notifier, photos.size() == sources.size());
        }
        return photos;
    }

    /**
     * Sends the image the uri names and stores the photo the server answers among the user's photos.
     */
    private Photo upload(String userId, Uri source, String caption, boolean primary) {
        MediaType text = MediaType.parse("text/plain");
        // With a null caption no caption part is sent, and the primary flag travels as the text
        // "true" or "false".
        Photo photo = mPhotosApi.uploadPhoto(imagePart(getContentResolver(), source),
                caption == null ? null : RequestBody.create(text, caption),
                RequestBody.create(text, String.valueOf(primary)));

        ContractFacade contract = contract(userId);
        ContentValues cv = PhotoCursorMapper.toContentValues(photo);
        // The row is tagged with the uploader's id after mapping, so it joins that user's photos
        // whatever the mapper put there.
        cv.put("user_id", userId);
        // The insert follows the server's answer, so the table only gains photos the server
        // accepted.
        contract.contentResolver.insert((Uri) contract.photos.contentUri, cv);
        return photo;
    }

    /**
     * The image the uri names, as the "photo" part of an upload.
     */
    static MultipartBody.Part imagePart(ContentResolver resolver, Uri source) {
        byte[] image;
        // try-with-resources closes the stream even when a read fails.
        try (InputStream in = resolver.openInputStream(source)) {
            // openInputStream can return null; treating that as a missing file sends it through
            // the same IOException wrapping below.
            if (in == null) {
                throw new FileNotFoundException(source.toString());
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // The image is read in 8 KB chunks until read returns -1, so the whole image is held
            // in memory.
            for (int read; (read = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, read);
            }
            image = bytes.toByteArray();
        } catch (IOException e) {
            // Wrapping lets the IO failure propagate unchecked through methods that declare no
            // exceptions.
            throw new UncheckedIOException(e);
        }
        // The part is always named "photo" with the file name "photo.jpg" and type image/jpeg,
        // whatever format the source really has.
        return MultipartBody.Part.createFormData("photo", "photo.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), image));
    }
}
