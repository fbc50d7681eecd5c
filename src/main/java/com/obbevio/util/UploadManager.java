package com.obbevio.util;

import android.app.Application;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.image.TaggedImageLoader;

/**
 * The app-wide photo upload manager: the application, the image loader and the signed-in user's
 * authentication that the uploads run with.
 */
public class UploadManager {
    private final Application mApplication;
    private final TaggedImageLoader mImageLoader;
    private final AuthenticationManager mAuthenticationManager;

    public UploadManager(Application application, TaggedImageLoader imageLoader,
            AuthenticationManager authenticationManager) {
        mApplication = application;
        mImageLoader = imageLoader;
        mAuthenticationManager = authenticationManager;
    }
}
