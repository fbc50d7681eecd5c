/*
 * Collects the settings for a cursor loader in public fields, with the activity and LoaderManager
 * taken from a fragment. load wraps the settings in a LoaderObject and registers that object with
 * the LoaderManager as its callbacks.
 */
package com.obbevio.loaders;

import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;

import com.obbevio.util.CursorMapper;

public class LoaderBuilder<T> {
    public int loaderId;
    public Activity activity;
    public LoaderManager loaderManager;
    public Uri uri;
    public String[] projection;
    public LoaderObject.LoaderCallback<T> callback;
    public CursorMapper<T> cursorMapper;

    /**
     * Must run before load, which reads the activity and loaderManager set here; it returns this
     * so the calls can be chained.
     */
    public LoaderBuilder<T> from(Fragment fragment) {
        this.activity = fragment.getActivity();
        this.loaderManager = fragment.getLoaderManager();

        return this;
    }

    public void load() {
        LoaderObject<T> loaderObject = new LoaderObject<T>(this.activity, this.loaderManager, this.loaderId, this.projection, this.uri, this.callback, this.cursorMapper);
        // initLoader reuses an existing loader with the same id, so repeating this call with the
        // same id does not start a second query.
        loaderObject.loaderManager.initLoader(loaderObject.loaderId, null, loaderObject);
    }
}
