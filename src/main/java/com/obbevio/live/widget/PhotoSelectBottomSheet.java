/*
 * Bottom sheet that offers a choice between camera and gallery. Each button calls the matching
 * StreamParamsInterface navigation method and then closes the sheet. isPhotoResult lets an
 * activity recognise the returned result by request code 9368 together with RESULT_OK.
 */
package com.obbevio.live.widget;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obbevio.live.stream.publish.create.StreamCreateNavigator;

public class PhotoSelectBottomSheet extends BottomSheetDialog {

    public PhotoSelectBottomSheet(@NonNull Activity activity, StreamCreateNavigator.StreamParamsInterface streamParamsInterface) {
        super(activity);

        LiveBottomSheetView liveBottomSheetView = new LiveBottomSheetView(activity);
        View.OnClickListener cameraListener = view -> {
            streamParamsInterface.navigateToCamera();
            // The sheet closes only after the navigation call, so a tap both starts the action and
            // removes the choice.
            dismiss();
        };
        liveBottomSheetView.cameraButton.setOnClickListener(cameraListener);
        View.OnClickListener galleryListener = view -> {
            streamParamsInterface.navigateToGallery();
            dismiss();
        };
        liveBottomSheetView.galleryButton.setOnClickListener(galleryListener);
        setContentView(liveBottomSheetView);
    }

    public static boolean isPhotoResult(int requestCode, int resultCode) {
        // Both checks are needed, because a cancelled pick comes back with the same request code
        // but RESULT_CANCELED.
        return requestCode == 9368
                && Activity.RESULT_OK == resultCode;
    }
}
