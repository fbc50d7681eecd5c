/*
 * All four callbacks have empty bodies, and the destroyed callback returns false.
 */
package com.obbevio.view;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

/**
 * Default implementation of TextureView.SurfaceTextureListener.
 * <p>
 * Use it to override only necessary methods.
 */
public class TaggedSurfaceTextureListener implements TextureView.SurfaceTextureListener {
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture itself, so any
        // subclass that keeps this default must call release on it.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
