/*
 * Queries the camera2 CameraManager for the device's cameras. A missing camera service or a
 * CameraAccessException makes either check answer false instead of throwing.
 */
package com.meetme.broadcast.util;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/**
 * Asks the camera2 service (API 21) which cameras the device has.
 */
public final class CameraApi21Impl {

    /**
     * There are no instances, only static checks.
     */
    private CameraApi21Impl() {
    }

    /** Whether the device has any camera. */
    public static boolean hasCamera(Context context) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (manager == null) {
            return false;
        }
        try {
            // Any listed camera id counts, whichever way it faces.
            return manager.getCameraIdList().length > 0;
        } catch (CameraAccessException e) {
            return false;
        }
    }

    /** Whether one of the device's cameras faces the user. */
    public static boolean hasFrontCamera(Context context) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (manager == null) {
            return false;
        }
        try {
            for (String id : manager.getCameraIdList()) {
                // LENS_FACING can be null for a camera, so that camera is skipped instead of being
                // unboxed.
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    return true;
                }
            }
        } catch (CameraAccessException e) {
            return false;
        }
        // No camera faced front, which includes an empty id list.
        return false;
    }
}
