/*
 * Shows the camera preview on a GLSurfaceView that draws only on request, passing each frame
 * through an effects listener first. onSurfaceCreated makes an external OES texture and a draw
 * program, onSurfaceChanged stores the view size and opens the camera, and startPreview binds the
 * camera to a SurfaceTexture on that texture and feeds NV21 frames through three reused callback
 * buffers. onPreviewFrame copies each frame into previewData and requests a render. onDrawFrame
 * then gives the bytes, texture and transform to the listener and draws the texture it returns
 * with mvpMatrix. cameraLock serializes opening, starting and releasing the camera, and destroy
 * runs GL cleanup on the render thread.
 */
package com.meetme.broadcast.faceunity;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;

import com.faceunity.gles.ProgramTexture2d;
import com.faceunity.gles.core.GlUtil;
import com.meetme.broadcast.CameraUtil;
import com.meetme.broadcast.util.Views;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.opengles.GL10;

public class EffectSurfaceView extends GLSurfaceView implements Camera.PreviewCallback, GLSurfaceView.Renderer {
    public static final String TAG = "EffectSurfaceView";
    @Nullable
    public Camera camera;
    public SurfaceTexture surfaceTexture;
    @Nullable
    public OnRendererStatusListener rendererStatusListener;
    /**
     * Refilled from SurfaceTexture.getTransformMatrix on every frame, then passed both to the
     * listener and to the shader.
     */
    public final float[] textureMatrix = new float[16];
    /**
     * Identity, or a scale set by openCamera that fits the preview's aspect ratio to the view.
     */
    public float[] mvpMatrix = new float[16];
    /**
     * Facing used whenever the camera is reopened; openCamera overwrites it with the facing of the
     * camera it actually picked.
     */
    public int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    /**
     * Set after each completed draw and cleared on surface change and destroy.
     */
    public boolean frameAvailable = false;
    /**
     * textureId 0 means no texture yet, which makes startPreview return early; width and height
     * come from onSurfaceChanged; processedTexture keeps the listener's last result.
     */
    public int textureId, width, height, processedTexture;
    public ProgramTexture2d programTexture;
    /**
     * Requested size passed to choosePreviewSize and then replaced by the chosen size; it also
     * sizes the callback buffers.
     */
    public int previewWidth = 640, previewHeight = 360;
    /**
     * Latest frame copy; null until a frame arrives and again after releaseCamera, and onDrawFrame
     * skips drawing while it is null.
     */
    public byte[] previewData;
    public byte[][] callbackBuffers;
    @Nullable
    public EGLContext eglContext;

    public EffectSurfaceView(Context context) {
        super(context);
        initView();
    }

    public EffectSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final Object cameraLock = new Object();
    /**
     * Set only at the end of destroy; it turns the GL callbacks and further destroy calls into
     * no-ops.
     */
    public boolean destroyed = false;

    /**
     * Start the camera preview. A new {@link SurfaceTexture} is created for {@link #textureId} and used as the
     * preview target.
     */
    @SuppressWarnings("SuspiciousNameCombination")
    public final void startPreview() {
        try {
            final Camera camera = this.camera;
            // Before the surface exists or the camera is open there is nothing to bind;
            // onSurfaceChanged reopens the camera and calls this again.
            if (textureId == 0 || camera == null) return;
            synchronized (cameraLock) {
                // Buffers are allocated while null or when their size no longer matches, sized from
                // the preview size at that call.
                // For example, 640x360 NV21 at 12 bits per pixel gives 640*360*12/8 = 345600 bytes
                // each.
                int bufferSize = previewHeight * previewWidth * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8;
                if (callbackBuffers == null || callbackBuffers[0].length != bufferSize) {
                    int nBuff = 3;
                    callbackBuffers = new byte[nBuff][bufferSize];
                }
                camera.setPreviewCallbackWithBuffer(this);
                // All three buffers are queued; the camera fills one per frame and onPreviewFrame
                // hands each back.
                for (int i = 0; i < 3; i++) {
                    camera.addCallbackBuffer(callbackBuffers[i]);
                }
                // A new SurfaceTexture is made on every call, so the previous one is released
                // first.
                if (surfaceTexture != null)
                    surfaceTexture.release();
                surfaceTexture = new SurfaceTexture(textureId);
                camera.setPreviewTexture(surfaceTexture);
                camera.startPreview();
            }
        } catch (IOException e) {
            // The camera stays open but shows no preview when setPreviewTexture fails.
            Log.e(TAG, "surface texture is unavailable", e);
        }
    }

    /**
     * Initializes view options
     */
    public final void initView() {
        // The factory and client version must be set before setRenderer starts the render thread,
        // because GLSurfaceView rejects them afterwards.
        setEGLContextFactory(new EGLContextFactory(this));
        // Keeps the texture and program alive across pauses.
        setPreserveEGLContextOnPause(true);
        setEGLContextClientVersion(2);
        setRenderer(this);
        // Frames are drawn only after requestRender, which onPreviewFrame and onDrawFrame call.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        setDebugFlags(DEBUG_LOG_GL_CALLS);
    }

    /**
     * Tears down the view and associated resources.
     */
    public void destroy() {
        if (destroyed) return;
        // GL objects can only be deleted on the thread that owns the context, so the UI thread
        // queues the cleanup and waits on this latch.
        CountDownLatch cdl = new CountDownLatch(1);
        queueEvent(() -> {
            releaseCamera();
            frameAvailable = false;
            if (surfaceTexture != null) {
                surfaceTexture.release();
                surfaceTexture = null;
            }
            if (textureId != 0) {
                GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
                textureId = 0;
            }
            if (programTexture != null) {
                GLES20.glDeleteProgram(programTexture.mProgramHandle);
                programTexture.mProgramHandle = -1;
                programTexture = null;
            }
            if (rendererStatusListener != null) rendererStatusListener.onSurfaceDestroy();
            cdl.countDown();
        });
        try {
            // The wait is capped at one second; if the event has not run by then, teardown
            // continues without it.
            cdl.await(1, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Log.e(TAG, e.getMessage());
        }
        // Called again here so the camera is freed even if the queued cleanup never ran.
        releaseCamera();
        Views.postRemoveFromParent(this);
        destroyed = true;
    }

    /**
     * Opens the given camera. If the view has already been drawn,
     * it will automatically resume drawing.
     */
    @SuppressWarnings("SuspiciousNameCombination")
    public final void openCamera(int oriantation) {
        // Status message is built but not logged.
        new StringBuilder("openCamera ").append(oriantation).append(" (camera=").append(camera)
                .append(", destroyed=").append(destroyed).append(")").toString();
        Camera opened = null;
        try {
            int cameraOrientation;
            synchronized (cameraLock) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                int numCameras = Camera.getNumberOfCameras();
                if (numCameras <= 0) throw new Exception("No camera");
                // Stays 0 when no camera has the requested facing, so a device without that facing
                // opens camera 0.
                int cameraId = 0;
                for (int i = 0; i < numCameras; i++) {
                    Camera.getCameraInfo(i, info);
                    if (info.facing == oriantation) {
                        cameraId = i;
                        break;
                    }
                }

                // Reading the info again for the chosen id makes cameraFacing match the camera
                // actually opened.
                Camera.getCameraInfo(cameraId, info);
                cameraFacing = info.facing;
                // Any previous camera is released before the new one is opened.
                releaseCamera();
                Camera camera = opened = Camera.open(cameraId);
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, cameraInfo);
                cameraOrientation = cameraInfo.orientation;
                CameraUtil.setCameraDisplayOrientation(getContext(), cameraId, camera);

                Camera.Parameters parameters = camera.getParameters();
                int[] previewSize = CameraUtil.choosePreviewSize(parameters, previewHeight, previewWidth);
                /* the camera preview size is base on natural orientation, so param width and height swap */
                previewHeight = previewSize[0];
                previewWidth = previewSize[1];
                float[] mvMatrix = GlUtil.IDENTITY_MATRIX;
                // View size ratio times preview height over width. For a 1080x2160 view with
                // previewHeight 640 and previewWidth 360: 0.5 * 1.778 = 0.889, so x is scaled by
                // 1/0.889 = 1.125. A 1080x1920 view gives exactly 1, and the identity is kept.
                float aspectRatio = ((float) width / (float)height) * previewHeight / previewWidth;
                if (aspectRatio != 1) {
                    float[] rotateMM = new float[16];
                    float[] scaleMM = new float[16];
                    Matrix.setIdentityM(scaleMM, 0);
                    // One axis gets a factor of at least 1 and the other stays 1, so the quad
                    // overflows the viewport on one axis and the preview is cropped rather than
                    // letterboxed.
                    Matrix.scaleM(scaleMM, 0, aspectRatio > 1 ? 1 : 1 / aspectRatio, aspectRatio > 1 ? aspectRatio : 1, 1);
                    Matrix.multiplyMM(rotateMM, 0, scaleMM, 0, mvMatrix, 0);
                    mvMatrix = rotateMM;
                }
                this.mvpMatrix = mvMatrix;
                camera.setParameters(parameters);
                // The camera is stored only after setup succeeds, and opened is then cleared so
                // the catch block cannot release a camera the field now owns.
                this.camera = camera;
                opened = null;
            }
            // Called outside the lock because startPreview takes cameraLock itself.
            startPreview();
            if (rendererStatusListener != null) rendererStatusListener.onCameraChange(cameraFacing, cameraOrientation);
        } catch (Exception e) {
            Log.e(TAG, "Unable to get camera information", e);
            // Releases a camera that was opened but failed before it was stored.
            if (opened != null) opened.release();
            releaseCamera();
        }
    }

    /**
     * Release the camera. After this call, the view will need to call {@link #openCamera(int)} again
     * before additional frames can be processed.
     */
    public final void releaseCamera() {
        // Status message is built but not logged.
        new StringBuilder("releaseCamera (camera=").append(camera).append(", destroyed=").append(destroyed)
                .append(")").toString();
        try {
            synchronized (cameraLock) {
                // Clearing the frame stops onDrawFrame from drawing until a new camera delivers
                // frames.
                previewData = null;
                Camera camera = this.camera;
                this.camera = null;
                if (camera != null) {
                    camera.stopPreview();
                    camera.setPreviewTexture(null);
                    camera.setPreviewCallbackWithBuffer(null);
                    camera.release();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Camera release failed", e);
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (destroyed) return;
        try {
            // Latches the newest camera frame into the OES texture. Any exception, including a
            // null surfaceTexture before startPreview has run, skips the frame.
            surfaceTexture.updateTexImage();
            surfaceTexture.getTransformMatrix(textureMatrix);
        } catch (Exception e) {
            return;
        }

        byte[] data;
        if ((data = previewData) == null) return;
        OnRendererStatusListener listener = rendererStatusListener;
        if (listener == null) return;
        // previewHeight is passed as the width argument and previewWidth as the height. The
        // listener returns the texture to display.
        int texture = listener.onDrawFrame(data, textureId, previewHeight, previewWidth, textureMatrix, eglContext, surfaceTexture.getTimestamp());
        processedTexture = texture;
        // Zero or a negative texture throws on the render thread.
        if (texture <= 0) throw new IllegalStateException("Unable to load texture");
        /* use mvpMatrix when has scaleMM */
        ProgramTexture2d program = programTexture;
        GlUtil.checkGlError("draw start");
        // Draws the returned texture as a GL_TEXTURE_2D triangle strip. A stride of 8 bytes means
        // two floats per position and per texture coordinate.
        GLES20.glUseProgram(program.mProgramHandle);
        GlUtil.checkGlError("glUseProgram");
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniformMatrix4fv(program.muMVPMatrixLoc, 1, false, mvpMatrix, 0);
        GlUtil.checkGlError("glUniformMatrix4fv");
        GLES20.glUniformMatrix4fv(program.muTexMatrixLoc, 1, false, textureMatrix, 0);
        GlUtil.checkGlError("glUniformMatrix4fv");
        GLES20.glEnableVertexAttribArray(program.maPositionLoc);
        GlUtil.checkGlError("glEnableVertexAttribArray");
        GLES20.glVertexAttribPointer(program.maPositionLoc, 2, GLES20.GL_FLOAT, false, 8, program.mDrawable2d.mVertexArray);
        GlUtil.checkGlError("glVertexAttribPointer");
        GLES20.glEnableVertexAttribArray(program.maTextureCoordLoc);
        GlUtil.checkGlError("glEnableVertexAttribArray");
        GLES20.glVertexAttribPointer(program.maTextureCoordLoc, 2, GLES20.GL_FLOAT, false, 8, program.mDrawable2d.mTexCoordArray);
        GlUtil.checkGlError("glVertexAttribPointer");
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, program.mDrawable2d.mVertexCount);
        GlUtil.checkGlError("glDrawArrays");
        GLES20.glDisableVertexAttribArray(program.maPositionLoc);
        GLES20.glDisableVertexAttribArray(program.maTextureCoordLoc);
        // Unbinding leaves GL state clear for the listener's work on the next frame.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);

        // Requesting another render keeps drawing continuously while frames arrive.
        requestRender();
        frameAvailable = true;
    }

    @Override
    public void onPause() {
        // Only the camera is released; super.onPause is not called, so the render thread is not
        // paused.
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        previewData = data.clone();
        // previewData holds a copy, so the array goes straight back to the camera without a later
        // frame refilling the data being drawn.
        camera.addCallbackBuffer(data);
        // Schedules onDrawFrame on the render thread for this frame.
        requestRender();
    }

    @Override
    public void onResume() {
        // Reopens the camera with the last facing; super.onResume is not called.
        openCamera(cameraFacing);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        if (destroyed) return;
        // Size is stored before openCamera because openCamera reads width and height to build
        // mvpMatrix.
        this.width = width;
        this.height = height;
        openCamera(cameraFacing);
        GLES20.glViewport(0, 0, this.width, this.height);
        if (rendererStatusListener != null) rendererStatusListener.onSurfaceChanged(gl, width, height);
        frameAvailable = false;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        if (destroyed) return;
        programTexture = new ProgramTexture2d();
        // The camera's SurfaceTexture writes to an external OES texture, not GL_TEXTURE_2D.
        textureId = GlUtil.createTextureObject(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        if (rendererStatusListener != null) rendererStatusListener.onSurfaceCreated(gl, config);
    }

    /**
     * Set the default camera  facing
     *
     * @param cameraFacing Desired camera facing.
     */
    public void setCameraOrientation(int cameraFacing) {
        // Takes effect only the next time the camera is opened.
        this.cameraFacing = cameraFacing;
    }

    /**
     * Set the {@link OnRendererStatusListener}.
     *
     * @param listener The listener that reports render events.
     */
    public void setOnRendererStatusListener(@Nullable OnRendererStatusListener listener) {
        this.rendererStatusListener = listener;
    }

    /**
     * Handles GLSurfaceView context creation/destruction in order to maintain any external OpenGL context
     * and corresponding textures. If an external party chooses to perform GL operations on the camera's
     * texture, this context will need to be shared.
     */
    public static class EGLContextFactory implements GLSurfaceView.EGLContextFactory {
        private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
        public EffectSurfaceView view;

        public EGLContextFactory(EffectSurfaceView view) {
            this.view = view;
        }

        @Override
        public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
            // Loops until eglGetError reports success, discarding any earlier EGL errors.
            while (egl.eglGetError() != EGL10.EGL_SUCCESS)
                ;
            // Requests an ES 2 context with no shared context.
            int[] attribList_tmp = new int[]{EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE};
            EGLContext context = egl.eglCreateContext(display, config,
                    EGL10.EGL_NO_CONTEXT, attribList_tmp);
            // Exposes the context so onDrawFrame can pass it to the listener.
            view.eglContext = context;
            // Discards any error raised by context creation.
            while (egl.eglGetError() != EGL10.EGL_SUCCESS)
                ;
            return context;
        }

        @Override
        public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
            egl.eglDestroyContext(display, context);
            // Cleared so later draws pass a null context.
            view.eglContext = null;
        }
    }
}
