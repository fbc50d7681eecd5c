package com.obbevio.image.interfaces;

/**
 * Told once whether an image loaded, with the loaded resource on success.
 */
public interface ImageLoadingCallback<T> {
    void onSuccess(T resource);

    void onFailure();
}
