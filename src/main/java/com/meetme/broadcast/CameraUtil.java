package com.meetme.broadcast;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import java.util.List;

/**
 * Camera helpers for the effects preview.
 */
@SuppressWarnings("deprecation")
public final class CameraUtil {

    private CameraUtil() {
    }

    /** Turns the camera's preview to match the display's rotation and the camera's facing. */
    public static void setCameraDisplayOrientation(Context context, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int degrees = 0;
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // the front camera's preview is mirrored
            result = (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }

    /**
     * Sets the preview size: the supported one of the wanted width and height, else the camera's
     * preferred size.
     *
     * @return the preview size set, as {width, height}
     */
    public static int[] choosePreviewSize(Camera.Parameters parameters, int width, int height) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (size.width == width && size.height == height) {
                    parameters.setPreviewSize(width, height);
                    return new int[] { width, height };
                }
            }
        }
        Camera.Size preferred = parameters.getPreferredPreviewSizeForVideo();
        if (preferred != null) {
            parameters.setPreviewSize(preferred.width, preferred.height);
        }
        Camera.Size size = parameters.getPreviewSize();
        return new int[] { size.width, size.height };
    }
}
