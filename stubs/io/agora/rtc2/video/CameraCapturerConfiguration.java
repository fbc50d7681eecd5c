// Stand-in for the Agora RTC 4 video engine's camera settings (io.agora.rtc2, not served on Maven
// Central).
package io.agora.rtc2.video;

public class CameraCapturerConfiguration {
    public CAMERA_DIRECTION cameraDirection;
    public CaptureFormat captureFormat;

    public CameraCapturerConfiguration(CAMERA_DIRECTION cameraDirection, CaptureFormat captureFormat) {
        this.cameraDirection = cameraDirection;
        this.captureFormat = captureFormat;
    }

    public enum CAMERA_DIRECTION {
        CAMERA_REAR, CAMERA_FRONT
    }

    /** The capture size and frame rate; the engine's defaults when made without values. */
    public static class CaptureFormat {
    }
}
