package com.obbevio.photos;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.activity.TaggedAuthActivity;
import com.obbevio.image.ImageSizeType;
import com.obbevio.image.interfaces.ImageLoadingCallback;
import com.obbevio.service.interfaces.IPhotosService;
import com.obbevio.util.ToastUtils;

/**
 * The logged-in user's screen for cutting the thumbnail out of a photo; the photos service
 * carries the change. It answers RESULT_OK once the thumbnail is saved.
 */
public class PhotoCropActivity extends TaggedAuthActivity {
    public static final String EXTRA_PHOTO_ID = "photo_id";
    public static final String EXTRA_PHOTO_URL = "photo_url";

    public IPhotosService mPhotosService;

    public Button mSaveButton;

    /** The photo as loaded; the thumbnail's area is given in its pixels. */
    public Bitmap mPhoto;

    public PhotoCropActivity() {
        super("PhotoCropActivity");
    }

    public static void startForResult(Activity activity, @Nullable String photoId, String photoUrl, int requestCode) {
        Intent intent = new Intent(activity, PhotoCropActivity.class);
        intent.putExtra(EXTRA_PHOTO_ID, photoId);
        intent.putExtra(EXTRA_PHOTO_URL, photoUrl);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens only for a logged-in user, and it runs before super.onCreate.
        if (isLoggedIn()) {
            activityUserLocalComponent().inject(this);
        }
        super.onCreate(savedInstanceState);
        if (shouldReturn()) {
            return;
        }
        setTitle(R.string.profile_info_edit);
        // A square as wide as the screen shows the photo's middle square, the thumbnail that OK
        // saves.
        ImageView photoView = new ImageView(this);
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int side = getResources().getDisplayMetrics().widthPixels;
        mSaveButton = new Button(this);
        mSaveButton.setText(android.R.string.ok);
        mSaveButton.setOnClickListener(v -> saveThumbnail());
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(photoView, new LinearLayout.LayoutParams(side, side));
        content.addView(mSaveButton);
        setContentView(content);
        getImageLoader().load(ImageSizeType.FULLSCREEN, getIntent().getStringExtra(EXTRA_PHOTO_URL))
                .into(new ImageLoadingCallback<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap photo) {
                        mPhoto = photo;
                        photoView.setImageBitmap(photo);
                    }

                    @Override
                    public void onFailure() {
                        ToastUtils.showToastFromContext(R.string.error_generic, PhotoCropActivity.this);
                    }
                });
    }

    /**
     * Sends the photo's middle square as the thumbnail, in the loaded photo's pixels; nothing is
     * sent before the photo is shown.
     */
    public void saveThumbnail() {
        if (mPhoto == null) {
            return;
        }
        int width = mPhoto.getWidth();
        int height = mPhoto.getHeight();
        float side = Math.min(width, height);
        RectF thumbRect = new RectF((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);
        mPhotosService.setPrimaryAndThumb(getPrimaryUserId(), getIntent().getStringExtra(EXTRA_PHOTO_ID), thumbRect,
                width, height, finishOnSuccess());
    }
}
