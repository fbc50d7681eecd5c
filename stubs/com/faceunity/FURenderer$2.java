// Stand-in for the FaceUnity face-effects SDK's camera change task (com.faceunity, not served on
// Maven Central; its native engine can't run here). Run on the GL thread, it gives the renderer
// the new camera facing and orientation.
package com.faceunity;

public final class FURenderer$2 implements Runnable {

    private final FURenderer renderer;
    private final int cameraFacing;
    private final int cameraOrientation;

    public FURenderer$2(FURenderer renderer, int cameraFacing, int cameraOrientation) {
        this.renderer = renderer;
        this.cameraFacing = cameraFacing;
        this.cameraOrientation = cameraOrientation;
    }

    @Override
    public void run() {
        renderer.mCameraFacing = cameraFacing;
        renderer.mInputImageOrientation = cameraOrientation;
    }
}
