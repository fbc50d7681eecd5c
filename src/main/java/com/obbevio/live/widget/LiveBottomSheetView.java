/*
 * Bottom sheet frame that inflates the upload layout and exposes its camera and gallery buttons so
 * the owner can attach click handlers.
 */
package com.obbevio.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obbevio.R;

public class LiveBottomSheetView extends FrameLayout {

    public final View cameraButton;
    public final View galleryButton;

    public LiveBottomSheetView(Context context) {
        this(context, null);
    }

    public LiveBottomSheetView(Context context, AttributeSet attrs) {
        // Both shorter constructors chain here with defStyleAttr 0, so inflation and button lookup
        // happen only in the three-argument constructor.
        this(context, attrs, 0);
    }

    public LiveBottomSheetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.live_sheet_upload, this);

        cameraButton = findViewById(R.id.live_sheet_upload_camera);
        galleryButton = findViewById(R.id.live_sheet_upload_gallery);
    }
}
